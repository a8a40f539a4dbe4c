/*
 * An immutable holder set once by the constructor. All three arguments are strings, so swapping
 * two of them still compiles but stores the wrong values.
 */
package com.sollalia.teacher.bean;

/**
 * Body of updateLesson. UpdateRoomModel fills it in its parameters' order.
 */
public class RoomParam {

    private String roomName;
    private String courseUuid;
    private String courseId;

    public RoomParam(String roomName, String courseUuid, String courseId) {
        this.roomName = roomName;
        this.courseUuid = courseUuid;
        this.courseId = courseId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getCourseUuid() {
        return courseUuid;
    }

    public String getCourseId() {
        return courseId;
    }
}
