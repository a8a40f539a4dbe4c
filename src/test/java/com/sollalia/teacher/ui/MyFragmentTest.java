/*
 * Tests the My tab for a teacher account and for an organisation account. home() logs in, builds
 * HomeActivity from the intent login started and selects the tab, which is index 2 for the teacher
 * and 1 for the organisation. The helpers read views from home.mContent's view, and opened() taps
 * a view and returns the intent it starts. The organisation test also checks toast timing and that
 * answers arriving after the fragment is removed are dropped.
 */
package com.sollalia.teacher.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.sollalia.teacher.R;
import com.sollalia.teacher.TestSupport;
import com.sollalia.teacher.bean.OrgInfo;
import com.sollalia.teacher.bean.PageResult;
import com.sollalia.teacher.tic.activities.TICClassMainActivity;
import com.tencent.liteav.liveroom.ui.audience.TCAudienceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The My tab of a teacher and of an organisation, and where its rows lead. */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /** Logs in, opens home as login started it and selects the tab. */
    static HomeActivity home(String account, String pwd, int tab) throws Exception {
        // The intent login started carries whatever HomeActivity expects on entry.
        Intent intent = shadowOf(TestSupport.login(account, pwd)).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        ((TabLayout) home.findViewById(R.id.bottom_tab_layout)).getTabAt(tab).select();
        // Gives the tab switch 100 ms so mContent is the selected fragment with its view created.
        TestSupport.idleFor(100);
        return home;
    }

    private static View view(HomeActivity home, int id) {
        // Looks only inside the current fragment's view, not the whole activity.
        return home.mContent.getView().findViewById(id);
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) view(home, id)).getText().toString();
    }

    private static Intent opened(HomeActivity home, int id) throws Exception {
        view(home, id).performClick();
        // The start may follow an asynchronous request, so the test polls for it.
        TestSupport.waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        // Popping the intent leaves the shadow empty for the next opened() call.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void teacherSeesInfoAndFollowersAndEveryRowOpensItsScreen() throws Exception {
        HomeActivity home = home(TestSupport.TEACHER, TestSupport.TEACHER_PWD, 2);
        // The profile and the follower count come from separate requests, so the test waits for
        // both.
        TestSupport.waitUntil(() -> text(home, R.id.tv_follows).equals("Followers: 23") && !text(home, R.id.user_name).isEmpty());
        assertEquals("王林", text(home, R.id.user_name));
        assertEquals("Maths and English teacher, ten years in class.", text(home, R.id.tv_info));
        assertEquals(FollowActivity.class.getName(), opened(home, R.id.tv_follows).getComponent().getClassName());
        assertEquals(BillActivity.class.getName(), opened(home, R.id.ll_bill).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), opened(home, R.id.ll_setting).getComponent().getClassName());
        // Tapping the head image opens a classroom in room 625.
        Intent classroom = opened(home, R.id.head_img);
        assertEquals(TICClassMainActivity.class.getName(), classroom.getComponent().getClassName());
        assertEquals(625, classroom.getIntExtra("USER_ROOM", 0));
        // The user name row's intent is used to build the audience screen, whose first content
        // child must name room 581.
        TCAudienceActivity audience = Robolectric.buildActivity(TCAudienceActivity.class, opened(home, R.id.user_name)).setup().get();
        assertTrue(((TextView) ((ViewGroup) audience.findViewById(android.R.id.content)).getChildAt(0)).getText().toString().contains("Room 581"));
    }

    @Test
    public void organisationSeesItsNameAndNoBillRow() throws Exception {
        HomeActivity home = home(TestSupport.ORG, TestSupport.ORG_PWD, 1);
        TestSupport.waitUntil(() -> !text(home, R.id.user_name).isEmpty() && text(home, R.id.tv_follows).equals("Followers: 0"));
        assertEquals("Star River School", text(home, R.id.user_name));
        assertEquals("A school for languages and science.", text(home, R.id.tv_info));
        // An organisation account hides the bill row.
        assertEquals(View.GONE, view(home, R.id.ll_bill).getVisibility());

        // two toasts in a row both close after 1.5 s
        MyFragment my = (MyFragment) home.mContent;
        my.showToast("one");
        my.showToast("two");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing());
        }
        // answers that arrive after the tab's views are gone are dropped
        home.getSupportFragmentManager().beginTransaction().remove(my).commitNow();
        // Removed with commitNow, the fragment has no view left; the test passes only if these
        // calls do not throw.
        my.showOrgInfo(new OrgInfo());
        my.showFollows(new PageResult<>());
    }
}
