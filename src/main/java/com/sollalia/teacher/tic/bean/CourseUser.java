/*
 * Plain bean with an id, nickname and icon, each read and written through getters and setters.
 */
package com.sollalia.teacher.tic.bean;

/**
 * A buyer of the course, listed in the classroom's student dialog.
 */
public class CourseUser {

    /**
     * Numeric id stored as a long; the text fields stay null until set.
     */
    private long idUser;
    private String nickname;
    private String icon;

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
}
