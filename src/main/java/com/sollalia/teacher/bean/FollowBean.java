/*
 * Holds one follow record as plain mutable state. Each private field is reached from outside only
 * through its public getter and setter. No method validates, defaults or derives a value, so a
 * getter returns exactly what the matching setter last stored.
 */
package com.sollalia.teacher.bean;

public class FollowBean {

    /**
     * idFollowTeacher, idUser and idTeacher are long, but timeCreate is int, so a value above
     * 2147483647 fits the ids and not timeCreate.
     */
    private long idFollowTeacher;
    private long idUser;
    private String nickname;
    private String icon;
    private long idTeacher;
    /**
     * These five fields are typed Object, so they accept any value, including null, and callers
     * must check the runtime type before casting.
     */
    private Object headPic;
    private Object realName;
    private Object idOrg;
    private Object orgName_ch;
    private Object orgName_en;
    /**
     * An int that is never set reads as 0 rather than null, so a stored 0 cannot be told apart
     * from a missing value.
     */
    private int timeCreate;

    public long getIdFollowTeacher() {
        return idFollowTeacher;
    }

    public void setIdFollowTeacher(long idFollowTeacher) {
        this.idFollowTeacher = idFollowTeacher;
    }

    public long getIdUser() {
        return idUser;
    }

    public void setIdUser(long idUser) {
        this.idUser = idUser;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getIdTeacher() {
        return idTeacher;
    }

    public void setIdTeacher(long idTeacher) {
        this.idTeacher = idTeacher;
    }

    public Object getHeadPic() {
        return headPic;
    }

    public void setHeadPic(Object headPic) {
        this.headPic = headPic;
    }

    public Object getRealName() {
        return realName;
    }

    public void setRealName(Object realName) {
        this.realName = realName;
    }

    public Object getIdOrg() {
        return idOrg;
    }

    public void setIdOrg(Object idOrg) {
        this.idOrg = idOrg;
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

    public int getTimeCreate() {
        return timeCreate;
    }

    public void setTimeCreate(int timeCreate) {
        this.timeCreate = timeCreate;
    }
}
