package com.sollalia.teacher.bean;

/**
 * One tile of the classroom video list. state: 1 online, 2 online and rendered.
 */
public class VideoInfo {

    private String userId;
    private String userName;
    private int state;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
