/*
 * Opens the classroom with ClassFeaturesTest.open(), then feeds student JSON commands through
 * receive() and TRTC callbacks straight into the activity. It checks RoomSetting, the video tiles,
 * and the replies the teacher sends, read back with lastSent(). Each command has a cmd number and
 * an optional data value. The effects checked here are chat disable (12), leaving the stage (9),
 * anchor answers (10), online reports (17, 18) and the group broadcast of the big-screen user
 * (11). leave() calls ClassFeaturesTest.close() after every test.
 */
package com.sollalia.teacher.tic;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.sollalia.teacher.R;
import com.sollalia.teacher.TestSupport;
import com.sollalia.teacher.tic.activities.RoomSetting;
import com.sollalia.teacher.tic.activities.TICClassMainActivity;
import com.sollalia.teacher.ui.LoginActivity;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static com.sollalia.teacher.tic.ClassFeaturesTest.ROOM;
import static com.sollalia.teacher.tic.ClassFeaturesTest.click;
import static com.sollalia.teacher.tic.ClassFeaturesTest.lastSent;
import static com.sollalia.teacher.tic.ClassFeaturesTest.open;
import static com.sollalia.teacher.tic.ClassFeaturesTest.receive;
import static com.tencent.imsdk.TIMConversationType.C2C;
import static com.tencent.imsdk.TIMConversationType.Group;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The students' custom messages, the video list and its control sheets, force offline. */
@RunWith(RobolectricTestRunner.class)
public class HandleMessageTest {

    @After
    public void leave() {
        ClassFeaturesTest.close();
    }

    /**
     * Lays the list out again, so its child count matches the adapter. With no item animator, a
     * removed tile disappears at once instead of staying on as an animating child.
     */
    static RecyclerView videos(TICClassMainActivity a) {
        RecyclerView rv = a.findViewById(R.id.rv_video_list);
        rv.setItemAnimator(null);
        rv.measure(0, 0);
        rv.layout(0, 0, 800, 4000);
        return rv;
    }

    @Test
    public void studentCommandsUpdateTheClassroom() throws Exception {
        TICClassMainActivity a = open();
        String me = TestSupport.prefs().getString("ID", "");
        // The class is started before any student command arrives.
        click(a, R.id.btn_start);
        // Group cmd 12 with data 1 selects the chat-disable button and sets
        // RoomSetting.disableChat; data 0 clears the selection again.
        receive(Group, "2001", "{\"cmd\":12,\"data\":1}");
        assertTrue(a.findViewById(R.id.btn_msg_disable).isSelected() && RoomSetting.disableChat);
        receive(Group, "2001", "{\"cmd\":12,\"data\":0}");
        assertFalse(a.findViewById(R.id.btn_msg_disable).isSelected());
        // C2C cmd 18 and cmd 17 both add the sender to RoomSetting.onlineUser. Only cmd 17 is
        // answered, with a C2C message that starts with cmd 16.
        receive(C2C, "2002", "{\"cmd\":18}");
        receive(C2C, "2004", "{\"cmd\":17}");
        assertTrue(RoomSetting.onlineUser.containsAll(java.util.Arrays.asList("2002", "2004")));
        assertTrue(lastSent(C2C, "2004").startsWith("{\"cmd\":16"));

        // a student leaves the stage: the tile goes; the anchor leaving makes the teacher the anchor again
        a.onTICUserVideoAvailable("2001", true);
        a.onTICUserVideoAvailable("2003", true);
        // There are three tiles: the one already present plus 2001 and 2003.
        assertEquals(3, videos(a).getChildCount());
        // cmd 9 with data "0" from 2003 removes its tile, which leaves two.
        receive(C2C, "2003", "{\"cmd\":9,\"data\":\"0\"}");
        assertEquals(2, videos(a).getChildCount());
        // cmd 10 with data 1 from 2001 accepts the anchor role. The teacher broadcasts cmd 11 with
        // 2001 to the group, and the big view switches to 2001.
        receive(C2C, "2001", "{\"cmd\":10,\"data\":1}");
        assertEquals("{\"cmd\":11,\"data\":\"2001\"}", lastSent(Group, ROOM));
        assertEquals("2001", ((TXCloudVideoView) a.findViewById(R.id.self_video_view)).getUserId());
        // a new remote anchor: the one before goes back to its tile, and the big view keeps playing the new one
        receive(C2C, "2003", "{\"cmd\":10,\"data\":1}");
        // Lays the list out again, so the tile handed back by the previous anchor is bound before
        // the big view is checked.
        videos(a);
        assertTrue(((TXCloudVideoView) a.findViewById(R.id.self_video_view)).isRendering());
        // 2001 becomes the anchor again and then leaves the stage. The teacher then broadcasts cmd
        // 11 with the teacher's own id, and bigScreenId goes back to that id.
        receive(C2C, "2001", "{\"cmd\":10,\"data\":1}");
        receive(C2C, "2001", "{\"cmd\":9,\"data\":\"0\"}");
        assertEquals("{\"cmd\":11,\"data\":\"" + me + "\"}", lastSent(Group, ROOM));
        assertEquals(me, RoomSetting.bigScreenId);

        // cmd 10 with data 0 is a refusal, and it only shows a toast.
        receive(C2C, "2002", "{\"cmd\":10,\"data\":0}");
        assertEquals("学生已拒绝成为主播", ShadowToast.getTextOfLatestToast());
        // With 2002's up state set to 1, cmd 9 with data "1" moves that state to 3 and hides the
        // red point.
        RoomSetting.getUserState("2002").setUpState(1);
        receive(C2C, "2002", "{\"cmd\":9,\"data\":\"1\"}");
        assertEquals(3, RoomSetting.getUserState("2002").getUpState());
        assertEquals(View.GONE, a.findViewById(R.id.red_point).getVisibility());
    }

    @Test
    public void videoTilesOfferControlAndAnchor() throws Exception {
        TICClassMainActivity a = open();
        String me = TestSupport.prefs().getString("ID", "");
        a.onTICUserVideoAvailable("2001", true);
        RecyclerView rv = videos(a);
        // The tile at index 1 belongs to 2001; index 0 holds the item that was already there.
        assertEquals("Zhang Wei", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_name_bottom)).getText().toString());
        assertTrue(((TXCloudVideoView) rv.getChildAt(1).findViewById(R.id.video_view)).isRendering());
        // Tapping a student tile opens a sheet with the student's name. Its ll_updown item sends
        // cmd 9 with data "0" to that student and removes the tile.
        rv.getChildAt(1).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Zhang Wei", ((TextView) sheet.findViewById(R.id.namr)).getText().toString());
        sheet.findViewById(R.id.ll_updown).performClick();
        TestSupport.idleFor(50);
        assertEquals("{\"cmd\":9,\"data\":\"0\"}", lastSent(C2C, "2001"));
        assertEquals(1, videos(a).getChildCount());

        a.onTICUserVideoAvailable("2002", true);
        receive(C2C, "2002", "{\"cmd\":10,\"data\":1}");
        // With 2002 as anchor, tapping the first tile opens an AlertDialog. Confirming it
        // broadcasts cmd 11 with the teacher's id and resets bigScreenId.
        videos(a).getChildAt(0).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idleFor(50);
        assertEquals("{\"cmd\":11,\"data\":\"" + me + "\"}", lastSent(Group, ROOM));
        assertEquals(me, RoomSetting.bigScreenId);
        a.onTICMemberQuit(Collections.singletonList("2002"));
        assertEquals(1, videos(a).getChildCount());

        // a member who leaves takes their tile; the tiles after it move up
        for (String id : new String[]{"2001", "2003", "2004"}) {
            a.onTICUserVideoAvailable(id, true);
        }
        videos(a);
        // The tiles were [first, 2001, 2003, 2004]. Once 2001 quits they are [first, 2003, 2004],
        // so index 2 now shows 2004.
        a.onTICMemberQuit(Collections.singletonList("2001"));
        assertEquals("Liu Yang", ((TextView) videos(a).getChildAt(2).findViewById(R.id.tv_name_bottom)).getText().toString());
    }

    @Test
    public void forceOfflineOpensLogin() throws Exception {
        TICClassMainActivity a = open();
        // NEW_TASK together with CLEAR_TASK starts login as the only activity in a new task.
        a.onTICForceOffline();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }
}
