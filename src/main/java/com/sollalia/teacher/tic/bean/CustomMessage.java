/*
 * Pairs a command number with its payload. data is typed Object so any bean can be attached, and
 * the receiver must pick its type from cmd.
 */
package com.sollalia.teacher.tic.bean;

/**
 * 课堂自定义消息：cmd 指令，data 指令数据（JSON 收发）
 */
public class CustomMessage {
    private int cmd;
    private Object data;

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
