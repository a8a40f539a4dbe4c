/*
 * Plain mutable data holder for account, person and session values, each exposed through a getter
 * and setter pair with no checks or conversions. Primitive fields read as 0 until set and
 * reference fields read as null, so a caller cannot tell an unset number from a real 0. Three
 * fields are typed Object and return whatever value was last stored, so readers must check the
 * runtime type before casting.
 */
package com.sollalia.teacher.bean;

public class TokenBean {

    /**
     * idAccount and idPerson are long primitives while idOrg is a String, so code moving
     * identifiers between them has to convert explicitly.
     */
    private long idAccount;
    private String accid;
    private String nickname;
    private String yunXinToken;
    private String userSig;
    private long idPerson;
    private String mobile;
    private String email;
    /**
     * password and salt are kept as plain Strings and handed back by their getters exactly as they
     * were set; nothing in this class transforms them.
     */
    private String password;
    private String salt;
    private String mac;
    /**
     * Typed Object, like updateTime and idUserUpdate, so a value of any type, including null, can
     * be stored and is returned unchanged.
     */
    private Object timeDiff;
    /**
     * These int fields cannot hold values outside the int range, and createTime shares that limit
     * while updateTime, being Object, does not.
     */
    private int lastLoginTime;
    private int useStatus;
    private int delFlag;
    private int createTime;
    private Object updateTime;
    private Object idUserUpdate;
    /**
     * token is stored apart from yunXinToken and userSig; each has its own setter and none is
     * derived from another here.
     */
    private String token;
    private int type;
    private String idOrg;

    public String getIdOrg() {
        return idOrg;
    }

    public void setIdOrg(String idOrg) {
        this.idOrg = idOrg;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getIdAccount() {
        return idAccount;
    }

    public void setIdAccount(long idAccount) {
        this.idAccount = idAccount;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getYunXinToken() {
        return yunXinToken;
    }

    public void setYunXinToken(String yunXinToken) {
        this.yunXinToken = yunXinToken;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSalt() {
        return salt;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public Object getTimeDiff() {
        return timeDiff;
    }

    public void setTimeDiff(Object timeDiff) {
        this.timeDiff = timeDiff;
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

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    public Object getIdUserUpdate() {
        return idUserUpdate;
    }

    public void setIdUserUpdate(Object idUserUpdate) {
        this.idUserUpdate = idUserUpdate;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getIdPerson() {
        return idPerson;
    }

    public void setIdPerson(long idPerson) {
        this.idPerson = idPerson;
    }
}
