/*
 * Splash screen that, 100 ms after creation, opens HomeActivity when a token is stored in the
 * app's private preferences and LoginActivity otherwise, then finishes.
 */
package com.sollalia.teacher.ui;

import android.content.Context;
import android.os.Bundle;

import com.sollalia.teacher.R;
import com.sollalia.teacher.base.CustomActivity;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动页
 */
public class SplashActivity extends CustomActivity {
    private Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        delayIntent();
    }

    //可以在这里延迟
    private void delayIntent() {
        // The task runs on the Timer's own thread; cancel() at its end stops this task from
        // running again.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (getCache("token") != null && !getCache("token").equals("")) {
                    openActivity(HomeActivity.class);
                    finish();
                } else {
                    openActivity(LoginActivity.class);
                    finish();
                }
                cancel();
            }
        }, 100);
    }

    @Override
    public String getCache(String key) {
        // Returns an empty string for a missing key, so the token check treats absent and empty
        // alike.
        return getSharedPreferences("CLEAVER_MONKEY_TEACHER", Context.MODE_PRIVATE).getString(key, "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps the pending task from opening a screen after the splash is
        // destroyed early.
        if (timer != null)
            timer.cancel();
    }
}
