/*
 * Tests SuggestionActivity's feedback form with its photo grid, each picture uploaded as soon as
 * it is chosen. setUp logs in, writes a small picture to the public Pictures folder and builds the
 * activity. One test picks the picture through the image selector and sends feedback to the
 * server; the other feeds a selector result by hand and follows the photo cell through uploading,
 * failed, retried, done and removed. The grid always ends with the add cell, so a single photo
 * sits at index 0 of 2.
 */
package com.sollalia.teacher.ui;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.sollalia.teacher.R;
import com.sollalia.teacher.TestSupport;
import com.sollalia.teacher.adapter.PhotoAdapter;
import com.sollalia.teacher.bean.PhotoState;
import com.sollalia.teacher.utils.RootUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import static com.sollalia.teacher.ui.BillTest.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Feedback with text and pictures, each uploaded at once. */
@RunWith(RobolectricTestRunner.class)
public class SuggestionTest {
    private SuggestionActivity suggestion;
    private GridView grid;
    private File picture;

    @Before
    public void setUp() throws Exception {
        // The login leaves a valid token, which the uploads need.
        TestSupport.login(TestSupport.TEACHER, TestSupport.TEACHER_PWD);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        picture = new File(dir, "board.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The picture is a four-byte file; only its path and bytes matter to the tests.
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        }
        suggestion = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        grid = suggestion.findViewById(R.id.gv_photo);
    }

    @Test
    public void feedbackWithTextAndAPictureReachesTheServer() throws Exception {
        ((EditText) suggestion.findViewById(R.id.et_msg)).setText("Please add a ruler tool");
        ShadowActivity.IntentForResult pick = tapAddCell();
        // The add cell asks the selector for at most 9 pictures.
        assertEquals(9, pick.intent.getIntExtra("max_select_count", 0));
        MultiImageSelectorActivity selector = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick.intent).setup().get();
        // The selector's layout root; its second child is the picture grid.
        ViewGroup root = (ViewGroup) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, 0, 0);
        // Taps the root's first child; the selector's result code and intent are read after this.
        root.getChildAt(0).performClick();
        // Hands the selector's result back to the feedback screen, as the system would.
        shadowOf(suggestion).receiveResult(pick.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());

        PhotoState photo = photo();
        assertEquals(picture.getPath(), photo.getOriginPath());
        // The upload starts by itself when the picture is added.
        TestSupport.waitUntil(() -> photo.getState() == PhotoAdapter.STATE_SUCCESS_UP);
        click(suggestion, R.id.tv_ok);
        TestSupport.waitUntil(suggestion::isFinishing);
        assertEquals(suggestion.getString(R.string.thanks_feedback), ShadowToast.getTextOfLatestToast());
        List<JsonObject> feedback = TestSupport.startServer().feedback();
        // The newest feedback entry is the one just sent.
        JsonObject sent = feedback.get(feedback.size() - 1);
        assertEquals("Please add a ruler tool", sent.get("content").getAsString());
        // The pictures field holds the uploaded photo's URL.
        assertEquals(photo.getUrl(), sent.get("pictures").getAsString());
        // The stored file, fetched over the joined image URL, must match the server's copy.
        assertArrayEquals(TestSupport.startServer().file(photo.getUrl()), new URL(RootUtils.joinImgUrl(photo.getUrl())).openStream().readAllBytes());
    }

    @Test
    public void photoStatesUploadingFailedRetriedDoneAndRemoved() throws Exception {
        String token = TestSupport.prefs().getString("token", "");
        // A token the server refuses makes the first upload fail; the real one is kept for the
        // retry.
        TestSupport.prefs().edit().putString("token", "ended").commit();
        // The selector result is built by hand from the path list the screen reads.
        shadowOf(suggestion).receiveResult(tapAddCell().intent, SuggestionActivity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        PhotoState photo = photo();
        // Right after being added the photo is uploading: mask and progress shown, failed icon
        // hidden.
        assertStateShown(View.VISIBLE, View.VISIBLE, View.GONE);

        // The failing upload completes asynchronously, hence the wait.
        TestSupport.waitUntil(() -> photo.getState() == PhotoAdapter.STATE_FAILED_UP);
        View cell = assertStateShown(View.VISIBLE, View.GONE, View.VISIBLE);

        TestSupport.prefs().edit().putString("token", token).commit();
        // With the valid token back in place, tapping the failed icon retries.
        cell.findViewById(R.id.iv_failed).performClick();
        // The state switches to uploading at once, before the upload returns.
        assertEquals(PhotoAdapter.STATE_UPING, photo.getState());
        TestSupport.waitUntil(() -> photo.getState() == PhotoAdapter.STATE_SUCCESS_UP);
        cell = assertStateShown(View.GONE, View.GONE, View.GONE);

        cell.findViewById(R.id.iv_close).performClick();
        // Closing the photo leaves only the add cell.
        assertEquals(1, grid.getAdapter().getCount());
    }

    private ShadowActivity.IntentForResult tapAddCell() {
        // Idling first lets the grid lay out its cells, so child 0 exists.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With no photos yet, child 0 is the add cell.
        grid.getChildAt(0).performClick();
        return shadowOf(suggestion).getNextStartedActivityForResult();
    }

    private PhotoState photo() {
        // Two items: the photo and the add cell.
        assertEquals(2, grid.getAdapter().getCount());
        return (PhotoState) grid.getAdapter().getItem(0);
    }

    /** The first cell as the adapter draws it: mask, progress, failed icon; the close icon always shows. */
    private View assertStateShown(int mask, int loading, int failed) {
        // A null convertView makes the adapter build a fresh cell from the photo's current state.
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals(mask, cell.findViewById(R.id.mask).getVisibility());
        assertEquals(loading, cell.findViewById(R.id.loading).getVisibility());
        assertEquals(failed, cell.findViewById(R.id.iv_failed).getVisibility());
        assertEquals(View.VISIBLE, cell.findViewById(R.id.iv_close).getVisibility());
        return cell;
    }
}
