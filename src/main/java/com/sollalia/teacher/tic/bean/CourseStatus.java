/*
 * Carries a classroom snapshot in eight setter-only values: seven flags and numbers, and an anchor
 * user string. None has a getter here, and every field keeps its Java default (false, 0 or null)
 * until set.
 */
package com.sollalia.teacher.tic.bean;

/**
 * 课堂当前状态，发给中途进入的学生（cmd 16 的 data）
 */
public class CourseStatus {
    private boolean autoLink;
    private int window;
    private boolean mute;
    private long time;
    private boolean audio;
    private boolean video;
    private boolean pen;
    /**
     * Null until setAnchor is called.
     */
    private String anchor;

    public void setAutoLink(boolean autoLink) {
        this.autoLink = autoLink;
    }

    public void setWindow(int window) {
        this.window = window;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setAudio(boolean audio) {
        this.audio = audio;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public void setPen(boolean pen) {
        this.pen = pen;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }
}
