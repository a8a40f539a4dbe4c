/*
 * Tests the login screen and the login and salt models against the server started by TestSupport.
 * Two tests drive LoginActivity through its fields and button, then check the started activity,
 * the saved prefs and the chat login. One checks which inputs enable the button and how the eye
 * icon toggles the password. The last calls SaltModel and LoginModel directly and reads each
 * outcome through Answer, whose await() blocks until a callback has fired.
 */
package com.sollalia.teacher.ui;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.sollalia.teacher.R;
import com.sollalia.teacher.TestSupport;
import com.sollalia.teacher.bean.Salt;
import com.sollalia.teacher.bean.TokenBean;
import com.sollalia.teacher.mvp.login.LoginModel;
import com.sollalia.teacher.mvp.salt.SaltModel;
import com.sollalia.teacher.utils.MD5Utils;
import com.lanlador.base.http.OnHttpCallBack;
import com.lanlador.base.http.ResultObj;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.sollalia.teacher.utils.MD5Utils.Md5Pwd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login against the server stand-in, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void teacherLogsInAndReachesHome() throws Exception {
        // TestSupport.login returns the activity after the login, so its shadow already holds the
        // intent it started.
        LoginActivity login = TestSupport.login(TestSupport.TEACHER, TestSupport.TEACHER_PWD);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The saved token must be exactly the one the server issued for this account.
        assertEquals(TestSupport.startServer().token(TestSupport.TEACHER), TestSupport.prefs().getString("token", ""));
        assertEquals("2", TestSupport.prefs().getString("USER_TYPE", ""));
        assertEquals("1001_ORG", TestSupport.prefs().getString("ID", ""));
        assertEquals("Wang Lin", TestSupport.prefs().getString("nickname", ""));
        assertEquals("1001_ORG", TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void wrongPasswordOrUnknownAccountShowsServerMessageAndStays() throws Exception {
        TestSupport.startServer();
        // The flag is stored before the activity is built, so it is already there when onCreate
        // runs.
        TestSupport.prefs().edit().putString("promiss", "1").commit();
        // One activity serves both rows, so each row overwrites the fields left by the one before.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each row holds account, password and the message the tip dialog must show.
        String[][] cases = {{TestSupport.TEACHER, "wrong2024", "Wrong account or password"},
                {"13900000000", TestSupport.TEACHER_PWD, "Account does not exist"}};
        for (String[] c : cases) {
            ((EditText) login.findViewById(R.id.et_phone_email)).setText(c[0]);
            ((EditText) login.findViewById(R.id.et_pwd)).setText(c[1]);
            login.findViewById(R.id.btn_confirm).performClick();
            // The wait ends only once the latest dialog is a QMUITipDialog and some view in it
            // shows this row's message.
            TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof QMUITipDialog
                    && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), c[2]) != null);
        }
        // Neither failure may start another activity or finish the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("", TestSupport.prefs().getString("token", ""));
        // the typed password is remembered only after a login succeeds
        assertEquals("", TestSupport.prefs().getString("inputPwd", ""));
    }

    /** The view under v that shows text, or null. */
    static View find(View v, String text) {
        // Pre-order search: the view itself is checked before any of its children.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        View f = null;
        // The loop stops as soon as a child subtree returns a match, and it only runs when v is a
        // ViewGroup.
        for (int i = 0; f == null && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            f = find(((ViewGroup) v).getChildAt(i), text);
        }
        return f;
    }

    @Test
    public void buttonNeedsPhoneOrEmailAndSixToSixteenCharacterPasswordAndEyeTogglesPassword() {
        // The remembered values are stored before setup() so the activity starts with both fields
        // filled.
        TestSupport.prefs().edit().putString("inputAccount", TestSupport.TEACHER).putString("inputPwd", "123456").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText account = login.findViewById(R.id.et_phone_email);
        EditText pwd = login.findViewById(R.id.et_pwd);
        View button = login.findViewById(R.id.btn_confirm);
        // the remembered account and password enable it; then each field as typed
        String[][] cases = {{"a", TestSupport.ORG, "1"}, {"p", "12345", "0"}, {"p", "1234567890123456", "1"},
                {"p", "12345678901234567", "0"}, {"p", "", "0"}, {"p", "123456", "1"}, {"a", "1380013800", "0"},
                {"a", "admin@starriver", "0"}, {"a", TestSupport.TEACHER, "1"}, {"a", "", "0"}};
        assertTrue(button.isEnabled());
        for (String[] c : cases) {
            (c[0].equals("a") ? account : pwd).setText(c[1]);
            // The typed text is the assertion message, so a failure names the row.
            assertEquals(c[1], c[2].equals("1"), button.isEnabled());
        }
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Each tap on the eye icon flips between masked and plain text.
        login.findViewById(R.id.open_pwd).performClick();
        assertFalse(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        login.findViewById(R.id.open_pwd).performClick();
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    /** The server accepts Md5Pwd(Md5Pwd(pwd, oldSalt), newSalt) only, with the salts in that order. */
    @Test
    public void serverAcceptsTheDoubleSaltedHashOnly() throws Exception {
        TestSupport.startServer();
        // Pins the salting rule: the first 8 salt chars, then the password, then salt chars 8 to
        // 15, hashed with Md5. Chars past the 16th ("XYZ" here) take no part.
        assertEquals(MD5Utils.Md5("01234567pwd89abcdef"), Md5Pwd("pwd", "0123456789abcdefXYZ"));
        Answer<Salt> salt = new Answer<>();
        // The salt answer carries both salts the double hash needs.
        new SaltModel().getSaltLogin(TestSupport.ORG, salt);
        salt.await();
        String o = salt.data.getOldSlat(), n = salt.data.getNewSlat(), p = TestSupport.ORG_PWD;
        // The first row swaps the salts and must be refused with the server's message; the second
        // must succeed.
        String[][] cases = {{Md5Pwd(Md5Pwd(p, n), o), "fail Wrong account or password"}, {Md5Pwd(Md5Pwd(p, o), n), "ok"}};
        for (String[] c : cases) {
            Answer<TokenBean> login = new Answer<>();
            new LoginModel().login(TestSupport.ORG, c[0], login);
            assertEquals(c[1], login.await());
        }
    }

    /** Records which branch a model's answer took. */
    static class Answer<T> implements OnHttpCallBack<ResultObj<T>> {
        /**
         * Stays null until a callback fires; await() polls for that.
         */
        String out;
        /**
         * Set only by onSuccessful.
         */
        T data;

        /**
         * Only the success branch keeps the payload; the others record a prefix plus the message.
         */
        public void onSuccessful(ResultObj<T> r) { data = r.getData(); out = "ok"; }
        public void onFail(String msg) { out = "fail " + msg; }
        public void onTokenFail(String msg) { out = "token " + msg; }
        public void autoLogin() { out = "auto"; }
        public void onNetFail(String msg) { out = "net " + msg; }

        String await() throws InterruptedException {
            TestSupport.waitUntil(() -> out != null);
            return out;
        }
    }
}
