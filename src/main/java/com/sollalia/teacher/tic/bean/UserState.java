/*
 * Tracks one student's stage state and permission flags, keyed by a user id fixed at construction.
 */
package com.sollalia.teacher.tic.bean;

/**
 * 学生在课堂中的状态。upState：0 未上台，1 已邀请，2 举手中，3 已上台。
 * 学生进课堂时摄像头、麦克风、画笔关闭，聊天开启（与 CourseStatus 一致）
 */
public class UserState {
    /**
     * Has no setter, so a state object always belongs to the user it was made for.
     */
    private String userId;
    /**
     * Starts at 0; the setter stores any int without checking the range.
     */
    private int upState;
    private boolean enableCamera;
    private boolean enableMic;
    private boolean enablePen;
    /**
     * The only flag that starts true; camera, mic and pen start false as Java defaults.
     */
    private boolean enableChat = true;

    public UserState(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public int getUpState() {
        return upState;
    }

    public void setUpState(int upState) {
        this.upState = upState;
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

    public boolean isEnableChat() {
        return enableChat;
    }

    public void setEnableChat(boolean enableChat) {
        this.enableChat = enableChat;
    }
}
