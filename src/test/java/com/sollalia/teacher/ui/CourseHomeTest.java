/*
 * Robolectric tests of the Course tab on HomeActivity, plus static helpers that CourseSearchTest
 * shares. rows waits for a number of adapter items and then lays out the RecyclerView so its
 * children can be read. state picks the loading frame's children by index, and dialogSays and has
 * look for text in the latest tip dialog or anywhere under a view. The tests cover the lesson list
 * and the cached nickname, the loading and error states with a retry, and a lesson tap: refused
 * permissions show a tip and start nothing, while granted permissions start the classroom with the
 * room and IM credentials.
 */
package com.sollalia.teacher.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollalia.teacher.R;
import com.sollalia.teacher.TestSupport;
import com.sollalia.teacher.tic.activities.TICClassMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Course tab's list, its states and a lesson tap, up to the IM login. */
@RunWith(RobolectricTestRunner.class)
public class CourseHomeTest {
    /**
     * Granted to the application before a lesson tap, so the classroom can start without a
     * permission request.
     */
    static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK, Manifest.permission.BLUETOOTH,
            Manifest.permission.MODIFY_AUDIO_SETTINGS};

    /** Waits for n rows and lays them out. */
    static RecyclerView rows(RecyclerView rv, int n) throws Exception {
        // Waits for the adapter count, then measures and lays out at 1080 by 1920. Without that
        // layout getChildAt would find no rows.
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == n);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    static String text(RecyclerView rv, int row, int id) {
        // row counts laid-out children, which match adapter positions only while the list is not
        // scrolled.
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** The LoadingController frame's child: 0 the list, 1 loading, 2 the state view. */
    static View state(RecyclerView rv, int child) {
        return ((ViewGroup) rv.getParent()).getChildAt(child);
    }

    /** The app's toasts are tip dialogs. */
    static boolean dialogSays(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d.isShowing() && has(d.getWindow().getDecorView(), text);
    }

    static boolean has(View v, String text) {
        // Unlike BillFilterTest.find this visits the whole tree and ORs every match, so a match
        // anywhere returns true.
        boolean found = v instanceof TextView && text.equals(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found |= has(((ViewGroup) v).getChildAt(i), text);
        }
        return found;
    }

    private static Intent login() throws Exception {
        // Uses the intent the login screen started, so home gets the extras login put in it.
        return shadowOf(TestSupport.login(TestSupport.TEACHER, TestSupport.TEACHER_PWD)).getNextStartedActivity();
    }

    @Test
    public void listsTodaysLessonsCachesTheRealNameAndOpensSearch() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, login()).setup().get();
        RecyclerView rv = rows(home.findViewById(R.id.rv_live_courses), 3);
        // Checks the three seeded lesson titles in order.
        assertEquals("函数的概念 函数的图像 日常问候", text(rv, 0, R.id.title) + " " + text(rv, 1, R.id.title) + " " + text(rv, 2, R.id.title));
        String time = text(rv, 0, R.id.time);
        // Start and end each have two-digit month-day and hour:minute groups, with two spaces
        // between the parts.
        assertTrue(time, time.matches("Start: \\d\\d-\\d\\d \\d\\d:\\d\\d  End: \\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // Loading the list stores the real name in preferences under nickname.
        assertEquals("王林", TestSupport.prefs().getString("nickname", ""));
        home.findViewById(R.id.btn_search).performClick();
        assertEquals(CourseSearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // ButterKnife's click debouncing enables clicks again on this idle (also for later tests)
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void failedLoadShowsTheErrorStateAndRetryLoadsAgain() throws Exception {
        teacherserver.BackendServer server = TestSupport.startServer();
        Intent intent = login();
        RecyclerView rv;
        // the server holds its answers until the app's 10 s read timeout fails the calls
        synchronized (server) {
            rv = Robolectric.buildActivity(HomeActivity.class, intent).setup().get().findViewById(R.id.rv_live_courses);
            // The loading view shows at once.
            assertEquals(View.VISIBLE, state(rv, 1).getVisibility());
            // 10.5 s of clock moves past the 10 s timeout.
            TestSupport.idleFor(10500);
            TestSupport.waitUntil(() -> state(rv, 2).getVisibility() == View.VISIBLE);
        }
        assertTrue(has(state(rv, 2), RuntimeEnvironment.getApplication().getString(R.string.load_fail)));
        // Tapping the error state retries. The server's lock has been released, so the second load
        // answers with three rows.
        state(rv, 2).performClick();
        assertEquals(View.VISIBLE, state(rv, 1).getVisibility());
        assertEquals(View.VISIBLE, rows(rv, 3).getVisibility());
    }

    @Test
    public void lessonTapAsksPermissionsUpdatesItsRoomAndLogsInToIm() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, login()).setup().get();
        RecyclerView rv = rows(home.findViewById(R.id.rv_live_courses), 3);
        ShadowActivity shadow = shadowOf(home);
        // The first tap asks for permissions.
        rv.getChildAt(0).performClick();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Drops one pending start, so the null check below only sees what follows the refusal.
        shadow.getNextStartedActivity();
        int[] refused = new int[request.requestedPermissions.length];
        // -1 is PackageManager.PERMISSION_DENIED for every permission asked.
        java.util.Arrays.fill(refused, -1);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, refused);
        assertTrue(dialogSays(home.getString(R.string.perssion_fail)));
        assertNull(shadow.getNextStartedActivity());
        // granted: lesson 2 has no room yet, the server stores one first
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        rv.getChildAt(1).performClick();
        // Waits until the classroom start is queued, after the room is stored.
        TestSupport.waitUntil(() -> shadow.peekNextStartedActivity() != null);
        String id = TestSupport.prefs().getString("id", "");
        // The room id is the lesson id followed by the user id: lesson 2 and id 7 give 27.
        assertEquals("2" + id, TestSupport.startServer().lessonRoom(2));
        Intent classroom = shadow.getNextStartedActivity();
        assertEquals(TICClassMainActivity.class.getName(), classroom.getComponent().getClassName());
        // The default x makes a missing preference fail, unless the extra happens to be x too.
        assertEquals(TestSupport.prefs().getString("ID", "x"), classroom.getStringExtra("USER_ID"));
        assertEquals(TestSupport.prefs().getString("SIGN", "x"), classroom.getStringExtra("USER_SIG"));
        // The same room, as an int extra.
        assertEquals(Integer.parseInt("2" + id), classroom.getIntExtra("USER_ROOM", 0));
    }
}
