package com.tencent.liteav.liveroom;

/**
 * Stand-in for the live-room module's shared constants.
 */
public class LiveConst {
    public static int ROOM_ID;
}
