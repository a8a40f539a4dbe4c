/*
 * Exercises a joined classroom end to end under Robolectric. open() logs the teacher in, refills
 * the static RoomSetting, logs into TICManager and creates the room. It then launches
 * TICClassMainActivity with the user id, signature and room number, and waits for the join toast
 * and six users. Tests press views through click(), read what the activity sent with lastSent,
 * which decodes the payload of a conversation's last message, and inject incoming commands with
 * receive. The controller is static and shared with the @After hook, which finishes and destroys
 * the activity after every test so the next open() builds a new one.
 */
package com.sollalia.teacher.tic;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollalia.teacher.R;
import com.sollalia.teacher.TestSupport;
import com.sollalia.teacher.base.MyApplication;
import com.sollalia.teacher.tic.activities.RoomSetting;
import com.sollalia.teacher.tic.activities.TICClassMainActivity;
import com.sollalia.teacher.tic.core.TICManager;
import com.sollalia.teacher.weight.SwitchButton;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.tencent.imsdk.TIMConversationType.C2C;
import static com.tencent.imsdk.TIMConversationType.Group;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start class, window switch, end class, chat, students, settings in a joined classroom. */
@RunWith(RobolectricTestRunner.class)
public class ClassFeaturesTest {
    /**
     * Used as a string for RoomSetting and as the group conversation peer, and parsed to an int
     * for room creation and the intent.
     */
    static final String ROOM = "11001";
    /**
     * Set by open() and cleared by close(), so a test that fails midway still has its activity
     * torn down.
     */
    static ActivityController<TICClassMainActivity> controller;

    /** Opens lesson 1 of course 11 as CourseHomeFragment.enterRoom does and waits until joined. */
    static TICClassMainActivity open() throws Exception {
        // The login fills the app's preferences, and the user id, signature and nickname below are
        // read from there.
        TestSupport.login(TestSupport.TEACHER, TestSupport.TEACHER_PWD);
        // RoomSetting holds static fields that outlive a test, so reset comes before the new
        // values are written.
        RoomSetting.reset();
        RoomSetting.roomName = "Lesson";
        RoomSetting.roomId = ROOM;
        RoomSetting.courseId = "11";
        RoomSetting.nickName = TestSupport.prefs().getString("nickname", "");
        String id = TestSupport.prefs().getString("ID", ""), sig = TestSupport.prefs().getString("SIGN", "");
        TICManager tic = MyApplication.getInstance().getTICManager();
        // A one-element array is used because the lambda cannot assign a local. It flips only
        // after login and creation have both answered.
        boolean[] created = {false};
        // Creation runs inside login's callback, so it never starts before login answers.
        tic.login(id, sig, then(() -> tic.createClassroom(Integer.parseInt(ROOM), TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL, then(() -> created[0] = true))));
        TestSupport.waitUntil(() -> created[0]);
        Intent intent = new Intent(MyApplication.getInstance(), TICClassMainActivity.class)
                .putExtra("USER_ID", id).putExtra("USER_SIG", sig).putExtra("USER_ROOM", Integer.parseInt(ROOM));
        controller = Robolectric.buildActivity(TICClassMainActivity.class, intent).setup();
        // String.valueOf turns a missing toast into "null", which fails the prefix test instead of
        // throwing. The six users match the one online and five offline counted in the students
        // test.
        TestSupport.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("进入课堂成功")
                && RoomSetting.users.size() == 6);
        return controller.get();
    }

    /** Both answers (success, or the group exists) go on, as the app's callers do. */
    static TICManager.TICCallback then(Runnable next) {
        return new TICManager.TICCallback() {
            public void onSuccess(Object data) {
                next.run();
            }

            public void onError(String module, int code, String msg) {
                next.run();
            }
        };
    }

    @After
    public void leave() {
        close();
    }

    static void close() {
        // The null check makes a second close, or a close after a failed open, do nothing.
        if (controller != null) {
            // finish marks the activity as finishing before the controller walks it through pause,
            // stop and destroy.
            controller.get().finish();
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    /** Clicks a view and idles: ButterKnife's listener takes one click per main looper pass. */
    static void click(TICClassMainActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String lastSent(TIMConversationType type, String peer) {
        // Reads the newest message of that conversation and takes its first element as a custom
        // element. Its bytes are decoded with the platform charset.
        TIMMessage m = TIMManager.getInstance().getConversation(type, peer).getLastMsg();
        return new String(((TIMCustomElem) m.getElement(0)).getData());
    }

    static void receive(TIMConversationType type, String from, String json) throws Exception {
        TIMMessage m = new TIMMessage();
        TIMCustomElem e = new TIMCustomElem();
        e.setData(json.getBytes());
        m.addElement(e);
        // Group messages arrive in the room's conversation, and one-to-one messages arrive in the
        // sender's. The short idle lets the activity handle them before the caller asserts.
        TIMManager.getInstance().receive(type, type == Group ? ROOM : from, from, m);
        TestSupport.idleFor(50);
    }

    @Test
    public void chatTextShowsInListAndTooLongGivesToast() throws Exception {
        TICClassMainActivity a = open();
        RecyclerView rv = a.findViewById(R.id.rv_msg);
        click(a, R.id.btn_switch);
        assertEquals(View.VISIBLE, rv.getVisibility());
        click(a, R.id.btn_send);
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input.isShowing());
        // Reaches into the input dialog's layout: the content's first child is a row with the text
        // field at index 0 and the send button at index 1.
        ViewGroup row = (ViewGroup) ((ViewGroup) input.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) row.getChildAt(0)).setText("hello class");
        row.getChildAt(1).performClick();
        // The teacher's own message is added to the list locally, and it must also have gone to
        // the group as command 1.
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertTrue(lastSent(Group, ROOM).contains("\"cmd\":1"));
        receive(Group, "2001", "{\"cmd\":1,\"data\":{\"nickname\":\"Zhang Wei\",\"content\":\"hi\"}}");
        assertEquals(2, rv.getAdapter().getItemCount());
        // An unspecified measure followed by an 800 by 800 layout creates the holders, so position
        // 1 can be looked up.
        rv.measure(0, 0);
        rv.layout(0, 0, 800, 800);
        // The received row shows the sender's nickname and the content joined by a colon.
        assertEquals("Zhang Wei:hi", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.name)).getText().toString());

        click(a, R.id.btn_send);
        ((EditText) row.getChildAt(0)).setText(new String(new char[54]).replace("\0", "长"));
        // Fifty-four characters are sent. The toast and the unchanged count show that the message
        // was refused.
        row.getChildAt(1).performClick();
        TestSupport.idleFor(100);
        assertEquals(a.getString(R.string.trtcliveroom_tips_input_content), ShadowToast.getTextOfLatestToast());
        assertEquals(2, rv.getAdapter().getItemCount());
        // Disabling chat sends command 12 with data 1 to the group.
        click(a, R.id.btn_msg_disable);
        assertEquals("{\"cmd\":12,\"data\":1}", lastSent(Group, ROOM));
    }

    @Test
    public void startClassSwitchWindowAndEndClass() throws Exception {
        TICClassMainActivity a = open();
        click(a, R.id.btn_start);
        TestSupport.idleFor(50);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_time).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_start).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_settings).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.scroll_video).getVisibility());
        assertTrue(lastSent(Group, ROOM).startsWith("{\"cmd\":6"));
        // The window switch puts the whiteboard in place of the teacher's own video and tells the
        // group with command 8, data 2.
        click(a, R.id.btn_switch_whiteboard);
        TestSupport.idleFor(50);
        assertEquals(View.VISIBLE, a.findViewById(R.id.board_view_container).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.self_video_view).getVisibility());
        assertEquals("{\"cmd\":8,\"data\":2}", lastSent(Group, ROOM));
        click(a, R.id.tv_double_room_back_button);
        // The test waits for the activity to finish before checking the end-of-class command 7.
        TestSupport.waitUntil(a::isFinishing);
        assertEquals("{\"cmd\":7}", lastSent(Group, ROOM));
    }

    @Test
    public void studentsDialogListsBuyersWithCountsAndHandsUp() throws Exception {
        TICClassMainActivity a = open();
        // After these two messages, 2002 is the single online student and 2004 the single raised
        // hand. The unread mark shows until the students list is opened.
        receive(C2C, "2002", "{\"cmd\":18}");
        receive(C2C, "2004", "{\"cmd\":9,\"data\":\"1\"}");
        assertEquals(View.VISIBLE, a.findViewById(R.id.red_point).getVisibility());
        click(a, R.id.btn_start);
        click(a, R.id.btn_users);
        assertEquals(View.GONE, a.findViewById(R.id.red_point).getVisibility());
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView rv = d.findViewById(R.id.rv_user);
        assertEquals(String.format(a.getString(R.string.online_count), 1), text(d, R.id.tv_online));
        assertEquals(String.format(a.getString(R.string.offline_count), 5), text(d, R.id.tv_offline));
        assertEquals(String.format(a.getString(R.string.handsup_count), 1), text(d, R.id.tv_handup));
        assertEquals(1, rv.getAdapter().getItemCount());
        // The three count labels also act as tabs that swap the list between online, offline and
        // hand-up students.
        d.findViewById(R.id.tv_offline).performClick();
        assertEquals(5, rv.getAdapter().getItemCount());
        d.findViewById(R.id.tv_handup).performClick();
        assertEquals(1, rv.getAdapter().getItemCount());
        d.findViewById(R.id.tv_online).performClick();
        rv.measure(0, 0);
        rv.layout(0, 0, 800, 800);
        View row = rv.getChildAt(0);
        assertEquals("Li Na", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // Both row buttons message the student directly, sending commands 9 and 15 with data "1"
        // to 2002.
        row.findViewById(R.id.handsup).performClick();
        TestSupport.idleFor(50);
        assertEquals("{\"cmd\":9,\"data\":\"1\"}", lastSent(C2C, "2002"));
        row.findViewById(R.id.pen).performClick();
        TestSupport.idleFor(50);
        assertEquals("{\"cmd\":15,\"data\":\"1\"}", lastSent(C2C, "2002"));

        // the hand up is accepted, and the student's camera is then controlled from the same row
        d.findViewById(R.id.tv_handup).performClick();
        rv.measure(0, 0);
        rv.layout(0, 0, 800, 800);
        View up = rv.getChildAt(0);
        // The hand is accepted first, then the camera button of that same row sends command 13 to
        // 2004.
        up.findViewById(R.id.handsup).performClick();
        up.findViewById(R.id.camera).performClick();
        TestSupport.idleFor(50);
        assertTrue(lastSent(C2C, "2004").startsWith("{\"cmd\":13"));
        // the row reused for a student without an icon drops Liu Yang's head
        ImageView head = up.findViewById(R.id.iv_header);
        TestSupport.waitUntil(() -> {
            // idleFor advances the looper clock by 100 ms on each pass as well as running due
            // tasks, so Picasso's posted delivery runs while the wait polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return head.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });
        Drawable liu = head.getDrawable();
        d.findViewById(R.id.tv_online).performClick();
        // Rebinding the same holder to the online row reuses the view. The wait passes only once
        // the image differs from the one loaded before.
        rv.getAdapter().bindViewHolder(rv.getChildViewHolder(up), 0);
        TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return head.getDrawable() != null && head.getDrawable() != liu;
        });
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsSwitchesChangeRoomSetting() throws Exception {
        TICClassMainActivity a = open();
        click(a, R.id.btn_settings);
        Dialog d = ShadowDialog.getLatestDialog();
        SwitchButton camera = d.findViewById(R.id.sb_camera), mic = d.findViewById(R.id.sb_mic);
        // setCheckedNoEvent shows the state without calling the listener (which would toggle it)
        assertTrue(camera.isChecked() && RoomSetting.enableCamera && mic.isChecked() && RoomSetting.enableMic);
        // Plain setChecked fires the listeners, which write the new values into RoomSetting.
        camera.setChecked(false);
        mic.setChecked(false);
        ((SwitchButton) d.findViewById(R.id.sb_beauty)).setChecked(true);
        // Choosing the back camera clears the front flag both in RoomSetting and in the SDK's
        // camera state.
        d.findViewById(R.id.cb_back).performClick();
        // Right placement moves the video list into the right-hand scroll view and clears the left
        // flag.
        d.findViewById(R.id.cb_right).performClick();
        assertFalse(RoomSetting.enableCamera);
        assertFalse(RoomSetting.enableMic);
        assertTrue(RoomSetting.beauty);
        assertFalse(RoomSetting.frontCamera || TRTCCloud.sharedInstance(a).isFrontCamera());
        // With the camera off, the teacher's own video view stops rendering.
        assertFalse(((TXCloudVideoView) a.findViewById(R.id.self_video_view)).isRendering());
        assertFalse(RoomSetting.location_video_list_left);
        assertEquals(a.findViewById(R.id.scroll_video_right), a.findViewById(R.id.rv_video_list).getParent());
    }
}
