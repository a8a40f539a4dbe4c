/*
 * Base for classroom screens: on create it fetches the TICManager from the application, keeps the
 * session's user id, signature and room id for subclasses, and offers toasts that can be posted
 * from any thread.
 */
package com.sollalia.teacher.tic.activities;

import android.os.Bundle;
import android.widget.Toast;

import com.sollalia.teacher.base.CustomActivity;
import com.sollalia.teacher.base.MyApplication;
import com.sollalia.teacher.tic.core.TICManager;

/**
 * 课堂页面的基类：持有 TICManager 和进入课堂的用户、签名、房间号
 */
public class TicBaseActvity extends CustomActivity {
    protected TICManager mTicManager;
    protected String mUserID;
    protected String mUserSig;
    protected int mRoomId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the application class to be MyApplication, or this throws
        // ClassCastException.
        mTicManager = ((MyApplication) getApplication()).getTICManager();
    }

    /**
     * Uses the short toast duration.
     */
    protected void postToast(String msg) {
        postToast(msg, false);
    }

    /**
     * 在主线程弹出 Toast，longTime 为 true 时显示较长时间
     */
    protected void postToast(final String msg, final boolean longTime) {
        // runOnUiThread runs the toast at once on the UI thread and otherwise queues it there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(TicBaseActvity.this, msg, longTime ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 被踢下线：关闭课堂页面
     */
    public void onTICForceOffline() {
        finish();
    }
}
