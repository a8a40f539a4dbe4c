/*
 * Combines IM login, a classroom chat group, a TRTC audio and video room and a whiteboard into one
 * classroom session held by a single shared instance. Calls must come in order: init stores the
 * context and hooks the TRTC listener, login stores the user id and signature, createClassroom
 * stores the class id and scene, joinClassroom joins the group, enters the room and starts the
 * board, and quitClassroom tears them down. mClassId ties the group, the room and group sends
 * together. Incoming IM messages and TRTC or IM status events are fanned out to registered
 * listeners.
 */
package com.sollalia.teacher.tic.core;

import android.content.Context;
import android.os.Bundle;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.teduboard.TEduBoardController;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 课堂管理：IM 登录、课堂群组、TRTC 房间和白板，并把 IM 消息和 TRTC 事件分发给监听者。
 * 由 MyApplication 创建一次（getInstance + init）。
 */
public class TICManager {
    public static final String MODULE_IMSDK = "IMSDK";
    public static final String MODULE_TRTC = "TRTC";

    /**
     * module is MODULE_IMSDK or MODULE_TRTC; onSuccess data is the user id for login, the class id
     * for create, join and quit, and the sent TIMMessage for sends.
     */
    public interface TICCallback {
        void onSuccess(Object data);

        void onError(String module, int errCode, String errMsg);
    }

    /** 单聊消息带发送者 id，群消息也带发送者 id */
    public interface TICMessageListener {
        void onTICRecvTextMessage(String fromId, String text);

        void onTICRecvCustomMessage(String fromId, byte[] data);

        void onTICRecvGroupTextMessage(String fromId, String text);

        void onTICRecvGroupCustomMessage(String fromId, byte[] data);

        void onTICRecvMessage(TIMMessage message);
    }

    /**
     * Fed by the TRTC listener, the IM status listener, group system messages and getUserInClass.
     */
    public interface TICEventListener {
        void onTICMemberJoin(List<String> userList);

        void onTICMemberQuit(List<String> userList);

        void onTICVideoDisconnect(int errCode, String errMsg);

        void onTICUserVideoAvailable(String userId, boolean available);

        void onTICUserSubStreamAvailable(String userId, boolean available);

        void onTICUserAudioAvailable(String userId, boolean available);

        void onTICClassroomDestroy();

        void onTICSendOfflineRecordInfo(int code, String desc);

        void onTICForceOffline();
    }

    /**
     * Lets notifyEvent apply one lambda to every event listener.
     */
    private interface Event {
        void on(TICEventListener l);
    }

    /**
     * Created lazily by the synchronized getInstance.
     */
    private static TICManager instance;
    /**
     * Both lists are only iterated through copies, so a listener can add or remove itself during a
     * callback without a ConcurrentModificationException.
     */
    private final List<TICMessageListener> mMessageListeners = new ArrayList<>();
    private final List<TICEventListener> mEventListeners = new ArrayList<>();
    private Context mContext;
    private int mSdkAppId;
    private String mUserId;
    private String mUserSig;
    /**
     * Set by createClassroom and joinClassroom; class 1234 becomes group "1234" and TRTC room
     * 1234.
     */
    private int mClassId;
    /**
     * Set only by createClassroom, so joinClassroom enters with scene 0 unless a create call ran
     * first.
     */
    private int mScene;
    private TRTCCloud mTrtcCloud;
    private TEduBoardController mBoard;
    /**
     * Held from a successful group join until the next onEnterRoom, which uses it once and clears
     * it, so later onEnterRoom calls report nothing.
     */
    TICCallback mEnterCallback;

    public static synchronized TICManager getInstance() {
        if (instance == null) {
            instance = new TICManager();
        }
        return instance;
    }

    /**
     * Field initializers, including the listener fields declared further down, run before this
     * body, so the listeners registered here are already built. They are registered at creation,
     * before init or login.
     */
    private TICManager() {
        TIMManager.getInstance().addMessageListener(mMessageListener);
        TIMManager.getInstance().setUserStatusListener(mStatusListener);
    }

    /**
     * Must run before joinClassroom, quitClassroom or getBoardController, since mTrtcCloud and
     * mContext stay null until then. The application context is stored so the long-lived manager
     * does not keep an activity.
     */
    public void init(Context context, int sdkAppId) {
        mContext = context.getApplicationContext();
        mSdkAppId = sdkAppId;
        mTrtcCloud = TRTCCloud.sharedInstance(mContext);
        mTrtcCloud.setListener(mTrtcListener);
    }

    /**
     * The id and signature are stored only on success, and joinClassroom reads them, so a failed
     * login leaves the previous values.
     */
    public void login(final String userId, final String userSig, final TICCallback callback) {
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE_IMSDK, code, desc);
            }

            @Override
            public void onSuccess() {
                mUserId = userId;
                mUserSig = userSig;
                callback.onSuccess(userId);
            }
        });
    }

    /**
     * 创建课堂群组，已存在时回调 onError（10021 别人创建的，10025 自己创建的）
     */
    public void createClassroom(final int classId, int scene, final TICCallback callback) {
        // Class id and scene are stored before the async call, so they stay set even when creation
        // fails because the group already exists.
        mClassId = classId;
        mScene = scene;
        TIMGroupManager.getInstance().createGroup(String.valueOf(classId), new TIMValueCallBack<String>() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE_IMSDK, code, desc);
            }

            @Override
            public void onSuccess(String groupId) {
                // Reports the class id passed in, not the group id the SDK returns.
                callback.onSuccess(classId);
            }
        });
    }

    /**
     * 加入群组，进入 TRTC 房间，初始化白板；进房成功后回调 onSuccess
     */
    public void joinClassroom(final TICClassroomOption option, final TICCallback callback) {
        mClassId = option.classId;
        TIMGroupManager.getInstance().applyJoinGroup(String.valueOf(mClassId), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE_IMSDK, code, desc);
            }

            @Override
            public void onSuccess() {
                // Stored before enterRoom so onEnterRoom finds the callback when the room result
                // arrives.
                mEnterCallback = callback;
                mTrtcCloud.enterRoom(new TRTCCloudDef.TRTCParams(mSdkAppId, mUserId, mUserSig, mClassId), mScene);
                // getBoardController creates the board if needed, so mBoard is non-null for the
                // init call on the next line and the callback sits on that same instance.
                getBoardController().addCallback(option.boardCallback);
                mBoard.init(mSdkAppId, mUserId, mUserSig, mClassId, option.boardInitPara);
            }
        });
    }

    /**
     * 退出课堂：白板、TRTC 房间和群组
     */
    public void quitClassroom(boolean clearBoard, final TICCallback callback) {
        // Teardown order is board, then TRTC room, then group. Nulling mBoard makes the next
        // getBoardController build a fresh board.
        if (mBoard != null) {
            if (clearBoard) {
                // Reset runs only when clearBoard is true, and always before uninit.
                mBoard.reset();
            }
            mBoard.uninit();
            mBoard = null;
        }
        mTrtcCloud.exitRoom();
        TIMGroupManager.getInstance().quitGroup(String.valueOf(mClassId), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // callback may be null here, unlike in the other methods.
                if (callback != null) {
                    callback.onError(MODULE_IMSDK, code, desc);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    // Reads mClassId when the quit finishes, so a join or create in between
                    // changes the reported id.
                    callback.onSuccess(mClassId);
                }
            }
        });
    }

    /**
     * Lazily builds the board with the stored application context, so it needs init first.
     */
    public TEduBoardController getBoardController() {
        if (mBoard == null) {
            mBoard = new TEduBoardController(mContext);
        }
        return mBoard;
    }

    /**
     * Returns null until init has run.
     */
    public TRTCCloud getTRTCClound() {
        return mTrtcCloud;
    }

    /**
     * 课堂群组里已有的成员作为加入事件通知
     */
    public void getUserInClass() {
        // The whole member list arrives in one onTICMemberJoin call; on error no event is sent.
        TIMGroupManager.getInstance().getGroupMembers(String.valueOf(mClassId), new TIMValueCallBack<List<String>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(final List<String> users) {
                notifyEvent(l -> l.onTICMemberJoin(users));
            }
        });
    }

    /**
     * Direct messages use the user id as the conversation peer.
     */
    public void sendTextMessage(String userId, String text, TICCallback callback) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        send(TIMConversationType.C2C, userId, elem, callback);
    }

    public void sendCustomMessage(String userId, byte[] data, TICCallback callback) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data);
        send(TIMConversationType.C2C, userId, elem, callback);
    }

    /**
     * Group messages go to the current mClassId, so they need a create or join first.
     */
    public void sendGroupTextMessage(String text, TICCallback callback) {
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        send(TIMConversationType.Group, String.valueOf(mClassId), elem, callback);
    }

    public void sendGroupCustomMessage(byte[] data, TICCallback callback) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data);
        send(TIMConversationType.Group, String.valueOf(mClassId), elem, callback);
    }

    /**
     * Sends one element per message. callback is dereferenced in both branches, so it must not be
     * null.
     */
    private void send(TIMConversationType type, String peer, TIMElem elem, final TICCallback callback) {
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        TIMManager.getInstance().getConversation(type, peer).sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE_IMSDK, code, desc);
            }

            @Override
            public void onSuccess(TIMMessage message) {
                callback.onSuccess(message);
            }
        });
    }

    public void addIMMessageListener(TICMessageListener listener) {
        // No duplicate check: adding a listener twice gives it two calls per message, and one
        // remove drops only one copy.
        mMessageListeners.add(listener);
    }

    public void removeIMMessageListener(TICMessageListener listener) {
        mMessageListeners.remove(listener);
    }

    public void addEventListener(TICEventListener listener) {
        mEventListeners.add(listener);
    }

    public void removeEventListener(TICEventListener listener) {
        mEventListeners.remove(listener);
    }

    /**
     * Runs on whatever thread raised the event.
     */
    private void notifyEvent(Event event) {
        for (TICEventListener l : new ArrayList<>(mEventListeners)) {
            event.on(l);
        }
    }

    /**
     * 文本和自定义消息分别回调，其他元素（群提示、群系统消息）回调整条消息；群系统消息表示课堂已销毁
     */
    void handleMessage(TIMMessage msg) {
        // Decides whether the group or the one-to-one callbacks are used for every element of this
        // message.
        boolean group = msg.getConversation().getType() == TIMConversationType.Group;
        String from = msg.getSender();
        boolean other = false;
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem elem = msg.getElement(i);
            // Every listener is called once per text or custom element, so a message with two text
            // elements gives each listener two calls.
            for (TICMessageListener l : new ArrayList<>(mMessageListeners)) {
                if (elem.getType() == TIMElemType.Text) {
                    String text = ((TIMTextElem) elem).getText();
                    if (group) l.onTICRecvGroupTextMessage(from, text);
                    else l.onTICRecvTextMessage(from, text);
                } else if (elem.getType() == TIMElemType.Custom) {
                    byte[] data = ((TIMCustomElem) elem).getData();
                    if (group) l.onTICRecvGroupCustomMessage(from, data);
                    else l.onTICRecvCustomMessage(from, data);
                }
            }
            // For example, elements [Text, GroupSystem] give each listener one group-text call,
            // fire one destroy event and set other, so each listener then gets onTICRecvMessage
            // once with the whole message.
            other |= elem.getType() != TIMElemType.Text && elem.getType() != TIMElemType.Custom;
            // Any GroupSystem element fires the destroy event, whatever its content.
            if (elem.getType() == TIMElemType.GroupSystem) {
                notifyEvent(l -> l.onTICClassroomDestroy());
            }
        }
        if (other) {
            for (TICMessageListener l : new ArrayList<>(mMessageListeners)) {
                l.onTICRecvMessage(msg);
            }
        }
    }

    /**
     * Messages in a batch are handled one by one in list order.
     */
    final TIMMessageListener mMessageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            for (TIMMessage msg : msgs) {
                handleMessage(msg);
            }
            return false;
        }
    };

    /**
     * Forced offline in IM reaches every event listener as onTICForceOffline.
     */
    final TIMUserStatusListener mStatusListener = new TIMUserStatusListener() {
        @Override
        public void onForceOffline() {
            notifyEvent(l -> l.onTICForceOffline());
        }
    };

    final TRTCCloudListener mTrtcListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            // With no join pending, as after a completed join, the result is ignored.
            if (mEnterCallback == null) {
                return;
            }
            // Only a positive result counts as success; 0 or a negative value such as -1 goes to
            // onError with that value as the code.
            if (result > 0) {
                mEnterCallback.onSuccess(mClassId);
            } else {
                mEnterCallback.onError(MODULE_TRTC, (int) result, "enter room failed");
            }
            mEnterCallback = null;
        }

        @Override
        public void onError(final int errCode, final String errMsg, Bundle extraInfo) {
            notifyEvent(l -> l.onTICVideoDisconnect(errCode, errMsg));
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            // Wraps the single id in a one-element list so it matches the list-based join event.
            final List<String> users = Collections.singletonList(userId);
            notifyEvent(l -> l.onTICMemberJoin(users));
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            final List<String> users = Collections.singletonList(userId);
            // The leave reason is not passed on.
            notifyEvent(l -> l.onTICMemberQuit(users));
        }

        @Override
        public void onUserVideoAvailable(final String userId, final boolean available) {
            // The availability flags in this and the next two callbacks go to listeners unchanged.
            notifyEvent(l -> l.onTICUserVideoAvailable(userId, available));
        }

        @Override
        public void onUserSubStreamAvailable(final String userId, final boolean available) {
            notifyEvent(l -> l.onTICUserSubStreamAvailable(userId, available));
        }

        @Override
        public void onUserAudioAvailable(final String userId, final boolean available) {
            notifyEvent(l -> l.onTICUserAudioAvailable(userId, available));
        }
    };
}
