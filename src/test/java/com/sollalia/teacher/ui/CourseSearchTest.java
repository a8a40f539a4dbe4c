/*
 * Robolectric tests of CourseSearchActivity, run after a teacher login and with the search field
 * and result list held in fields. An empty keyword is refused with a tip from the search button,
 * and no request is sent when the keyboard's search action is used either. A part of a lesson name
 * finds that lesson, and a word no lesson holds leaves zero rows and shows the empty state. A
 * result tap starts the classroom, and a tap on the field's clear icon empties both the text and
 * the results. List checks reuse CourseHomeTest's rows, text, state and has helpers.
 */
package com.sollalia.teacher.ui;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.sollalia.teacher.R;
import com.sollalia.teacher.TestSupport;
import com.sollalia.teacher.tic.activities.TICClassMainActivity;
import com.sollalia.teacher.weight.ClearEditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching lessons. */
@RunWith(RobolectricTestRunner.class)
public class CourseSearchTest {
    /**
     * Built fresh before each test.
     */
    private CourseSearchActivity search;
    private ClearEditText text;
    private RecyclerView rv;

    @Before
    public void open() throws Exception {
        TestSupport.login(TestSupport.TEACHER, TestSupport.TEACHER_PWD);
        search = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        text = search.findViewById(R.id.et_search_content);
        rv = search.findViewById(R.id.rv_search_courses);
    }

    @Test
    public void keywordIsRequiredAndFindsLessonsByPartOfTheName() throws Exception {
        teacherserver.BackendServer server = TestSupport.startServer();
        // assertSame below compares this exact object after the empty search.
        Object before = server.lastHeaders();
        search.findViewById(R.id.tv_search).performClick();
        assertTrue(CourseHomeTest.dialogSays(search.getString(R.string.please_input_keywords_first)));
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Gives a request time to reach the server.
        TestSupport.idleFor(300);
        assertSame(before, server.lastHeaders());
        // the keyboard's search action
        text.setText("问候");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // One match, laid out so its title can be read.
        CourseHomeTest.rows(rv, 1);
        assertEquals("日常问候", CourseHomeTest.text(rv, 0, R.id.title));
        // the search text, a word no lesson holds: the empty state
        text.setText("zzz");
        search.findViewById(R.id.tv_search).performClick();
        TestSupport.waitUntil(() -> CourseHomeTest.state(rv, 2).getVisibility() == View.VISIBLE);
        assertTrue(CourseHomeTest.has(CourseHomeTest.state(rv, 2), search.getString(R.string.none_lives_search)));
        // The old results are cleared, not just covered by the empty state.
        assertEquals(0, rv.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aResultOpensTheClassroomAndTheClearIconClearsTheResults() throws Exception {
        // A lesson is found from this English keyword, and its room starts with lesson id 3.
        text.setText("greet");
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        CourseHomeTest.rows(rv, 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CourseHomeTest.PERMISSIONS);
        rv.getChildAt(0).performClick();
        TestSupport.waitUntil(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent classroom = shadowOf(search).getNextStartedActivity();
        assertEquals(TICClassMainActivity.class.getName(), classroom.getComponent().getClassName());
        // As on the Course tab, the room is the lesson id followed by the user id.
        assertEquals(Integer.parseInt("3" + TestSupport.prefs().getString("id", "")), classroom.getIntExtra("USER_ROOM", 0));
        // the clear icon shows while there is text; a tap on it clears text and results
        assertNotNull(text.getCompoundDrawables()[2]);
        // A laid-out field gives the touch below real bounds to land in.
        text.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        text.layout(0, 0, 600, 120);
        long now = SystemClock.uptimeMillis();
        // ACTION_UP 5 px from the right edge of the 600 px field lands on the clear icon.
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 595, 60, 0));
        assertEquals("", text.getText().toString());
        // With the text empty, the icon is gone.
        assertNull(text.getCompoundDrawables()[2]);
        assertEquals(0, rv.getAdapter().getItemCount());
    }
}
