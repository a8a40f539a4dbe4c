/*
 * One eagerly created instance holds the signed-in user. login stores a fresh UserModel built from
 * the arguments without checking them and calls onSuccess before returning, so onFailed is never
 * reached. getUserModel is null until the first login.
 */
package com.lanlador.base.model;

/**
 * 保存当前登录用户（id 与签名），供直播间登录使用。
 */
public class ProfileManager {
    private static final ProfileManager INSTANCE = new ProfileManager();
    private UserModel userModel;

    public static ProfileManager getInstance() {
        return INSTANCE;
    }

    public void login(String userId, String userSig, ActionCallback callback) {
        UserModel model = new UserModel();
        model.userId = userId;
        model.userSig = userSig;
        // The id doubles as the display name, and userAvatar is left null.
        model.userName = userId;
        userModel = model;
        callback.onSuccess();
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public interface ActionCallback {
        void onSuccess();

        void onFailed(int code, String msg);
    }
}
