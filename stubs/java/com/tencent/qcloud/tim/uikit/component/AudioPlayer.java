package com.tencent.qcloud.tim.uikit.component;

/**
 * Stand-in for the chat kit's voice player. The chat panel shows text only, so nothing plays.
 */
public class AudioPlayer {
    private static final AudioPlayer sInstance = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return sInstance;
    }

    public void stopPlay() {
    }
}
