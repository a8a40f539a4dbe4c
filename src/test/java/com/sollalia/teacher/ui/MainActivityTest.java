/*
 * Tests MainActivity's lesson list and course grid and the course detail it opens.
 * lessonsOfFirstCourse logs in as the teacher, waits for both lists, taps the first course and
 * returns the detail's lesson RecyclerView. The first two tests start from that list to check the
 * unit grouping, the pinned header and entry into a classroom. The third drives the grid's
 * loading, error and empty states by hand.
 */
package com.sollalia.teacher.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollalia.teacher.R;
import com.sollalia.teacher.TestSupport;
import com.sollalia.teacher.adapter.RecyclerViewAdapter;
import com.sollalia.teacher.tic.activities.TICClassMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's lessons and courses; a course's detail lists its lessons under their unions. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** LoadingController's frame round the grid: 0 the grid, 1 loading, 2 the state view. */
    private static View state(MainActivity main, int child) {
        // The grid's parent is the frame; child indices follow the order given above.
        return ((ViewGroup) main.findViewById(R.id.grid_my_course).getParent()).getChildAt(child);
    }

    private static RecyclerView lessonsOfFirstCourse() throws Exception {
        TestSupport.login(TestSupport.TEACHER, TestSupport.TEACHER_PWD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView live = main.findViewById(R.id.rv_tolive);
        GridView grid = main.findViewById(R.id.grid_my_course);
        // Both lists load asynchronously; the test waits until each holds its 3 items.
        TestSupport.waitUntil(() -> live.getAdapter().getItemCount() == 3 && grid.getAdapter().getCount() == 3);
        // A cell is built through the adapter and clicked directly, so no layout pass is needed.
        grid.getAdapter().getView(0, null, grid).performClick();
        // The detail is built from the intent MainActivity just started, carrying the chosen
        // course.
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Functions and sequences, step by step.", ((TextView) detail.findViewById(R.id.tv_intro)).getText().toString());
        return detail.findViewById(R.id.rv_course_dir);
    }

    @Test
    public void showsLessonsAndCoursesAndACourseOpensItsLessonsByUnion() throws Exception {
        RecyclerView dir = lessonsOfFirstCourse();
        RecyclerViewAdapter lessons = (RecyclerViewAdapter) dir.getAdapter();
        // course 11: lessons 1 and 2 in unit 1, lesson 4 in unit 2
        assertEquals(3, lessons.getItemCount());
        // Row 1 is the second lesson of unit 1, so its group name is still unit 1.
        assertEquals("Unit 1 Functions", lessons.getGroupName(1));
        assertEquals("Unit 2 Sequences", lessons.getGroupName(2));
        // Only the first row of each unit is a header: rows 0 and 2 here.
        assertTrue(lessons.isItemHeader(0) && !lessons.isItemHeader(1) && lessons.isItemHeader(2));
        // The single decoration draws the pinned unit header.
        assertEquals(1, dir.getItemDecorationCount());
        assertEquals(View.VISIBLE, dir.getVisibility());

        // scrolled to the end, the last row is the first visible one under the pinned header
        ((LinearLayoutManager) dir.getLayoutManager()).scrollToPositionWithOffset(2, 0);
        // A 10 px tall viewport holds at most one row, so the scroll position decides which row is
        // first.
        dir.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        dir.layout(0, 0, 480, 10);
        assertEquals(2, ((LinearLayoutManager) dir.getLayoutManager()).findFirstVisibleItemPosition());
        // Drawing runs the decoration's drawing against the scrolled layout.
        dir.draw(new Canvas(Bitmap.createBitmap(480, 10, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void aWhiteboardLessonEntersItsClassroom() throws Exception {
        RecyclerView dir = lessonsOfFirstCourse();
        // Both permissions are granted before the tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        dir.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The list's context is the detail activity the helper built but did not return.
        CourseDetailActivity detail = (CourseDetailActivity) dir.getContext();
        // The start may come after an asynchronous step, so the test polls instead of checking
        // once.
        TestSupport.waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(TICClassMainActivity.class.getName(), intent.getComponent().getClassName());
        // lesson 1 + the teacher's id 1001
        assertEquals(11001, intent.getIntExtra("USER_ROOM", 0));
    }

    @Test
    public void gridShowsLoadingThenErrorOrEmptyAndSettingsOpen() throws Exception {
        TestSupport.login(TestSupport.ORG, TestSupport.ORG_PWD);
        // Only create() runs at first, so the grid is still in its loading state.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity main = c.get();
        assertEquals(View.VISIBLE, state(main, 1).getVisibility());
        // An empty message is enough to switch to the state view.
        main.showNetFailed("");
        assertEquals(View.VISIBLE, state(main, 2).getVisibility());
        // The activity is resumed and made visible before the state view is tapped.
        c.start().resume().visible();
        // Tapping the state view loads the grid again.
        state(main, 2).performClick();
        // the organisation has no courses of its own
        TextView message = (TextView) ((ViewGroup) state(main, 2)).getChildAt(1);
        // The org's empty list ends on the none_lives text in the state view's second child, with
        // the grid hidden.
        TestSupport.waitUntil(() -> main.getString(R.string.none_lives).equals(message.getText().toString()));
        assertEquals(View.GONE, state(main, 0).getVisibility());
        main.findViewById(R.id.iv_setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
