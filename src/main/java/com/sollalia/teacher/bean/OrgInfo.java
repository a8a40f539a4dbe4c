/*
 * Holds one organisation record: names and intros in two language variants, address and region
 * fields, licence and applicant details, status codes, coordinates and a list of nested
 * certificate entries. The nested static class stores one certificate per instance and is reached
 * only through that list field. Every accessor is a plain get or set of a single private field,
 * with no validation, copying or derived value. Fields can therefore be filled in any order after
 * the default constructor.
 */
package com.sollalia.teacher.bean;

import java.util.List;

public class OrgInfo {

    /**
     * This is a primitive long, so an unset id reads as 0. The nested certificate's idOrg is an
     * int: comparing the two widens the int, and assigning this value to the int needs an explicit
     * cast.
     */
    private long idOrg;
    /**
     * An unset type reads as 0, as do status and authType, because all three are primitive ints.
     */
    private int type;
    private String logo;
    /**
     * Typed Object like several other fields here, so callers must check the runtime type before
     * using the value.
     */
    private Object logoAuth;
    /**
     * The accessors keep the underscore, giving getOrgName_ch and setOrgName_ch. The region fields
     * further down instead use a Cn/En suffix with no underscore.
     */
    private String orgName_ch;
    private String orgName_en;
    private String businessName;
    private String orgCode;
    private String intro_ch;
    private String intro_en;
    private String address;
    /**
     * zipCode, phone, email and fax are Object, while applyPhone and applyEmail are String. Only
     * the String fields can be used as text without a check or conversion.
     */
    private Object zipCode;
    private Object phone;
    private Object email;
    private Object fax;
    private String businessLicensePic;
    private String businessLicenseNo;
    /**
     * businessLicenseDuration and all three educational licence fields are Object, unlike
     * businessLicensePic and businessLicenseNo, which are String.
     */
    private Object businessLicenseDuration;
    private Object educationalLicensePic;
    private Object educationalLicenseNo;
    private Object educationalLicenseDuration;
    private String ownerCard;
    private String applyMan;
    private String applyPhone;
    private String applyEmail;
    private Object promisePic;
    private Object mark;
    private int status;
    /**
     * timeCreate and timeUpdate are primitive ints, so each defaults to 0 and can hold at most
     * 2147483647. A larger long value can only be stored through a narrowing cast, which changes
     * it.
     */
    private int timeCreate;
    private int timeUpdate;
    private String countryCn;
    private String countryEn;
    private String cityCn;
    private String cityEn;
    private String stateCn;
    private String stateEn;
    /**
     * The spelling regin carries into the accessors, so these are reached through getReginCn,
     * setReginCn, getReginEn and setReginEn.
     */
    private String reginCn;
    private String reginEn;
    private String applyType;
    private String coachType;
    private String interestType;
    /**
     * allType is Object, while applyType, coachType and interestType are String, so only the three
     * String fields can be read as text directly.
     */
    private Object allType;
    /**
     * lon and lat are primitive doubles that default to 0.0, so an unset position reads as the
     * point 0,0 and cannot be told apart from a real position stored there.
     */
    private double lon;
    private double lat;
    private String businessInfo;
    private String orgCharacteristic;
    private int authType;
    private Object natureType;
    private Object idSchool;
    /**
     * Stays null until setOrgCertificateList is called, so any code that iterates it must guard
     * against null.
     */
    private List<OrgCertificateListBean> orgCertificateList;

    public long getIdOrg() {
        return idOrg;
    }

    public void setIdOrg(long idOrg) {
        this.idOrg = idOrg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Object getLogoAuth() {
        return logoAuth;
    }

    public void setLogoAuth(Object logoAuth) {
        this.logoAuth = logoAuth;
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

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getIntro_ch() {
        return intro_ch;
    }

    public void setIntro_ch(String intro_ch) {
        this.intro_ch = intro_ch;
    }

    public String getIntro_en() {
        return intro_en;
    }

    public void setIntro_en(String intro_en) {
        this.intro_en = intro_en;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Object getZipCode() {
        return zipCode;
    }

    public void setZipCode(Object zipCode) {
        this.zipCode = zipCode;
    }

    public Object getPhone() {
        return phone;
    }

    public void setPhone(Object phone) {
        this.phone = phone;
    }

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public Object getFax() {
        return fax;
    }

    public void setFax(Object fax) {
        this.fax = fax;
    }

    public String getBusinessLicensePic() {
        return businessLicensePic;
    }

    public void setBusinessLicensePic(String businessLicensePic) {
        this.businessLicensePic = businessLicensePic;
    }

    public String getBusinessLicenseNo() {
        return businessLicenseNo;
    }

    public void setBusinessLicenseNo(String businessLicenseNo) {
        this.businessLicenseNo = businessLicenseNo;
    }

    public Object getBusinessLicenseDuration() {
        return businessLicenseDuration;
    }

    public void setBusinessLicenseDuration(Object businessLicenseDuration) {
        this.businessLicenseDuration = businessLicenseDuration;
    }

    public Object getEducationalLicensePic() {
        return educationalLicensePic;
    }

    public void setEducationalLicensePic(Object educationalLicensePic) {
        this.educationalLicensePic = educationalLicensePic;
    }

    public Object getEducationalLicenseNo() {
        return educationalLicenseNo;
    }

    public void setEducationalLicenseNo(Object educationalLicenseNo) {
        this.educationalLicenseNo = educationalLicenseNo;
    }

    public Object getEducationalLicenseDuration() {
        return educationalLicenseDuration;
    }

    public void setEducationalLicenseDuration(Object educationalLicenseDuration) {
        this.educationalLicenseDuration = educationalLicenseDuration;
    }

    public String getOwnerCard() {
        return ownerCard;
    }

    public void setOwnerCard(String ownerCard) {
        this.ownerCard = ownerCard;
    }

    public String getApplyMan() {
        return applyMan;
    }

    public void setApplyMan(String applyMan) {
        this.applyMan = applyMan;
    }

    public String getApplyPhone() {
        return applyPhone;
    }

    public void setApplyPhone(String applyPhone) {
        this.applyPhone = applyPhone;
    }

    public String getApplyEmail() {
        return applyEmail;
    }

    public void setApplyEmail(String applyEmail) {
        this.applyEmail = applyEmail;
    }

    public Object getPromisePic() {
        return promisePic;
    }

    public void setPromisePic(Object promisePic) {
        this.promisePic = promisePic;
    }

    public Object getMark() {
        return mark;
    }

    public void setMark(Object mark) {
        this.mark = mark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getCountryCn() {
        return countryCn;
    }

    public void setCountryCn(String countryCn) {
        this.countryCn = countryCn;
    }

    public String getCountryEn() {
        return countryEn;
    }

    public void setCountryEn(String countryEn) {
        this.countryEn = countryEn;
    }

    public String getCityCn() {
        return cityCn;
    }

    public void setCityCn(String cityCn) {
        this.cityCn = cityCn;
    }

    public String getCityEn() {
        return cityEn;
    }

    public void setCityEn(String cityEn) {
        this.cityEn = cityEn;
    }

    public String getStateCn() {
        return stateCn;
    }

    public void setStateCn(String stateCn) {
        this.stateCn = stateCn;
    }

    public String getStateEn() {
        return stateEn;
    }

    public void setStateEn(String stateEn) {
        this.stateEn = stateEn;
    }

    public String getReginCn() {
        return reginCn;
    }

    public void setReginCn(String reginCn) {
        this.reginCn = reginCn;
    }

    public String getReginEn() {
        return reginEn;
    }

    public void setReginEn(String reginEn) {
        this.reginEn = reginEn;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getCoachType() {
        return coachType;
    }

    public void setCoachType(String coachType) {
        this.coachType = coachType;
    }

    public String getInterestType() {
        return interestType;
    }

    public void setInterestType(String interestType) {
        this.interestType = interestType;
    }

    public Object getAllType() {
        return allType;
    }

    public void setAllType(Object allType) {
        this.allType = allType;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getBusinessInfo() {
        return businessInfo;
    }

    public void setBusinessInfo(String businessInfo) {
        this.businessInfo = businessInfo;
    }

    public String getOrgCharacteristic() {
        return orgCharacteristic;
    }

    public void setOrgCharacteristic(String orgCharacteristic) {
        this.orgCharacteristic = orgCharacteristic;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public Object getNatureType() {
        return natureType;
    }

    public void setNatureType(Object natureType) {
        this.natureType = natureType;
    }

    public Object getIdSchool() {
        return idSchool;
    }

    public void setIdSchool(Object idSchool) {
        this.idSchool = idSchool;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes the list held by this object.
     */
    public List<OrgCertificateListBean> getOrgCertificateList() {
        return orgCertificateList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show
     * through getOrgCertificateList.
     */
    public void setOrgCertificateList(List<OrgCertificateListBean> orgCertificateList) {
        this.orgCertificateList = orgCertificateList;
    }

    /**
     * One certificate entry. Instances are independent of each other and carry no reference to the
     * OrgInfo that lists them, only the idOrg number.
     */
    public static class OrgCertificateListBean {

        /**
         * idCertificate, timeCreate and idOrg are primitive ints that default to 0, while
         * timeUpdate is Object and starts as null.
         */
        private int idCertificate;
        private String name;
        private String pic;
        private int timeCreate;
        private Object timeUpdate;
        private int idOrg;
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

        public Object getTimeUpdate() {
            return timeUpdate;
        }

        public void setTimeUpdate(Object timeUpdate) {
            this.timeUpdate = timeUpdate;
        }

        /**
         * Returns an int, narrower than OrgInfo's long idOrg. Passing OrgInfo.getIdOrg() to
         * setIdOrg therefore needs a cast, which drops any bits above the int range.
         */
        public int getIdOrg() {
            return idOrg;
        }

        public void setIdOrg(int idOrg) {
            this.idOrg = idOrg;
        }

        /**
         * info is a free String with no link to name or pic, and each setter changes only its own
         * field.
         */
        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
