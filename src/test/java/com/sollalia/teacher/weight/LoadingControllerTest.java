/*
 * Checks that LoadingController wraps the list view in a new frame inside the list's old parent,
 * and that each state shows exactly one of three children: the list, a loading view, or a state
 * view. shown() writes the visibility of the three children as digits, adds the state view's image
 * resource id and message, and taps the state view so its retry listener can run. Error and
 * network error share one image and message, and so do empty and building. Only the taps in the
 * two error states invoke a listener here, which the final "error net " shows.
 */
package com.sollalia.teacher.weight;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalia.teacher.R;
import com.sollalia.teacher.weight.loading.LoadingController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoadingControllerTest {
    private ViewGroup frame;
    private final StringBuilder retries = new StringBuilder();

    /** Which of list, loading and state view shows, the state's image and message; then a tap on the state view. */
    private String shown() {
        String s = "";
        // For example, "010" means only child 1, the loading view, is visible.
        for (int i = 0; i < 3; i++) s += frame.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
        ViewGroup state = (ViewGroup) frame.getChildAt(2);
        if (state.getVisibility() == View.VISIBLE) {
            s += " " + shadowOf(((ImageView) state.getChildAt(0)).getDrawable()).getCreatedFromResId()
                    + " " + ((TextView) state.getChildAt(1)).getText();
            // The tap fires whatever retry listener the current state has, and retries records it.
            state.performClick();
        }
        return s;
    }

    @Test
    public void showsEachStateWithItsImageMessageAndRetry() {
        Context c = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(c);
        View list = new View(c);
        parent.addView(list);
        LoadingController lc = new LoadingController.Builder(c, list)
                .setErrorMessage("failed").setErrorImageResoruce(R.mipmap.load_failed)
                .setEmptyMessage("nothing").setEmptyViewImageResource(R.mipmap.no_data2)
                .setOnErrorRetryClickListener(() -> retries.append("error "))
                .setOnNetworkErrorRetryClickListener(() -> retries.append("net "))
                .build();
        // build() moves the list into a new frame, and that frame's parent is the original
        // FrameLayout.
        frame = (ViewGroup) list.getParent();
        assertEquals(parent, frame.getParent());
        lc.showLoading();
        assertEquals("010", shown());
        lc.showError();
        assertEquals("001 " + R.mipmap.load_failed + " failed", shown());
        lc.showNetworkError();
        assertEquals("001 " + R.mipmap.load_failed + " failed", shown());
        lc.showEmpty();
        assertEquals("001 " + R.mipmap.no_data2 + " nothing", shown());
        lc.showBuilding();
        assertEquals("001 " + R.mipmap.no_data2 + " nothing", shown());
        assertEquals("error net ", retries.toString());
        lc.showNormal();
        assertEquals("100", shown());
    }
}
