/*
 * Carries the auto-link flag, window and time for the start of class. It has setters only, and
 * each value stays at its zero or false default until set.
 */
package com.sollalia.teacher.tic.bean;

/**
 * 开始上课消息（cmd 6 的 data）
 */
public class CourseInfo {
    private boolean isAutoLink;
    private int window;
    private long time;

    public void setIsAutoLink(boolean isAutoLink) {
        this.isAutoLink = isAutoLink;
    }

    public void setWindow(int window) {
        this.window = window;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
