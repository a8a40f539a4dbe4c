package com.tencent.liteav.liveroom.model;

/**
 * Stand-in for the live-room module's callback types.
 */
public interface TRTCLiveRoomCallback {
    interface ActionCallback {
        void onCallback(int code, String msg);
    }
}
