/*
 * Robolectric tests of HomeActivity's bottom tabs for each account type, with home built from the
 * intent the login screen started. The tabs helper gives each tab's text and marks the tab whose
 * icon is selected with an asterisk. For the teacher it checks three tabs, that selecting Me shows
 * MyFragment and hides the course fragment, and that a recreated activity holds a single fragment
 * in the container. For the organisation it checks that only Message and Me appear, with Message
 * shown first.
 */
package com.sollalia.teacher.ui;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.sollalia.teacher.R;
import com.sollalia.teacher.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tabs by account type. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static HomeActivity home(String account, String pwd) throws Exception {
        Intent intent = shadowOf(TestSupport.login(account, pwd)).getNextStartedActivity();
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /** Tab texts in order; only the selected tab's icon is in the selected state. */
    private static String tabs(TabLayout tabs) {
        // For example, "Course* Message Me ": the selected tab ends in "* " and every other tab in
        // a space.
        String s = "";
        for (int i = 0; i < tabs.getTabCount(); i++) {
            s += ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.textview)).getText()
                    + (tabs.getTabAt(i).getCustomView().findViewById(R.id.imageview).isSelected() ? "* " : " ");
        }
        return s;
    }

    @Test
    public void teacherGetsThreeTabsAndATabShowsItsFragment() throws Exception {
        HomeActivity home = home(TestSupport.TEACHER, TestSupport.TEACHER_PWD);
        TabLayout tabs = home.findViewById(R.id.bottom_tab_layout);
        assertEquals("Course* Message Me ", tabs(tabs));
        // Kept so it can be checked after the switch; it must be hidden, not removed.
        CourseHomeFragment course = (CourseHomeFragment) home.mContent;
        tabs.getTabAt(2).select();
        // Idles so the fragment transaction commits before the fragments are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Course Message Me* ", tabs(tabs));
        assertTrue(home.mContent instanceof MyFragment && home.mContent.isVisible());
        assertTrue(course.isHidden());

        // recreated with a saved state, as after a rotation, the container holds the new first tab alone
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one fragment in home_container means restoring the state did not leave a second
        // one behind.
        assertEquals(1, again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.home_container).count());
        assertTrue(again.mContent.isVisible());
    }

    @Test
    public void organisationGetsMessageAndMyTabs() throws Exception {
        HomeActivity home = home(TestSupport.ORG, TestSupport.ORG_PWD);
        assertEquals("Message* Me ", tabs(home.findViewById(R.id.bottom_tab_layout)));
        assertTrue(home.mContent instanceof MessageFragment && home.mContent.isVisible());
    }
}
