/*
 * Robolectric tests of BillActivity against seeded orders, after logging in as the teacher. Each
 * test waits for the first load, then reads the period label, sale count, total and row count. The
 * filter is reached like a real user would reach it: tv_ok starts it for a result with request
 * code 1005, the test builds BillFilterActivity from that exact intent and drives it, and then
 * passes its result back with receiveResult. The static helpers at the end of the file are also
 * used by BillFilterTest.
 */
package com.sollalia.teacher.ui;

import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollalia.teacher.R;
import com.sollalia.teacher.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bills of this month, of an earlier month and of a day range chosen in the filter. */
@RunWith(RobolectricTestRunner.class)
public class BillTest {
    /**
     * The bill screen under test, rebuilt for each test.
     */
    private BillActivity bill;

    @Before
    public void setUp() throws Exception {
        // Logs in as the seeded teacher before the screen is built.
        TestSupport.login(TestSupport.TEACHER, TestSupport.TEACHER_PWD);
        bill = Robolectric.buildActivity(BillActivity.class).setup().get();
        // A non-empty sale count means the first load has been drawn.
        TestSupport.waitUntil(() -> !text(bill, R.id.sale_count).isEmpty());
    }

    @Test
    public void showsThisMonthThenAnEarlierMonth() throws Exception {
        // seed: this month two orders of course 11 ($68.00) and one of course 12 ($52.00)
        assertBills(LocalDate.now().toString().substring(0, 7), "Sales: 3", "$188.00", 2);
        // The first row is course 11: two orders at 68.00 give 136.00. Adding course 12's 52.00
        // gives the screen total of 188.00 over two rows.
        View row = ((RecyclerView) bill.findViewById(R.id.rv_bills)).getChildAt(0);
        assertEquals("High School Maths", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("Sales: 2", ((TextView) row.findViewById(R.id.sale_count)).getText().toString());
        assertEquals("$136.00", ((TextView) row.findViewById(R.id.total_price)).getText().toString());

        BillFilterActivity filter = openFilter();
        NumberPicker month = filter.findViewById(R.id.month);
        // When the wheel stands at its first month, going back one month crosses the year. The
        // year turns back one and the month turns forward eleven rows to the last month. Otherwise
        // one step back is enough.
        if (month.getValue() == month.getMinValue()) {
            scroll(filter.findViewById(R.id.year), 1);
            scroll(month, -11);
        } else {
            scroll(month, 1);
        }
        // Last month has four orders over three courses, hence three rows.
        applyFilter(filter);
        // last month: courses 11, 12, 13, 11
        assertBills(LocalDate.now().minusMonths(1).toString().substring(0, 7), "Sales: 4", "$263.00", 3);
    }

    @Test
    public void showsADayRange() throws Exception {
        // Day mode, with the start one year back and the end turned forward one year. The expected
        // label below joins start and end with " ~ ".
        BillFilterActivity filter = openFilter();
        click(filter, R.id.time);
        touch(filter, R.id.tv_day_start);
        scroll(filter.findViewById(R.id.year), 1);
        touch(filter, R.id.tv_day_end);
        scroll(filter.findViewById(R.id.year), -1);
        // Twelve orders but only three rows, since rows are grouped by course.
        applyFilter(filter);
        // the last year holds all twelve seed orders
        assertBills(LocalDate.now().minusYears(1) + " ~ " + LocalDate.now(), "Sales: 12", "$766.00", 3);
        // the filter opens again on the chosen range
        filter = openFilter();
        // The filter was started from the bill's current state, so both day labels come back as
        // chosen.
        assertEquals(LocalDate.now().minusYears(1).toString(), text(filter, R.id.tv_day_start));
        assertEquals(LocalDate.now().toString(), text(filter, R.id.tv_day_end));
    }

    @Test
    public void aMonthWithoutSalesShowsTheEmptyState() throws Exception {
        // One year back in month mode, a month the seed has no orders for.
        BillFilterActivity filter = openFilter();
        scroll(filter.findViewById(R.id.year), 1);
        applyFilter(filter);
        assertBills(LocalDate.now().minusYears(1).toString().substring(0, 7), "Sales: 0", "$0.00", 0);
        View rv = bill.findViewById(R.id.rv_bills);
        // With no rows the list is hidden, and its parent frame shows the none_bills text instead.
        assertEquals(View.GONE, rv.getVisibility());
        assertTrue(BillFilterTest.shows((View) rv.getParent(), bill.getString(R.string.none_bills)));
    }

    /**
     * Waits on the sale count because it changes when a load arrives. The short idle then lets the
     * other views update before they are read.
     */
    private void assertBills(String period, String count, String total, int rows) throws Exception {
        TestSupport.waitUntil(() -> count.equals(text(bill, R.id.sale_count)));
        TestSupport.idleFor(100);
        assertEquals(period, text(bill, R.id.tv_time_month));
        assertEquals(total, text(bill, R.id.total_price));
        assertEquals(rows, ((RecyclerView) bill.findViewById(R.id.rv_bills)).getAdapter().getItemCount());
    }

    private BillFilterActivity openFilter() {
        click(bill, R.id.tv_ok);
        ShadowActivity.IntentForResult started = shadowOf(bill).getNextStartedActivityForResult();
        assertEquals(1005, started.requestCode);
        // Building from the started intent hands the filter whatever extras the bill screen put in
        // it.
        return Robolectric.buildActivity(BillFilterActivity.class, started.intent).setup().get();
    }

    private void applyFilter(BillFilterActivity filter) {
        click(filter, R.id.tv_ok);
        // RESULT_OK is the inherited Activity constant.
        assertEquals(BillFilterActivity.RESULT_OK, shadowOf(filter).getResultCode());
        // Delivers the filter's result intent as the bill's activity result. Robolectric matches
        // it to the pending request through the request intent's component.
        shadowOf(bill).receiveResult(new Intent(bill, BillFilterActivity.class), BillFilterActivity.RESULT_OK, shadowOf(filter).getResultIntent());
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Idles the main looper before the click so earlier posts have run, and after it so the
     * click's effects are in place.
     */
    static void click(android.app.Activity a, int id) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void touch(android.app.Activity a, int id) {
        // A single ACTION_DOWN at 0,0 is enough for listeners that react to a touch starting.
        a.findViewById(id).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /** Turns a wheel by whole rows, positive steps back. */
    static void scroll(NumberPicker wheel, int steps) {
        // Each step scrolls a third of the wheel's height plus one pixel, a little more than one
        // of its three rows. With a height of 300, a step is 101 px.
        for (int i = 0; i < Math.abs(steps); i++) {
            wheel.scrollBy(0, Integer.signum(steps) * (wheel.getHeight() / 3 + 1));
        }
    }
}
