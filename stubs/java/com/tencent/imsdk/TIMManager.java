// Stand-in for the Tencent IM SDK entry point: sign-in, conversations and message listeners, in memory.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMManager {
    private static final TIMManager instance = new TIMManager();
    /** Conversations per logged-in identifier. */
    private final Map<String, List<TIMConversation>> convs = new HashMap<>();
    private final List<TIMMessageListener> listeners = new ArrayList<>();
    private String user;
    TIMUserStatusListener statusListener;

    public static TIMManager getInstance() {
        return instance;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * Any non-empty identifier and signature log in here without a server check, unlike the
     * Tencent IM SDK, which rejects a signature its server cannot verify.
     */
    public void login(final String id, String sig, final TIMCallBack cb) {
        final boolean ok = !TextUtils.isEmpty(id) && !TextUtils.isEmpty(sig);
        if (ok) user = id;
        post(() -> {
            if (ok) cb.onSuccess();
            else cb.onError(6017, "invalid identifier or userSig");
        });
    }

    public String getLoginUser() {
        return user;
    }

    public void setUserStatusListener(TIMUserStatusListener l) {
        statusListener = l;
    }

    private List<TIMConversation> convs() {
        return convs.computeIfAbsent(String.valueOf(user), k -> new ArrayList<>());
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        for (TIMConversation c : convs()) {
            if (c.getType() == type && c.getPeer().equals(peer)) return c;
        }
        TIMConversation c = new TIMConversation(type, peer);
        convs().add(c);
        return c;
    }

    /** Conversations holding messages, the latest first. */
    public List<TIMConversation> getConversationList() {
        List<TIMConversation> list = new ArrayList<>();
        for (TIMConversation c : convs()) {
            if (c.getLastMsg() != null) list.add(c);
        }
        return list;
    }

    void touch(TIMConversation c) {
        convs().remove(c);
        convs().add(0, c);
    }

    public void addMessageListener(TIMMessageListener l) {
        listeners.add(l);
    }

    public void removeMessageListener(TIMMessageListener l) {
        listeners.remove(l);
    }

    /** Delivers msg as received from sender in the conversation (type, peer). */
    public void receive(TIMConversationType type, String peer, String sender, final TIMMessage msg) {
        getConversation(type, peer).store(msg, sender);
        post(() -> {
            for (TIMMessageListener l : new ArrayList<>(listeners)) l.onNewMessages(Collections.singletonList(msg));
        });
    }
}
