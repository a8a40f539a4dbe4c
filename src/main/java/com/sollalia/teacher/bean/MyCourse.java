/*
 * Models a course as a tree of mutable, serializable state. A MyCourse carries its own fields plus
 * references to a nested TeacherBean and PersonBean, each reached through getters and setters that
 * store and return values unchanged. The class and both nested classes implement Serializable, so
 * a whole course with its teacher and person can go through Java object serialization, as long as
 * each non-null Object field also holds a serializable value. No method validates, copies or
 * derives anything, so no call order is needed beyond setting a field before reading it.
 */
package com.sollalia.teacher.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it, and bytes serialized from the earlier shape then fail to
 * deserialize with InvalidClassException.
 */
public class MyCourse implements Serializable {

    /**
     * The numeric ids here are int, so each caps at 2147483647. Comparing idTeacher with
     * PersonBean.idTeacher (Object), or idOrg with PersonBean.idOrg (String), needs an explicit
     * conversion first.
     */
    private int idCourse;
    private int courseUser;
    /**
     * freeOrNot, like hot and isRecommend further down, is a plain int with no enum or range
     * check, so any integer a caller sets is kept and an unset one reads as 0.
     */
    private int freeOrNot;
    private int idTeacher;
    private int idOrg;
    /**
     * Course text is kept in CH and EN pairs for name, description and detail; setting one
     * language leaves its partner unchanged and possibly null.
     */
    private String courseNameCH;
    private String courseNameEN;
    private String courseDescCH;
    private String courseDescEN;
    /**
     * stock is stored exactly as given, with no lower or upper bound applied in this class.
     */
    private int stock;
    /**
     * alreadyCourses, lessons, isBuy and orgDetailNew are typed Object, so getters return whatever
     * was set, possibly null, and callers must check the type before casting. A non-serializable
     * value in any of them makes serializing the whole course throw NotSerializableException.
     */
    private Object alreadyCourses;
    private Object lessons;
    private Object isBuy;
    private Object orgDetailNew;
    /**
     * teacher and person are typed with the nested beans, and since both of those implement
     * Serializable, Java serialization can write these references when they are non-null.
     */
    private TeacherBean teacher;
    private Object courseUnions;
    /**
     * The money totals here and courseAllMoneyCH/EN below are int, so only whole numbers fit.
     * Nothing in this class relates the real totals to the plain ones, or a CH value to its EN
     * value.
     */
    private int realCourseAllMoneyCH;
    private int realCourseAllMoneyEN;
    private String courseDetailCH;
    private String courseDetailEN;
    private Object courseType;
    private String logo;
    /**
     * courseVedio, courseType, the begin and end dates and the two update fields are Object, so an
     * unset one reads as null, whereas the int fields beside them read as 0.
     */
    private Object courseVedio;
    /**
     * downTime, upTime and courseCreateTime are int, so a caller holding a larger long must cast
     * it, which keeps only the low 32 bits; for example, (int) 3000000000L becomes -1294967296.
     */
    private int downTime;
    private int upTime;
    private Object courseBeginDate;
    private Object courseEndDate;
    private int courseAllMoneyCH;
    private int courseAllMoneyEN;
    /**
     * status takes any int, since no set of allowed values is enforced here.
     */
    private int status;
    private int courseCreateTime;
    private int idCourseCreate;
    private Object courseUpdateTime;
    private Object idCourseUpdate;
    private int hot;
    private int isRecommend;
    private PersonBean person;

    /**
     * Each setter replaces its own field in one assignment and touches nothing else, so setters
     * have no side effects on other fields.
     */
    public int getIdCourse() {
        return idCourse;
    }

    public void setIdCourse(int idCourse) {
        this.idCourse = idCourse;
    }

    public int getCourseUser() {
        return courseUser;
    }

    public void setCourseUser(int courseUser) {
        this.courseUser = courseUser;
    }

    public int getFreeOrNot() {
        return freeOrNot;
    }

    public void setFreeOrNot(int freeOrNot) {
        this.freeOrNot = freeOrNot;
    }

    public int getIdTeacher() {
        return idTeacher;
    }

    public void setIdTeacher(int idTeacher) {
        this.idTeacher = idTeacher;
    }

    public int getIdOrg() {
        return idOrg;
    }

    public void setIdOrg(int idOrg) {
        this.idOrg = idOrg;
    }

    public String getCourseNameCH() {
        return courseNameCH;
    }

    public void setCourseNameCH(String courseNameCH) {
        this.courseNameCH = courseNameCH;
    }

    public String getCourseNameEN() {
        return courseNameEN;
    }

    public void setCourseNameEN(String courseNameEN) {
        this.courseNameEN = courseNameEN;
    }

    public String getCourseDescCH() {
        return courseDescCH;
    }

    public void setCourseDescCH(String courseDescCH) {
        this.courseDescCH = courseDescCH;
    }

    public String getCourseDescEN() {
        return courseDescEN;
    }

    public void setCourseDescEN(String courseDescEN) {
        this.courseDescEN = courseDescEN;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public Object getAlreadyCourses() {
        return alreadyCourses;
    }

    public void setAlreadyCourses(Object alreadyCourses) {
        this.alreadyCourses = alreadyCourses;
    }

    public Object getLessons() {
        return lessons;
    }

    public void setLessons(Object lessons) {
        this.lessons = lessons;
    }

    public Object getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(Object isBuy) {
        this.isBuy = isBuy;
    }

    public Object getOrgDetailNew() {
        return orgDetailNew;
    }

    public void setOrgDetailNew(Object orgDetailNew) {
        this.orgDetailNew = orgDetailNew;
    }

    /**
     * Returns the stored TeacherBean reference itself, not a copy, so changes made through it are
     * seen by this course and by any other holder of that object.
     */
    public TeacherBean getTeacher() {
        return teacher;
    }

    /**
     * Stores the given reference as is, null included, so getTeacher returns null until a non-null
     * teacher is set.
     */
    public void setTeacher(TeacherBean teacher) {
        this.teacher = teacher;
    }

    public Object getCourseUnions() {
        return courseUnions;
    }

    public void setCourseUnions(Object courseUnions) {
        this.courseUnions = courseUnions;
    }

    public int getRealCourseAllMoneyCH() {
        return realCourseAllMoneyCH;
    }

    public void setRealCourseAllMoneyCH(int realCourseAllMoneyCH) {
        this.realCourseAllMoneyCH = realCourseAllMoneyCH;
    }

    public int getRealCourseAllMoneyEN() {
        return realCourseAllMoneyEN;
    }

    public void setRealCourseAllMoneyEN(int realCourseAllMoneyEN) {
        this.realCourseAllMoneyEN = realCourseAllMoneyEN;
    }

    public String getCourseDetailCH() {
        return courseDetailCH;
    }

    public void setCourseDetailCH(String courseDetailCH) {
        this.courseDetailCH = courseDetailCH;
    }

    public String getCourseDetailEN() {
        return courseDetailEN;
    }

    public void setCourseDetailEN(String courseDetailEN) {
        this.courseDetailEN = courseDetailEN;
    }

    public Object getCourseType() {
        return courseType;
    }

    public void setCourseType(Object courseType) {
        this.courseType = courseType;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Object getCourseVedio() {
        return courseVedio;
    }

    public void setCourseVedio(Object courseVedio) {
        this.courseVedio = courseVedio;
    }

    public int getDownTime() {
        return downTime;
    }

    public void setDownTime(int downTime) {
        this.downTime = downTime;
    }

    public int getUpTime() {
        return upTime;
    }

    public void setUpTime(int upTime) {
        this.upTime = upTime;
    }

    public Object getCourseBeginDate() {
        return courseBeginDate;
    }

    public void setCourseBeginDate(Object courseBeginDate) {
        this.courseBeginDate = courseBeginDate;
    }

    public Object getCourseEndDate() {
        return courseEndDate;
    }

    public void setCourseEndDate(Object courseEndDate) {
        this.courseEndDate = courseEndDate;
    }

    public int getCourseAllMoneyCH() {
        return courseAllMoneyCH;
    }

    public void setCourseAllMoneyCH(int courseAllMoneyCH) {
        this.courseAllMoneyCH = courseAllMoneyCH;
    }

    public int getCourseAllMoneyEN() {
        return courseAllMoneyEN;
    }

    public void setCourseAllMoneyEN(int courseAllMoneyEN) {
        this.courseAllMoneyEN = courseAllMoneyEN;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCourseCreateTime() {
        return courseCreateTime;
    }

    public void setCourseCreateTime(int courseCreateTime) {
        this.courseCreateTime = courseCreateTime;
    }

    public int getIdCourseCreate() {
        return idCourseCreate;
    }

    public void setIdCourseCreate(int idCourseCreate) {
        this.idCourseCreate = idCourseCreate;
    }

    public Object getCourseUpdateTime() {
        return courseUpdateTime;
    }

    public void setCourseUpdateTime(Object courseUpdateTime) {
        this.courseUpdateTime = courseUpdateTime;
    }

    public Object getIdCourseUpdate() {
        return idCourseUpdate;
    }

    public void setIdCourseUpdate(Object idCourseUpdate) {
        this.idCourseUpdate = idCourseUpdate;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    /**
     * Like getTeacher, this returns the held PersonBean reference, so edits made through it change
     * the object this course holds.
     */
    public PersonBean getPerson() {
        return person;
    }

    public void setPerson(PersonBean person) {
        this.person = person;
    }


    /**
     * PersonBean is a static nested class, so it can be created without an enclosing MyCourse and
     * serialized on its own. Its fields mix String, int and Object types, and no setter checks its
     * argument.
     */
    public static class PersonBean implements Serializable {

        /**
         * idPerson and idOrg are String here, while MyCourse uses int for idOrg and this class
         * uses Object for idTeacher, so matching a person to a course or teacher means converting
         * between these types.
         */
        private String idPerson;
        private String mobile;
        private String email;
        /**
         * Fields typed Object in this class default to null and take any value. Each non-transient
         * field, these included, is written out when the bean is serialized.
         */
        private Object password;
        private Object salt;
        private Object mac;
        private Object timeDiff;
        private Object createTime;
        /**
         * lastLoginTime, type, useStatus, delFlag, updateTime and idPersonUpdate are ints, so an
         * unset one reads 0 rather than null; code that tests delFlag or useStatus cannot tell an
         * explicit 0 from an absent value.
         */
        private int lastLoginTime;
        private int type;
        private int useStatus;
        private int delFlag;
        private int updateTime;
        private int idPersonUpdate;
        private String nickname;
        private Object sex;
        private Object yunXinToken;
        private Object accid;
        private String idOrg;
        private String nameOrgCh;
        private String nameOrgEn;
        private String intro;
        private Object token;
        private Object auths;
        private Object authIds;
        private Object idTeacher;

        /**
         * The getters below are not in field order (type and useStatus follow idPerson), but order
         * has no effect because each accessor touches only its own field.
         */
        public String getIdPerson() {
            return idPerson;
        }

        public void setIdPerson(String idPerson) {
            this.idPerson = idPerson;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUseStatus() {
            return useStatus;
        }

        public void setUseStatus(int useStatus) {
            this.useStatus = useStatus;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public Object getPassword() {
            return password;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public Object getSalt() {
            return salt;
        }

        public void setSalt(Object salt) {
            this.salt = salt;
        }

        public Object getMac() {
            return mac;
        }

        public void setMac(Object mac) {
            this.mac = mac;
        }

        public Object getTimeDiff() {
            return timeDiff;
        }

        public void setTimeDiff(Object timeDiff) {
            this.timeDiff = timeDiff;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public int getLastLoginTime() {
            return lastLoginTime;
        }

        public void setLastLoginTime(int lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public int getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(int delFlag) {
            this.delFlag = delFlag;
        }

        public int getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(int updateTime) {
            this.updateTime = updateTime;
        }

        public int getIdPersonUpdate() {
            return idPersonUpdate;
        }

        public void setIdPersonUpdate(int idPersonUpdate) {
            this.idPersonUpdate = idPersonUpdate;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public Object getSex() {
            return sex;
        }

        public void setSex(Object sex) {
            this.sex = sex;
        }

        public Object getYunXinToken() {
            return yunXinToken;
        }

        public void setYunXinToken(Object yunXinToken) {
            this.yunXinToken = yunXinToken;
        }

        public Object getAccid() {
            return accid;
        }

        public void setAccid(Object accid) {
            this.accid = accid;
        }

        public String getIdOrg() {
            return idOrg;
        }

        public void setIdOrg(String idOrg) {
            this.idOrg = idOrg;
        }

        public String getNameOrgCh() {
            return nameOrgCh;
        }

        public void setNameOrgCh(String nameOrgCh) {
            this.nameOrgCh = nameOrgCh;
        }

        public String getNameOrgEn() {
            return nameOrgEn;
        }

        public void setNameOrgEn(String nameOrgEn) {
            this.nameOrgEn = nameOrgEn;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public Object getToken() {
            return token;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public Object getAuths() {
            return auths;
        }

        public void setAuths(Object auths) {
            this.auths = auths;
        }

        public Object getAuthIds() {
            return authIds;
        }

        public void setAuthIds(Object authIds) {
            this.authIds = authIds;
        }

        public Object getIdTeacher() {
            return idTeacher;
        }

        public void setIdTeacher(Object idTeacher) {
            this.idTeacher = idTeacher;
        }
    }

    /**
     * TeacherBean is a static nested serializable class held by MyCourse.teacher. idTeacher is its
     * only primitive field, so it reads 0 when unset, while the String and Object fields read
     * null.
     */
    public static class TeacherBean  implements Serializable {

        /**
         * idTeacher is int both here and in MyCourse, so the two compare directly, for example
         * course.getIdTeacher() == course.getTeacher().getIdTeacher(), provided getTeacher() is
         * not null.
         */
        private int idTeacher;
        private Object idOrg;
        private Object idPerson;
        private String mobile;
        private String email;
        /**
         * intro_en and intro_ch, like orgName_ch and orgName_en below, are Object here, while
         * PersonBean keeps its nameOrgCh and nameOrgEn as String, so moving values between the two
         * beans needs a cast or conversion.
         */
        private Object intro_en;
        private Object intro_ch;
        private String realName;
        private String cardID;
        private Object cardPic;
        private Object headPic;
        private String letterOfCommitment;
        /**
         * timeCreate and timeUpdate are Object here, while FollowBean uses int for timeCreate, so
         * reading either needs a runtime type check before any numeric use.
         */
        private Object timeCreate;
        private Object timeUpdate;
        private Object auditStatus;
        private Object certificate;
        private Object workHistories;
        private Object showDetail;
        private Object idUser;
        private Object orgName_ch;
        private Object orgName_en;
        private Object delFlag;
        private Object applyMan;
        private Object applyPhone;
        private Object applyEmail;
        private Object nickname;
        private Object orgCode;

        /**
         * Accessors in this class assign and return fields directly with no validation or copying,
         * so a setter followed by the matching getter yields the same value or reference.
         */
        public int getIdTeacher() {
            return idTeacher;
        }

        public void setIdTeacher(int idTeacher) {
            this.idTeacher = idTeacher;
        }

        public Object getIdOrg() {
            return idOrg;
        }

        public void setIdOrg(Object idOrg) {
            this.idOrg = idOrg;
        }

        public Object getIdPerson() {
            return idPerson;
        }

        public void setIdPerson(Object idPerson) {
            this.idPerson = idPerson;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public Object getIntro_en() {
            return intro_en;
        }

        public void setIntro_en(Object intro_en) {
            this.intro_en = intro_en;
        }

        public Object getIntro_ch() {
            return intro_ch;
        }

        public void setIntro_ch(Object intro_ch) {
            this.intro_ch = intro_ch;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getCardID() {
            return cardID;
        }

        public void setCardID(String cardID) {
            this.cardID = cardID;
        }

        public Object getCardPic() {
            return cardPic;
        }

        public void setCardPic(Object cardPic) {
            this.cardPic = cardPic;
        }

        public Object getHeadPic() {
            return headPic;
        }

        public void setHeadPic(Object headPic) {
            this.headPic = headPic;
        }

        public String getLetterOfCommitment() {
            return letterOfCommitment;
        }

        public void setLetterOfCommitment(String letterOfCommitment) {
            this.letterOfCommitment = letterOfCommitment;
        }

        public Object getTimeCreate() {
            return timeCreate;
        }

        public void setTimeCreate(Object timeCreate) {
            this.timeCreate = timeCreate;
        }

        public Object getTimeUpdate() {
            return timeUpdate;
        }

        public void setTimeUpdate(Object timeUpdate) {
            this.timeUpdate = timeUpdate;
        }

        public Object getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(Object auditStatus) {
            this.auditStatus = auditStatus;
        }

        public Object getCertificate() {
            return certificate;
        }

        public void setCertificate(Object certificate) {
            this.certificate = certificate;
        }

        public Object getWorkHistories() {
            return workHistories;
        }

        public void setWorkHistories(Object workHistories) {
            this.workHistories = workHistories;
        }

        public Object getShowDetail() {
            return showDetail;
        }

        public void setShowDetail(Object showDetail) {
            this.showDetail = showDetail;
        }

        public Object getIdUser() {
            return idUser;
        }

        public void setIdUser(Object idUser) {
            this.idUser = idUser;
        }

        public Object getOrgName_ch() {
            return orgName_ch;
        }

        public void setOrgName_ch(Object orgName_ch) {
            this.orgName_ch = orgName_ch;
        }

        public Object getOrgName_en() {
            return orgName_en;
        }

        public void setOrgName_en(Object orgName_en) {
            this.orgName_en = orgName_en;
        }

        public Object getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(Object delFlag) {
            this.delFlag = delFlag;
        }

        public Object getApplyMan() {
            return applyMan;
        }

        public void setApplyMan(Object applyMan) {
            this.applyMan = applyMan;
        }

        public Object getApplyPhone() {
            return applyPhone;
        }

        public void setApplyPhone(Object applyPhone) {
            this.applyPhone = applyPhone;
        }

        public Object getApplyEmail() {
            return applyEmail;
        }

        public void setApplyEmail(Object applyEmail) {
            this.applyEmail = applyEmail;
        }

        public Object getNickname() {
            return nickname;
        }

        public void setNickname(Object nickname) {
            this.nickname = nickname;
        }

        public Object getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(Object orgCode) {
            this.orgCode = orgCode;
        }
    }
}
