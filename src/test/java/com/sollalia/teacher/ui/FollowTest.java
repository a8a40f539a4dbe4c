/*
 * Robolectric tests of FollowActivity, opened after logging in with a given account. For the
 * teacher it checks head pictures and the default head when a row is reused. It pages through
 * followers by scrolling to the end, reading SmartRefreshLayout's private noMoreData and mListener
 * fields by reflection, and refreshes back to the first page. For the organisation, which has no
 * followers, it checks the empty state view, then the error text set by showError and the retry a
 * tap on that view starts.
 */
package com.sollalia.teacher.ui;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sollalia.teacher.R;
import com.sollalia.teacher.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The follower list shows heads from the picture host, pages by ten, refreshes back to page one and shows its states. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    private static FollowActivity open(String account, String pwd) throws Exception {
        TestSupport.login(account, pwd);
        return Robolectric.buildActivity(FollowActivity.class).setup().get();
    }

    @Test
    public void pagesThroughAllFollowersThenNoMoreDataAndRefreshesToPageOne() throws Exception {
        FollowActivity a = open(TestSupport.TEACHER, TestSupport.TEACHER_PWD);
        RecyclerView rv = a.findViewById(R.id.rv_follows);
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);
        // Waits until the first rows are laid out.
        TestSupport.waitUntil(() -> rv.getChildCount() > 0);
        ImageView head = rv.getChildAt(0).findViewById(R.id.head_img);
        // Picasso batches its answers on a delayed message: the clock has to move for the picture to arrive
        TestSupport.waitUntil(() -> {
            // Each poll moves the clock 100 ms so delayed deliveries can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return head.getDrawable() != null;
        });
        // the row reused for a follower without an icon drops Zhang Wei's head for the default one
        Drawable zhang = head.getDrawable();
        // Rebinds the first on-screen holder in place with the data of position 1.
        rv.getAdapter().bindViewHolder(rv.getChildViewHolder(rv.getChildAt(0)), 1);
        TestSupport.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // A different drawable object means the new binding replaced the picture.
            return head.getDrawable() != null && head.getDrawable() != zhang;
        });
        // Pages of ten give 10 and then 20. The third page brings 3, giving 23, and only then is
        // noMoreData set.
        for (int count : new int[]{10, 20, 23}) {
            TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == count);
            assertEquals(count == 23, ReflectionHelpers.getField(refresh, "noMoreData"));
            // Scrolling far past the end triggers the next page load.
            rv.scrollBy(0, 100000);
        }
        // Extra time in which an unwanted further page would show up. The count must stay at 23.
        TestSupport.idleFor(500);
        assertEquals(23, rv.getAdapter().getItemCount());
        // A fresh holder bound at position 12, outside the laid-out rows, shows the unkonwn text
        // as its name.
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(holder, 12);
        assertEquals(a.getString(R.string.unkonwn), ((TextView) holder.itemView.findViewById(R.id.name)).getText().toString());

        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        TestSupport.waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        // A refresh resets the no-more-data flag.
        assertFalse(ReflectionHelpers.getField(refresh, "noMoreData"));
    }

    @Test
    public void noFollowersShowsEmptyAndAnErrorRetries() throws Exception {
        FollowActivity a = open(TestSupport.ORG, TestSupport.ORG_PWD);
        // Positional: the frame around the refresh layout holds the state view at child 2, whose
        // child 1 is the message text.
        ViewGroup frame = (ViewGroup) a.findViewById(R.id.refreshLayout).getParent();
        View state = frame.getChildAt(2);
        TextView message = (TextView) ((ViewGroup) state).getChildAt(1);
        TestSupport.waitUntil(() -> state.getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.none_follows), message.getText().toString());

        // The argument does not appear in the text; the state view shows load_fail.
        a.showError("boom");
        assertEquals(a.getString(R.string.load_fail), message.getText().toString());
        state.performClick();
        // Child 1 of the frame is the loading view, shown during the retry.
        assertEquals(View.VISIBLE, frame.getChildAt(1).getVisibility());
        TestSupport.waitUntil(() -> state.getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.none_follows), message.getText().toString());
    }
}
