/*
 * Checks how the app handles a server reply that rejects the stored token, using TestSupport's
 * local server and shared preferences. The first test opens FollowActivity with a stale token,
 * waits for the QMUI dialog, and checks that its OK button starts LoginActivity and closes the
 * dialog. The second test calls TeacherModel.getInfo four times: with a stale token, after an org
 * login, after a teacher login, and after the server expires the teacher's session. The steps must
 * run in this order, because each login or expiry sets up the answer the next call expects.
 */
package com.sollalia.teacher.ui;

import android.app.Dialog;
import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.sollalia.teacher.TestSupport;
import com.sollalia.teacher.bean.TeacherInfo;
import com.sollalia.teacher.mvp.teacher.TeacherModel;
import com.sollalia.teacher.utils.DataformatUtils;
import com.sun.net.httpserver.Headers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A call answered -1 offers login; the envelope's branches in a model. */
@RunWith(RobolectricTestRunner.class)
public class TokenFailTest {

    @Test
    public void rejectedTokenShowsDialogThatOpensLogin() throws Exception {
        TestSupport.startServer();
        TestSupport.prefs().edit().putString("token", "stale").commit();
        FollowActivity follow = Robolectric.buildActivity(FollowActivity.class).setup().get();
        // The dialog appears only after the server's answer comes back, so the test polls for it
        // instead of asserting right after setup.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof QMUIDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View decor = dialog.getWindow().getDecorView();
        assertFalse(LoginTest.find(decor, "Your session has expired, please log in again") == null);
        LoginTest.find(decor, "OK").performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(follow).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    /**
     * Returns what await gives, followed by a space and the real name only when data was set, so
     * "ok 王林" shows that a successful reply carried a TeacherInfo.
     */
    private static String teacherInfo() throws Exception {
        LoginTest.Answer<TeacherInfo> a = new LoginTest.Answer<>();
        new TeacherModel().getInfo(a);
        return a.await() + (a.data == null ? "" : " " + a.data.getRealName());
    }

    /** TeacherModel over newInstence2: success, -1, 100000002 (an aged session) and another code, with the check headers. */
    @Test
    public void modelDispatchesEachCodeAndSendsCheckHeaders() throws Exception {
        TestSupport.prefs().edit().putString("token", "stale").commit();
        TestSupport.startServer();
        assertEquals("token Your account is not logged in or logged in elsewhere", teacherInfo());
        shadowOf(TestSupport.login(TestSupport.ORG, TestSupport.ORG_PWD)).getNextStartedActivity();
        assertEquals("fail Not a teacher account", teacherInfo());
        TestSupport.login(TestSupport.TEACHER, TestSupport.TEACHER_PWD);
        assertEquals("ok 王林", teacherInfo());
        // These headers belong to the successful teacher request just made, read from the server
        // handle that startServer returns.
        Headers h = TestSupport.startServer().lastHeaders();
        assertEquals(TestSupport.prefs().getString("token", ""), h.getFirst("token"));
        // The check code has to equal getEncryptValue of the sent time, the fixed "1001", and the
        // stored pwd and mac, so the test recomputes it from the time header and not from the
        // clock.
        long time = Long.parseLong(h.getFirst("time"));
        assertEquals(DataformatUtils.getEncryptValue(time, "1001", TestSupport.prefs().getString("pwd", ""),
                TestSupport.prefs().getString("mac", "")) + "", h.getFirst("checkCode"));
        // Once the server has expired the teacher's session, the model answers "auto" with no
        // data, so no name is appended.
        TestSupport.startServer().expire(TestSupport.TEACHER);
        assertEquals("auto", teacherInfo());
    }
}
