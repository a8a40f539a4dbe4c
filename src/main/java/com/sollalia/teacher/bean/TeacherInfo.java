/*
 * Holds one teacher record: contact details, intros in two variants, identity card fields, audit
 * status, organisation name variants and a list of nested certificate entries. Each accessor reads
 * or writes exactly one private field, with no checks or copying. The nested static class holds
 * one certificate per instance, and those instances are kept in the list field.
 */
package com.sollalia.teacher.bean;

import java.util.List;

public class TeacherInfo {

    /**
     * idTeacher and idOrg are primitive ints, so unset ids read as 0. OrgInfo keeps idOrg as a
     * long, so moving that value here needs a narrowing cast.
     */
    private int idTeacher;
    private int idOrg;
    /**
     * idPerson and idUser are Object, so their runtime type is whatever was last passed to the
     * setter, and null until then.
     */
    private Object idPerson;
    private String mobile;
    private String email;
    private String intro_en;
    private String intro_ch;
    private String realName;
    private String cardID;
    private String cardPic;
    /**
     * headPic is Object while cardPic is String, so only cardPic can be used as text without a
     * type check.
     */
    private Object headPic;
    private Object letterOfCommitment;
    /**
     * timeCreate and timeUpdate are primitive ints that default to 0, so a record whose stamps
     * were never set reads as 0 rather than null.
     */
    private int timeCreate;
    private int timeUpdate;
    /**
     * auditStatus is a primitive int defaulting to 0, so a status that was never set matches an
     * explicit 0.
     */
    private int auditStatus;
    private Object showDetail;
    private Object idUser;
    private String orgName_ch;
    private String orgName_en;
    private Object delFlag;
    /**
     * applyMan, applyPhone and applyEmail are Object here, while OrgInfo keeps same-named fields
     * as String. Copying values between the two classes needs a check or conversion in one
     * direction.
     */
    private Object applyMan;
    private Object applyPhone;
    private Object applyEmail;
    private Object nickname;
    private Object orgCode;
    /**
     * Stays null until setCertificate is called, so code that loops over it must check for null
     * first.
     */
    private List<CertificateBean> certificate;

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

    public String getIntro_en() {
        return intro_en;
    }

    public void setIntro_en(String intro_en) {
        this.intro_en = intro_en;
    }

    public String getIntro_ch() {
        return intro_ch;
    }

    public void setIntro_ch(String intro_ch) {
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

    public String getCardPic() {
        return cardPic;
    }

    public void setCardPic(String cardPic) {
        this.cardPic = cardPic;
    }

    public Object getHeadPic() {
        return headPic;
    }

    public void setHeadPic(Object headPic) {
        this.headPic = headPic;
    }

    public Object getLetterOfCommitment() {
        return letterOfCommitment;
    }

    public void setLetterOfCommitment(Object letterOfCommitment) {
        this.letterOfCommitment = letterOfCommitment;
    }

    public int getTimeCreate() {
        return timeCreate;
    }

    public void setTimeCreate(int timeCreate) {
        this.timeCreate = timeCreate;
    }

    public int getTimeUpdate() {
        return timeUpdate;
    }

    public void setTimeUpdate(int timeUpdate) {
        this.timeUpdate = timeUpdate;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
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

    public String getOrgName_ch() {
        return orgName_ch;
    }

    public void setOrgName_ch(String orgName_ch) {
        this.orgName_ch = orgName_ch;
    }

    public String getOrgName_en() {
        return orgName_en;
    }

    public void setOrgName_en(String orgName_en) {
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

    /**
     * Returns the stored list itself, not a copy, so changes made through the result alter this
     * object's list.
     */
    public List<CertificateBean> getCertificate() {
        return certificate;
    }

    /**
     * Keeps the caller's list by reference, so later edits by the caller are visible through
     * getCertificate.
     */
    public void setCertificate(List<CertificateBean> certificate) {
        this.certificate = certificate;
    }

    /**
     * One teacher certificate entry. It holds no reference to its TeacherInfo, only the idTeacher
     * number.
     */
    public static class CertificateBean {

        private int idCertificate;
        private String pic;
        private String name;
        private int timeCreate;
        private Object timeUpdate;
        /**
         * This int matches the type of TeacherInfo.idTeacher, so the two compare directly with no
         * cast.
         */
        private int idTeacher;
        private String info;

        public int getIdCertificate() {
            return idCertificate;
        }

        public void setIdCertificate(int idCertificate) {
            this.idCertificate = idCertificate;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTimeCreate() {
            return timeCreate;
        }

        public void setTimeCreate(int timeCreate) {
            this.timeCreate = timeCreate;
        }

        /**
         * Returns null unless setTimeUpdate was called, because the field is Object, whereas
         * timeCreate is a primitive int that defaults to 0.
         */
        public Object getTimeUpdate() {
            return timeUpdate;
        }

        public void setTimeUpdate(Object timeUpdate) {
            this.timeUpdate = timeUpdate;
        }

        public int getIdTeacher() {
            return idTeacher;
        }

        public void setIdTeacher(int idTeacher) {
            this.idTeacher = idTeacher;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
