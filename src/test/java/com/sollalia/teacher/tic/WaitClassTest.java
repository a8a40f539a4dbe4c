/*
 * Starts WaitClassActivity with a user id, a signature and a room in its intent, taps its buttons
 * through click(), and reads the shared TRTCCloud instance to see which capture runs. The steps
 * run in a fixed order: preview on, video off and on, audio off, then a camera switch that must
 * survive a video restart. Finally the back button finishes the activity, and destroying it clears
 * the local view.
 */
package com.sollalia.teacher.tic;

import android.content.Intent;
import android.os.Looper;

import com.sollalia.teacher.R;
import com.sollalia.teacher.tic.activities.WaitClassActivity;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The waiting room previews the local video; its buttons toggle capture (selected = off). */
@RunWith(RobolectricTestRunner.class)
public class WaitClassTest {
    /**
     * Set once the activity is built, and read by click().
     */
    private WaitClassActivity wait;

    /** Idling lets ButterKnife's debouncing listener take the next tap. */
    private boolean click(int id) {
        wait.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The selected state is read after idling, so it shows what the click handler set.
        return wait.findViewById(id).isSelected();
    }

    @Test
    public void previewsTogglesVideoAndAudioAndBackQuits() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaitClassActivity.class)
                .putExtra("USER_ID", "teacher_7").putExtra("USER_SIG", "sig").putExtra("USER_ROOM", 7);
        ActivityController<WaitClassActivity> c = Robolectric.buildActivity(WaitClassActivity.class, intent).setup();
        wait = c.get();
        TRTCCloud trtc = TRTCCloud.sharedInstance(wait);
        TXCloudVideoView self = wait.findViewById(R.id.self_video_view);
        assertEquals(self, trtc.getLocalView());
        assertEquals("teacher_7", self.getUserId());
        assertTrue(trtc.isLocalAudioStarted());

        // Selecting video detaches the local view; deselecting it starts rendering into the same
        // self view again.
        assertTrue(click(R.id.btn_switch_video));
        assertNull(trtc.getLocalView());
        assertFalse(click(R.id.btn_switch_video));
        assertTrue(self.isRendering());
        assertTrue(click(R.id.btn_switch_audio));
        assertFalse(trtc.isLocalAudioStarted());
        // the rear camera chosen stays chosen when the video is turned off and on again
        click(R.id.btn_switch_camera);
        click(R.id.btn_switch_video);
        click(R.id.btn_switch_video);
        assertFalse(trtc.isFrontCamera());

        click(R.id.tv_double_room_back_button);
        assertTrue(wait.isFinishing());
        // After destroy, no local view is set on TRTC.
        c.pause().stop().destroy();
        assertNull(trtc.getLocalView());
    }
}
