/*
 * Robolectric tests of BillFilterActivity, driven through BillTest's static helpers: click and
 * touch views, turn NumberPicker wheels and read labels. Each test builds the filter from an
 * intent carrying filter_by_month and ex_date_month, and sometimes ex_date_start and ex_date_end.
 * It switches between month and day mode with the time view and sets a day by touching its label
 * and then turning the year wheel. A refused OK leaves the activity open and shows a tip dialog
 * with choose_right_time, which the local helpers find by walking the dialog's view tree. An
 * accepted OK finishes with RESULT_OK and the chosen dates as extras.
 */
package com.sollalia.teacher.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollalia.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Date;

import static com.sollalia.teacher.ui.BillTest.click;
import static com.sollalia.teacher.ui.BillTest.scroll;
import static com.sollalia.teacher.ui.BillTest.text;
import static com.sollalia.teacher.ui.BillTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bill filter's rules: a day range needs a start and an end, the start not after the end. */
@RunWith(RobolectricTestRunner.class)
public class BillFilterTest {

    /**
     * Opens in month mode with now as the month, so the month label starts at the current year and
     * month.
     */
    private BillFilterActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BillFilterActivity.class)
                .putExtra("filter_by_month", true).putExtra("ex_date_month", new Date());
        // setup() drives the activity through create, start and resume, so its views are bound and
        // can be clicked at once.
        return Robolectric.buildActivity(BillFilterActivity.class, intent).setup().get();
    }

    @Test
    public void dayRangeNeedsStartNotAfterEnd() {
        BillFilterActivity filter = open();
        // An ISO date in yyyy-MM-dd form cut to its first seven characters gives yyyy-MM, the form
        // the month label is expected to use.
        assertEquals(LocalDate.now().toString().substring(0, 7), text(filter, R.id.tv_time_month));
        // The time view switches to day mode: the month row goes away and the day row shows.
        click(filter, R.id.time);
        assertEquals(View.GONE, filter.findViewById(R.id.ll_by_month).getVisibility());
        assertEquals(View.VISIBLE, filter.findViewById(R.id.day).getVisibility());
        // Neither day is set yet, so OK must be refused.
        assertRefused(filter);

        // Touching the start label makes the year wheel set the start; one step back moves it one
        // year earlier with the same month and day.
        touch(filter, R.id.tv_day_start);
        scroll(filter.findViewById(R.id.year), 1);
        assertEquals(LocalDate.now().minusYears(1).toString(), text(filter, R.id.tv_day_start));
        assertRefused(filter);

        // The end is set two years back, one year before the start, so the range is still refused.
        touch(filter, R.id.tv_day_end);
        scroll(filter.findViewById(R.id.year), 1);
        assertEquals(LocalDate.now().minusYears(2).toString(), text(filter, R.id.tv_day_end));
        assertRefused(filter);

        // equal dates are a valid range
        scroll(filter.findViewById(R.id.year), -1);
        // The end was turned one row forward to one year back, equal to the start, and this time
        // OK is accepted.
        click(filter, R.id.tv_ok);
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // The default of true means the assertion only passes if the filter wrote filter_by_month
        // as false.
        assertFalse(shadowOf(filter).getResultIntent().getBooleanExtra("filter_by_month", true));
        assertEquals(shadowOf(filter).getResultIntent().getSerializableExtra("ex_date_start"),
                shadowOf(filter).getResultIntent().getSerializableExtra("ex_date_end"));
    }

    @Test
    public void dayModeSwitchedToMonthReturnsTheCallersMonthAndTwoToastsBothClose() {
        // The epoch is used as the caller's month so it can be told apart from today. As the end
        // date it also falls before the start, which is now.
        Date month = new Date(0);
        BillFilterActivity filter = Robolectric.buildActivity(BillFilterActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BillFilterActivity.class).putExtra("filter_by_month", false).putExtra("ex_date_month", month)
                .putExtra("ex_date_start", new Date()).putExtra("ex_date_end", month)).setup().get();
        // the start after the end: each OK is refused with a toast, and both toasts close after 1.5 s
        click(filter, R.id.tv_ok);
        // The second OK is pressed while the first toast may still be showing, so two tip dialogs
        // are open at the same time.
        click(filter, R.id.tv_ok);
        // Moves the main looper's clock 1.5 s forward so the delayed dismissals run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Checks every dialog shown so far in the test, which covers both toasts.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing());
        }
        // Back in month mode, the start and end the caller passed no longer matter.
        click(filter, R.id.time);
        click(filter, R.id.tv_ok);
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        // The returned month is the caller's epoch date, not today.
        assertEquals(month, shadowOf(filter).getResultIntent().getSerializableExtra("ex_date_month"));
    }

    @Test
    public void backReturnsNothing() {
        BillFilterActivity filter = open();
        // Changes the month selection, which back must throw away.
        scroll(filter.findViewById(R.id.month), 1);
        click(filter, R.id.btn_back);
        assertTrue(filter.isFinishing());
        // No result was set, so the result code stays at RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(filter).getResultCode());
    }

    /**
     * Expects the filter to stay open and the latest dialog to show the wrong-time text.
     * Dismissing it means a later call cannot pass on this old dialog if no new one appears.
     */
    private static void assertRefused(BillFilterActivity filter) {
        click(filter, R.id.tv_ok);
        assertFalse(filter.isFinishing());
        assertTrue(dialogShows(filter.getString(R.string.choose_right_time)));
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** The latest dialog is showing with text (the app's toasts are tip dialogs). */
    static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Short-circuits on no dialog or a hidden one before reading its window.
        return d != null && d.isShowing() && shows(d.getWindow().getDecorView(), text);
    }

    /**
     * True when find finds a TextView showing exactly this text anywhere under v.
     */
    static boolean shows(View v, String text) {
        return find(v, text) != null;
    }

    /** The view under v that shows text. */
    static View find(View v, String text) {
        // Searches depth-first in pre-order and returns the first exact match, or null.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        // The instanceof check in the loop condition ends the loop at once for leaf views.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
