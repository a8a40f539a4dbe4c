/*
 * Hands out one shared Gson, created on the first getInstance call through the holder class.
 */
package com.sollalia.teacher.manager;

import com.google.gson.Gson;

public class Gsons {
    private static class Holder {
        private static final Gson INSTANCE = new Gson();
    }

    public static Gson getInstance() {
        return Holder.INSTANCE;
    }
}
