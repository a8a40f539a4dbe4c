/*
 * Stands in for the live room: login and profile calls answer at once on the calling thread, and
 * setSelfProfile drops the name and avatar it is given.
 */
package com.tencent.liteav.liveroom.model;

import android.content.Context;
import android.text.TextUtils;

/**
 * Stand-in for the live-room module's room: sign-in is not rebuilt, a non-empty user id and
 * signature log in (code 0).
 */
public class TRTCLiveRoom {
    private static TRTCLiveRoom sInstance;
    private String mUserId;

    public static synchronized TRTCLiveRoom sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCLiveRoom();
        }
        return sInstance;
    }

    public void login(int sdkAppId, String userId, String userSig, TRTCLiveRoomDef.TRTCLiveRoomConfig config, TRTCLiveRoomCallback.ActionCallback callback) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            callback.onCallback(-1, "userId or userSig is empty");
            return;
        }
        mUserId = userId;
        callback.onCallback(0, "login success");
    }

    public void setSelfProfile(String userName, String avatarURL, TRTCLiveRoomCallback.ActionCallback callback) {
        if (mUserId == null) {
            callback.onCallback(-1, "not logged in");
            return;
        }
        callback.onCallback(0, "set profile success");
    }
}
