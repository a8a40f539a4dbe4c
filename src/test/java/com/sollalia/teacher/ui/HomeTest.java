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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: the home tabs by account type. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static HomeActivity home(String account, String pwd) throws Exception {
        Intent intent = shadowOf(TestSupport.login(account, pwd)).getNextStartedActivity();
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    private static void assertTabs(HomeActivity home, int... names) {
        TabLayout tabs = home.findViewById(R.id.bottom_tab_layout);
        assertEquals(names.length, tabs.getTabCount());
        for (int i = 0; i < names.length; i++) {
            TextView text = tabs.getTabAt(i).getCustomView().findViewById(R.id.textview);
            assertEquals(home.getString(names[i]), text.getText().toString());
            // the selector drawable shows the selected tab apart
            assertEquals(i == tabs.getSelectedTabPosition(), tabs.getTabAt(i).getCustomView().findViewById(R.id.imageview).isSelected());
        }
    }

    @Test
    public void teacherGetsThreeTabsAndSelectingOneSwapsTheFragment() throws Exception {
        HomeActivity home = home(TestSupport.TEACHER, TestSupport.TEACHER_PWD);
        assertTabs(home, R.string.course, R.string.message, R.string.my);
        assertTrue(home.mContent instanceof CourseHomeFragment);
        CourseHomeFragment course = (CourseHomeFragment) home.mContent;
        ((TabLayout) home.findViewById(R.id.bottom_tab_layout)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTabs(home, R.string.course, R.string.message, R.string.my);
        assertTrue(home.mContent instanceof MyFragment);
        assertTrue(home.mContent.isVisible());
        assertTrue(course.isHidden());
    }

    @Test
    public void organisationGetsMessageAndMyTabs() throws Exception {
        HomeActivity home = home(TestSupport.ORG, TestSupport.ORG_PWD);
        assertTabs(home, R.string.message, R.string.my);
        assertTrue(home.mContent instanceof MessageFragment);
        assertFalse(home.mContent.isHidden());
    }
}
