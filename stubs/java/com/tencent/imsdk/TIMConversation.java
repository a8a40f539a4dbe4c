// Stand-in for the Tencent IM SDK conversation: keeps its messages in memory.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> msgs = new ArrayList<>();

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public List<TIMMessage> getMessages() {
        return msgs;
    }

    public TIMMessage getLastMsg() {
        return msgs.isEmpty() ? null : msgs.get(msgs.size() - 1);
    }

    void store(TIMMessage msg, String sender) {
        msg.sender = sender;
        msg.conversation = this;
        msg.time = System.currentTimeMillis() / 1000;
        msgs.add(msg);
        TIMManager.getInstance().touch(this);
    }

    /**
     * Sending always succeeds in this stub: the message is stored under the logged-in user and
     * reported on the main looper, with no server step as in the Tencent IM SDK.
     */
    public void sendMessage(final TIMMessage msg, final TIMValueCallBack<TIMMessage> cb) {
        store(msg, TIMManager.getInstance().getLoginUser());
        TIMManager.post(() -> cb.onSuccess(msg));
    }
}
