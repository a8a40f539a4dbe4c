/*
 * Checks how TICManager passes incoming IM messages, TRTC callbacks and status events to the
 * listeners registered with it, and which errors its login, create and join calls report.
 * recorder() builds a dynamic proxy for any listener interfaces; each call is written to log as
 * the method name and its arguments, so the asserts compare ordered strings. Messages come in
 * through TIMManager.receive(), while events come from calling mTrtcListener and mStatusListener
 * directly.
 */
package com.sollalia.teacher.tic.core;

import com.sollalia.teacher.TestSupport;
import com.sollalia.teacher.base.MyApplication;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.trtc.TRTCCloudDef;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** TICManager: messages and events reach the right listener methods; its error answers. */
@RunWith(RobolectricTestRunner.class)
public class TICManagerTest {
    /**
     * Shared by every proxy in the test; entries appear in the order of the calls.
     */
    final List<String> log = new ArrayList<>();
    /**
     * Taken from the application instance, so a listener added here stays until it is removed.
     */
    final TICManager tic = MyApplication.getInstance().getTICManager();

    /** Logs every call as "method:arg,arg," (byte[] as text). */
    Object recorder(Class<?>... types) {
        return Proxy.newProxyInstance(getClass().getClassLoader(), types, (p, m, args) -> {
            // equals answers by identity and is not logged, so comparisons on the proxy add no
            // entries.
            if (m.getName().equals("equals")) {
                return p == args[0];
            }
            StringBuilder s = new StringBuilder(m.getName()).append(':');
            // args is null for a call without arguments, which is then logged as just "name:".
            for (Object a : args == null ? new Object[0] : args) {
                s.append(a instanceof byte[] ? new String((byte[]) a) : a).append(',');
            }
            log.add(s.toString());
            // Every proxied method returns null.
            return null;
        });
    }

    TICManager.TICCallback cb() {
        return (TICManager.TICCallback) recorder(TICManager.TICCallback.class);
    }

    /** The last logged call, once the stand-ins' answers have arrived. */
    String last() throws Exception {
        TestSupport.idleFor(50);
        return log.get(log.size() - 1);
    }

    void receive(TIMConversationType type, String sender, TIMElem e) {
        TIMMessage m = new TIMMessage();
        m.addElement(e);
        // Group messages arrive in group 7001 with the given sender; for C2C messages the sender
        // is also the conversation id.
        TIMManager.getInstance().receive(type, type == TIMConversationType.Group ? "7001" : sender, sender, m);
    }

    static TIMElem text(String t) {
        TIMTextElem e = new TIMTextElem();
        e.setText(t);
        return e;
    }

    static TIMElem custom(String t) {
        TIMCustomElem e = new TIMCustomElem();
        e.setData(t.getBytes());
        return e;
    }

    @Test
    public void messagesAndEventsReachTheRightListenerMethods() throws Exception {
        Object l = recorder(TICManager.TICMessageListener.class, TICManager.TICEventListener.class);
        tic.addIMMessageListener((TICManager.TICMessageListener) l);
        tic.addEventListener((TICManager.TICEventListener) l);
        receive(TIMConversationType.C2C, "42", text("hi"));
        receive(TIMConversationType.C2C, "42", custom("{\"cmd\":9}"));
        receive(TIMConversationType.Group, "43", text("all"));
        receive(TIMConversationType.Group, "43", custom("{\"cmd\":1}"));
        // A group system element from admin is reported as onTICClassroomDestroy.
        receive(TIMConversationType.Group, "admin", new TIMGroupSystemElem());
        last();
        assertEquals(Arrays.asList("onTICRecvTextMessage:42,hi,", "onTICRecvCustomMessage:42,{\"cmd\":9},",
                "onTICRecvGroupTextMessage:43,all,", "onTICRecvGroupCustomMessage:43,{\"cmd\":1},", "onTICClassroomDestroy:"), log.subList(0, 5));
        // There are six entries: the five routed calls plus one more, whose content is not
        // checked.
        assertEquals(6, log.size());

        // Join and quit report the user as a one-element list.
        tic.mTrtcListener.onRemoteUserEnterRoom("44");
        tic.mTrtcListener.onRemoteUserLeaveRoom("44", 0);
        tic.mTrtcListener.onUserVideoAvailable("44", true);
        tic.mTrtcListener.onUserSubStreamAvailable("44", false);
        tic.mTrtcListener.onUserAudioAvailable("44", true);
        // onError -3301 is passed on as onTICVideoDisconnect with the same code and message.
        tic.mTrtcListener.onError(-3301, "lost", null);
        tic.mStatusListener.onForceOffline();
        assertEquals(Arrays.asList("onTICMemberJoin:[44],", "onTICMemberQuit:[44],", "onTICUserVideoAvailable:44,true,",
                "onTICUserSubStreamAvailable:44,false,", "onTICUserAudioAvailable:44,true,", "onTICVideoDisconnect:-3301,lost,",
                "onTICForceOffline:"), log.subList(6, 13));

        tic.removeIMMessageListener((TICManager.TICMessageListener) l);
        tic.removeEventListener((TICManager.TICEventListener) l);
        // After both listeners are removed, neither a message nor a force offline adds entries, so
        // log stays at 13.
        receive(TIMConversationType.C2C, "42", text("gone"));
        tic.mStatusListener.onForceOffline();
        last();
        assertEquals(13, log.size());
    }

    @Test
    public void errorAnswers() throws Exception {
        // Login with an empty signature fails with IMSDK 6017.
        tic.login("t1", "", cb());
        assertEquals("onError:IMSDK,6017,invalid identifier or userSig,", last());
        tic.login("t1", "sig1", cb());
        tic.createClassroom(8001, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL, cb());
        assertEquals("onSuccess:8001,", last());
        // Creating 8001 again as the same user gives 10025; creating it as another user gives
        // 10021.
        tic.createClassroom(8001, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL, cb());
        assertEquals("onError:IMSDK,10025,group id has been used by yourself,", last());
        tic.login("t2", "sig2", cb());
        tic.createClassroom(8001, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL, cb());
        assertEquals("onError:IMSDK,10021,group id has been used,", last());

        TICClassroomOption option = new TICClassroomOption();
        option.classId = 8002;
        // Joining 8002, which was never created, fails with 10015.
        tic.joinClassroom(option, cb());
        assertEquals("onError:IMSDK,10015,group not found,", last());
        // mEnterCallback is set by hand, so onEnterRoom with -1 reports a TRTC error to it.
        tic.mEnterCallback = cb();
        tic.mTrtcListener.onEnterRoom(-1);
        assertEquals("onError:TRTC,-1,enter room failed,", last());
    }
}
