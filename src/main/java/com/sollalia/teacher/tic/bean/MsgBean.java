/*
 * Holds one chat message's sender nickname and text, both null until set.
 */
package com.sollalia.teacher.tic.bean;

/**
 * 课堂聊天消息（cmd 1 的 data）
 */
public class MsgBean {
    private String nickname;
    private String content;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
