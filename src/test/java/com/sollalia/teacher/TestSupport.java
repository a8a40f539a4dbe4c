package com.sollalia.teacher;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Shared test helpers: the server stand-in and waiting for the main looper. */
public final class TestSupport {
    private TestSupport() {
    }

    public static void startServer() throws Exception {
        teacherserver.BackendServer.start();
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
