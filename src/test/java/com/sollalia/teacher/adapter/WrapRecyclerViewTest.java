/*
 * Checks two list pieces under Robolectric. The first test wraps a plain adapter over the items
 * list in a WrapRecyclerView, adds two headers and a footer, and reads the laid-out rows as one
 * string of letters. Order, inner inserts and removals all show up in a single comparison that
 * way. The second test builds RecyclerViewAdapter instances from beans that differ only in their
 * group, and asks which positions start a group.
 */
package com.sollalia.teacher.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sollalia.teacher.bean.CourseDetail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The list widgets: rows around a wrapped adapter, and where a sticky group header starts. */
@RunWith(RobolectricTestRunner.class)
public class WrapRecyclerViewTest {
    /**
     * A mutable instance list, fresh for each test, so the test can insert into it behind the
     * adapter's back and then notify.
     */
    private final List<String> items = new ArrayList<>(Arrays.asList("a", "b"));

    private static TextView row(String text) {
        TextView v = new TextView(RuntimeEnvironment.getApplication());
        v.setText(text);
        return v;
    }

    /** The rows as laid out, top to bottom. */
    private static String rows(RecyclerView rv) {
        // A fixed 400 by 2000 size leaves room for every row, so each one is laid out as a child
        // and read by the loop.
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 400, 2000);
        StringBuilder sb = new StringBuilder();
        // With a vertical LinearLayoutManager, the children are in adapter order after a full
        // layout, which gives the top-to-bottom string.
        for (int i = 0; i < rv.getChildCount(); i++) {
            sb.append(((TextView) rv.getChildAt(i)).getText());
        }
        return sb.toString();
    }

    @Test
    public void headersBeforeAndFootersAfterTheItems() {
        RecyclerView.Adapter<RecyclerView.ViewHolder> inner = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(row("")) {
                };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(items.get(position));
            }

            public int getItemCount() {
                return items.size();
            }
        };
        WrapRecyclerView rv = new WrapRecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        // Without an animator, removed views are not kept as children while they animate out, so
        // rows sees only live rows.
        rv.setItemAnimator(null);
        rv.setAdapter(inner);
        View h = row("H"), f = row("F");
        rv.addHeaderView(h);
        rv.addHeaderView(row("I"));
        rv.addFooterView(f);
        assertEquals("HIabF", rows(rv));
        // the wrapped adapter's insert lands after the headers
        items.add(0, "z");
        // The inner adapter reports position 0, and the wrapped list must show that item at
        // position 2, after the two headers.
        inner.notifyItemInserted(0);
        assertEquals("HIzabF", rows(rv));
        rv.removeHeaderView(h);
        rv.removeFooterView(f);
        assertEquals("Izab", rows(rv));
    }

    private static Bean bean(String group) {
        // The lesson is left empty; only the group string varies between cases.
        return new Bean(new CourseDetail.CourseInfoBean.CourseUnionsBean.LessonsBean(), group);
    }

    @Test
    public void aRowStartsAGroupWhenItsUnionDiffersFromThePreviousRow() {
        // A lone row is a group start, since there is no previous row to match.
        assertTrue(new RecyclerViewAdapter(null, Arrays.asList(bean("A")), false, null).isItemHeader(0));
        RecyclerViewAdapter adapter = new RecyclerViewAdapter(null, Arrays.asList(bean("A"), bean("A"), bean("B"), bean("A")), false, null);
        assertTrue(adapter.isItemHeader(0));
        assertFalse(adapter.isItemHeader(1));
        assertTrue(adapter.isItemHeader(2));
        // A returns after B and starts a group again, so each row is compared only with the row
        // just before it.
        assertTrue(adapter.isItemHeader(3));
    }
}
