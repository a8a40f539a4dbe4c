/*
 * Checks where SplashActivity sends the user: login when the prefs file holds no token, home when
 * it does. splashTarget builds a fresh splash, waits for it to start something, checks that it
 * finishes itself and returns the target class name.
 */
package com.sollalia.teacher.ui;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.sollalia.teacher.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash screen opens login without a cached token and home with one. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private String splashTarget() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        // The splash may start its target after a delay, so the test polls.
        TestSupport.waitUntil(() -> shadow.peekNextStartedActivity() != null);
        assertTrue(splash.isFinishing());
        return shadow.getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void splashOpensLoginWithoutTokenAndHomeWithOne() throws Exception {
        assertEquals(LoginActivity.class.getName(), splashTarget());
        // The token is written into the CLEAVER_MONKEY_TEACHER prefs file, and a fresh splash is
        // built so it reads the new value.
        RuntimeEnvironment.getApplication().getSharedPreferences("CLEAVER_MONKEY_TEACHER", Context.MODE_PRIVATE)
                .edit().putString("token", "abc").commit();
        assertEquals(HomeActivity.class.getName(), splashTarget());
    }
}
