/*
 * Logs in as the teacher through TestSupport, opens HomeActivity on its course list, taps a lesson
 * and drives the TICClassMainActivity that the tap starts. home() must run before tapLesson(),
 * because tapLesson() only finds rows once the list has been bound. One test joins and leaves the
 * same room twice, to check that leaving clears the call parameters and the board container. The
 * other test blanks the stored signature, so the IM login fails and no activity starts.
 */
package com.sollalia.teacher.tic;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollalia.teacher.R;
import com.sollalia.teacher.TestSupport;
import com.sollalia.teacher.tic.activities.RoomSetting;
import com.sollalia.teacher.tic.activities.TICClassMainActivity;
import com.sollalia.teacher.ui.HomeActivity;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A lesson tap opens the classroom, which joins and leaves on back. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomTest {

    /** Home on the Course tab with the permissions granted, once today's lessons are listed. */
    static HomeActivity home() throws Exception {
        // TestSupport.login returns the login activity after the login succeeds. The intent it
        // started is passed unchanged to buildActivity, so HomeActivity gets the same extras.
        Intent intent = shadowOf(TestSupport.login(TestSupport.TEACHER, TestSupport.TEACHER_PWD)).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // Permissions are granted on the application after setup, so they are in place before any
        // lesson is tapped.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK, Manifest.permission.BLUETOOTH,
                Manifest.permission.MODIFY_AUDIO_SETTINGS);
        RecyclerView rv = home.findViewById(R.id.rv_live_courses);
        // The course list fills later. waitUntil checks the condition until at least one row is
        // bound; without this wait, tapLesson would find no children.
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        return home;
    }

    /** Taps the lesson "函数的概念" (room 11001) and returns what the app started, or null. */
    static Intent tapLesson(HomeActivity home) throws Exception {
        RecyclerView rv = home.findViewById(R.id.rv_live_courses);
        // A RecyclerView only creates child views after measure and layout. The 800 by 2000 pixel
        // box lets the rows become children for the loop below.
        rv.measure(0, 0);
        rv.layout(0, 0, 800, 2000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Rows are matched by their title text and every matching row is clicked. If no row
            // matches, nothing starts and the method returns null.
            if (((TextView) rv.getChildAt(i).findViewById(R.id.title)).getText().toString().equals("函数的概念")) {
                rv.getChildAt(i).performClick();
            }
        }
        // Gives the click handler and the login it starts 300 ms to run before the started intent
        // is read.
        TestSupport.idleFor(300);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void lessonTapJoinsTheRoomAndBackLeaves() throws Exception {
        HomeActivity home = home();
        // Two rounds check that leaving clears enough state for the same room to be joined again
        // from the same HomeActivity.
        for (int round = 0; round < 2; round++) {
            Intent intent = tapLesson(home);
            assertEquals(TICClassMainActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(11001, intent.getIntExtra("USER_ROOM", 0));
            ActivityController<TICClassMainActivity> c = Robolectric.buildActivity(TICClassMainActivity.class, intent).setup();
            TICClassMainActivity a = c.get();
            // The join counts as done once the latest toast ends with RoomSetting.roomId and
            // RoomSetting.users holds six entries.
            TestSupport.waitUntil(() -> ("进入课堂成功:" + RoomSetting.roomId).equals(ShadowToast.getTextOfLatestToast())
                    && RoomSetting.users.size() == 6);
            TRTCCloud trtc = TRTCCloud.sharedInstance(a);
            // RoomSetting keeps the room id as a string, so it is parsed before it is compared
            // with the TRTC enter parameters.
            assertEquals(Integer.parseInt(RoomSetting.roomId), trtc.getParams().roomId);
            assertEquals(intent.getStringExtra("USER_ID"), trtc.getParams().userId);
            FrameLayout board = a.findViewById(R.id.board_view_container);
            assertEquals(1, board.getChildCount());
            assertEquals("1/1", ((TextView) a.findViewById(R.id.tv_page)).getText().toString());
            assertEquals("函数的概念", ((TextView) a.findViewById(R.id.tv_room_id)).getText().toString());
            TXCloudVideoView self = a.findViewById(R.id.self_video_view);
            assertTrue(trtc.getLocalView() == self && self.isRendering());
            assertEquals(intent.getStringExtra("USER_ID"), self.getUserId());
            // At this point the video list holds a single item.
            assertEquals(1, ((RecyclerView) a.findViewById(R.id.rv_video_list)).getAdapter().getItemCount());

            a.onBackPressed();
            TestSupport.waitUntil(a::isFinishing);
            // The TRTC parameters are null and the board container is empty only after the
            // remaining lifecycle steps have run, as the next two asserts check.
            c.pause().stop().destroy();
            assertNull(trtc.getParams());
            assertEquals(0, board.getChildCount());
        }
    }

    @Test
    public void failedImLoginShowsToastAndStays() throws Exception {
        HomeActivity home = home();
        // An empty SIGN makes the IM login fail with error 6017. commit writes the value
        // synchronously, before the tap reads it.
        TestSupport.prefs().edit().putString("SIGN", "").commit();
        // Because the login fails, the tap starts no activity.
        assertNull(tapLesson(home));
        ArrayList<View> tip = new ArrayList<>();
        // The failure appears in a dialog as the stored ID followed by the error text, and exactly
        // one view must contain that text.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(tip,
                TestSupport.prefs().getString("ID", "") + ":登录失败, err:6017", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, tip.size());
    }
}
