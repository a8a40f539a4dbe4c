/*
 * Drives TICClassManagerActivity with a user id and signature passed as extras, without logging
 * in. Entering before a room number is typed gives a toast and starts nothing. After typing 8809
 * and creating, the test waits for the creation toast naming that room. Entering then starts
 * TICClassMainActivity with the room as an int extra and the same user id.
 */
package com.sollalia.teacher.tic;

import android.content.Intent;
import android.widget.EditText;

import com.sollalia.teacher.R;
import com.sollalia.teacher.TestSupport;
import com.sollalia.teacher.tic.activities.TICClassMainActivity;
import com.sollalia.teacher.tic.activities.TICClassManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The classroom manager creates and enters a classroom by its number. */
@RunWith(RobolectricTestRunner.class)
public class ClassManagerTest {

    @Test
    public void createsAndEntersAClassroomByNumber() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TICClassManagerActivity.class)
                .putExtra("USER_ID", "teacher_9").putExtra("USER_SIG", "sig");
        TICClassManagerActivity manager = Robolectric.buildActivity(TICClassManagerActivity.class, intent).setup().get();
        // Lets setup's posted work run before the first click.
        TestSupport.idleFor(50);
        manager.findViewById(R.id.btn_enter).performClick();
        TestSupport.idleFor(50);
        assertEquals("请输入课堂号", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity consumes the queue, so null here shows the empty entry opened
        // nothing.
        assertNull(shadowOf(manager).getNextStartedActivity());

        ((EditText) manager.findViewById(R.id.et_room)).setText("8809");
        manager.findViewById(R.id.btn_create).performClick();
        // Creation answers in the background, so the test polls for the toast for up to 10 s.
        TestSupport.waitUntil(() -> "创建课堂成功, 房间号：8809".equals(ShadowToast.getTextOfLatestToast()));
        manager.findViewById(R.id.btn_enter).performClick();
        Intent started = shadowOf(manager).getNextStartedActivity();
        assertEquals(TICClassMainActivity.class.getName(), started.getComponent().getClassName());
        // The typed text reaches the intent as an int, so 8809 is compared as a number.
        assertEquals(8809, started.getIntExtra("USER_ROOM", 0));
        assertEquals("teacher_9", started.getStringExtra("USER_ID"));
    }
}
