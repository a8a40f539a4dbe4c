// Stand-in for the TRTC SDK (a device and video service): room, preview, audio and remote views in memory.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

public class TRTCCloud {
    private static TRTCCloud instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beauty = new TXBeautyManager();
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private final Map<String, Integer> fillModes = new HashMap<>();
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams params;
    private int scene;
    private TRTCCloudDef.TRTCVideoEncParam encParam;
    private TXCloudVideoView localView;
    private boolean frontCamera = true;
    private boolean audio;

    /**
     * The context is ignored in this stub.
     */
    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /**
     * In this stub, entering always succeeds after a main-thread post and reports at least 1 ms;
     * the real SDK joins a server and reports failures as negative results.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        this.params = params;
        this.scene = scene;
        final long start = SystemClock.elapsedRealtime();
        handler.post(() -> {
            if (listener != null) listener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
        });
    }

    public void exitRoom() {
        params = null;
        for (TXCloudVideoView v : remoteViews.values()) v.render(false);
        remoteViews.clear();
        handler.post(() -> {
            if (listener != null) listener.onExitRoom(0);
        });
    }

    public TRTCCloudDef.TRTCParams getParams() {
        return params;
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        encParam = param;
    }

    /**
     * This stub only marks the view as rendering and opens no camera, unlike the SDK, which
     * captures and draws the camera image here.
     */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        if (localView != null && localView != view) localView.render(false);
        localView = view;
        view.render(true);
    }

    public void stopLocalPreview() {
        if (localView != null) localView.render(false);
        localView = null;
    }

    public TXCloudVideoView getLocalView() {
        return localView;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void startLocalAudio() {
        audio = true;
    }

    public void stopLocalAudio() {
        audio = false;
    }

    public boolean isLocalAudioStarted() {
        return audio;
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        stopRemoteView(userId);
        remoteViews.put(userId, view);
        view.render(true);
    }

    public void stopRemoteView(String userId) {
        TXCloudVideoView v = remoteViews.remove(userId);
        if (v != null) v.render(false);
    }

    public void setRemoteViewFillMode(String userId, int mode) {
        fillModes.put(userId, mode);
    }

    public TXBeautyManager getBeautyManager() {
        return beauty;
    }
}
