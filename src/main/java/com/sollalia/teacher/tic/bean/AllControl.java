/*
 * Holds five class-wide control flags with getters and setters. Every flag starts false as a Java
 * default until set.
 */
package com.sollalia.teacher.tic.bean;

/**
 * 对全体学生的控制状态
 */
public class AllControl {
    /**
     * Each flag is independent; setting one does not change the others.
     */
    private boolean enableChat;
    private boolean enableCamera;
    private boolean enableMic;
    private boolean enablePen;
    private boolean allup;

    public boolean isEnableChat() {
        return enableChat;
    }

    public void setEnableChat(boolean enableChat) {
        this.enableChat = enableChat;
    }

    public boolean isEnableCamera() {
        return enableCamera;
    }

    public void setEnableCamera(boolean enableCamera) {
        this.enableCamera = enableCamera;
    }

    public boolean isEnableMic() {
        return enableMic;
    }

    public void setEnableMic(boolean enableMic) {
        this.enableMic = enableMic;
    }

    public boolean isEnablePen() {
        return enablePen;
    }

    public void setEnablePen(boolean enablePen) {
        this.enablePen = enablePen;
    }

    public boolean isAllup() {
        return allup;
    }

    public void setAllup(boolean allup) {
        this.allup = allup;
    }
}
