package com.sollalia.teacher;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;

import com.sollalia.teacher.ui.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Shared test helpers: the server stand-in and waiting for the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    public static final String TEACHER = "13800138000";
    public static final String TEACHER_PWD = "teach2024";
    public static final String ORG = "admin@starriver.example";
    public static final String ORG_PWD = "star2024";

    public static teacherserver.BackendServer startServer() throws Exception {
        return teacherserver.BackendServer.start();
    }

    /** The app's preferences file, where CustomActivity caches the token and the user. */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("CLEAVER_MONKEY_TEACHER", Context.MODE_PRIVATE);
    }

    /** Logs in through the login screen, as a user does, and waits until home is opened. */
    public static LoginActivity login(String account, String pwd) throws Exception {
        startServer();
        // ButterKnife re-enables clicks from a posted runnable that an earlier test may have dropped
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        prefs().edit().putString("promiss", "1").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_email)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        login.findViewById(R.id.btn_confirm).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null || login.isFinishing());
        return login;
    }

    /** Idles the main looper for about ms milliseconds, letting background answers arrive. */
    public static void idleFor(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(20);
        }
    }
}
