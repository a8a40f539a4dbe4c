/*
 * Handles every intent delivered to it the same way, without reading its action or extras:
 * ActivityCollector.finishAll runs first, then LoginActivity starts.
 */
package com.sollalia.teacher.receiever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sollalia.teacher.ui.LoginActivity;
import com.sollalia.teacher.utils.ActivityCollector;

/**
 * 收到 "com.sollalia.logout"：关闭所有界面并打开登录页
 */
public class LoginOutBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ActivityCollector.finishAll();
        Intent login = new Intent(context, LoginActivity.class);
        // A receiver's context is not an Activity, so starting one from it needs this flag.
        login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(login);
    }
}
