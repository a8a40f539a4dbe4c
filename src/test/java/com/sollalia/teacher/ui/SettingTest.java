/*
 * Tests SettingActivity: version and cache size, clearing the cache, about us, the update
 * download, logout, and a session that the server refuses. Dialogs are answered through confirm()
 * and updateNow(), and lastStarted() pops the next started intent. The update test needs the
 * storage permission to be denied first and then granted. The last test checks
 * AllUtils.compareVersion directly.
 */
package com.sollalia.teacher.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.lanlador.base.utils.AllUtils;
import com.sollalia.teacher.R;
import com.sollalia.teacher.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static com.sollalia.teacher.ui.BillFilterTest.dialogShows;
import static com.sollalia.teacher.ui.BillFilterTest.find;
import static com.sollalia.teacher.ui.BillFilterTest.shows;
import static com.sollalia.teacher.ui.BillTest.click;
import static com.sollalia.teacher.ui.BillTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Version, cache, update, about us, logout, and a session that ends elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * Robolectric's application, whose cache dirs and permission grants the tests use.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void versionCacheAndAboutUs() throws Exception {
        // 1 MiB inside a subfolder plus 512 KiB in the external cache: 1048576 + 524288 bytes give
        // the 1.5M shown.
        write(new File(app.getCacheDir(), "a/b.bin"), 1024 * 1024);
        write(new File(app.getExternalCacheDir(), "c.bin"), 512 * 1024);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("V1.0.0", text(setting, R.id.version));
        assertEquals("1.5M", text(setting, R.id.clear));
        click(setting, R.id.ll_clear_cache);
        confirm(setting);
        assertEquals("0.0M", text(setting, R.id.clear));
        // Clearing empties the internal cache, subfolder included.
        assertEquals(0, app.getCacheDir().list().length);

        click(setting, R.id.ll_about_us);
        Activity about = Robolectric.buildActivity(AboutUsActivity.class, lastStarted(setting)).setup().get();
        assertTrue(shows(about.getWindow().getDecorView(), about.getString(R.string.app_name)));
        assertEquals("V1.0.0", text(about, R.id.version));
    }

    @Test
    public void newerVersionIsDownloadedOnceStorageIsAllowed() throws Exception {
        // Logged in so the version check carries a valid token.
        TestSupport.login(TestSupport.TEACHER, TestSupport.TEACHER_PWD);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        updateNow(setting);
        String[] asked = shadowOf(setting).getLastRequestedPermission().requestedPermissions;
        // Two permissions are asked; index 1 is storage, matching the two-element result passed
        // next.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[1]);
        // Feeding the denial straight into the callback must show perssion_fail and start no
        // download.
        setting.onRequestPermissionsResult(shadowOf(setting).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(dialogShows(setting.getString(R.string.perssion_fail)));
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        // With the same permissions granted, a second updateNow() goes straight to the download.
        shadowOf(app).grantPermissions(asked);
        updateNow(setting);
        // The download is done once the progress dialog exists and has been dismissed.
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(100, ((ProgressDialog) ShadowDialog.getLatestDialog()).getProgress());
        // The installer is started with the APK MIME type.
        assertEquals("application/vnd.android.package-archive", lastStarted(setting).getType());
        // The saved CMTeacher.apk must match the server's file byte for byte.
        assertArrayEquals(TestSupport.startServer().file("download/teacher-1.1.0.apk"),
                Files.readAllBytes(new File(setting.getFilesDir(), "CMTeacher.apk").toPath()));
    }

    @Test
    public void logoutClosesEveryScreenAndKeepsTheLoginFields() throws Exception {
        TestSupport.login(TestSupport.TEACHER, TestSupport.TEACHER_PWD);
        ActivityController<BillActivity> bill = Robolectric.buildActivity(BillActivity.class).setup();
        // BillActivity is paused and stopped, so it sits in the background when logout happens.
        bill.pause().stop();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.login_out);
        confirm(setting);
        // Gives the finish calls 100 ms to reach screens that are not in front.
        TestSupport.idleFor(100);
        assertTrue(bill.get().isFinishing());
        assertTrue(setting.isFinishing());
        assertEquals("", TestSupport.prefs().getString("token", ""));
        Intent started = lastStarted(setting);
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        // The login screen opened after logout is refilled with the account and password the
        // earlier login stored.
        assertEquals(TestSupport.TEACHER, ((EditText) login.findViewById(R.id.et_phone_email)).getText().toString());
        assertEquals(TestSupport.TEACHER_PWD, ((EditText) login.findViewById(R.id.et_pwd)).getText().toString());
    }

    @Test
    public void withoutATokenLogoutAsksToLogIn() {
        // No login happens first, so there is no token.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.login_out);
        assertTrue(dialogShows(setting.getString(R.string.login_first)));
        assertEquals(LoginActivity.class.getName(), lastStarted(setting).getComponent().getClassName());
    }

    @Test
    public void sessionEndedElsewhereLeadsToLogin() throws Exception {
        TestSupport.startServer();
        // The token is one the server refuses, which leads to the relogin dialog below;
        // inputAccount checks what onOtherLogin keeps.
        TestSupport.prefs().edit().putString("token", "ended").putString("inputAccount", TestSupport.TEACHER).commit();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.ll_check_new_version);
        TestSupport.waitUntil(() -> dialogShows(setting.getString(R.string.please_relogin)));
        confirm(setting);
        assertEquals(LoginActivity.class.getName(), lastStarted(setting).getComponent().getClassName());

        // Called directly, as when the session is ended elsewhere.
        setting.onOtherLogin();
        assertTrue(setting.isFinishing());
        assertEquals("", TestSupport.prefs().getString("token", ""));
        assertEquals(TestSupport.TEACHER, TestSupport.prefs().getString("inputAccount", ""));
        // Both flags must be set, so a new task starts and the old stack is cleared.
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, lastStarted(setting).getFlags() & newTask);
    }

    @Test
    public void compareVersion() {
        // True only when the first version is strictly newer.
        assertTrue(AllUtils.compareVersion("1.1.0", "1.0.0"));
        // Parts compare as numbers: 10 beats 9, and the extra ".9" never comes into it.
        assertTrue(AllUtils.compareVersion("1.10", "1.9.9"));
        assertFalse(AllUtils.compareVersion("1.0.0", "1.0.0"));
        // "1.0" against "1.0.0" is not newer, so a missing trailing part does not count as newer.
        assertFalse(AllUtils.compareVersion("1.0", "1.0.0"));
        assertFalse(AllUtils.compareVersion("0.9.9", "1.0"));
    }

    /** Checks for a new version (the seed's 1.1.0 is newer than 1.0.0) and taps update now. */
    private static void updateNow(SettingActivity setting) throws Exception {
        // Clearing the shadow makes the wait below see only the dialog this check shows.
        ShadowAlertDialog.reset();
        click(setting, R.id.ll_check_new_version);
        TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted to the main thread.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps OK in the shown confirm dialog. */
    private static void confirm(Activity a) {
        // Finds the confirm text anywhere in the latest dialog and taps it, then runs what that
        // tap posted.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(R.string.confirm)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The latest started activity (the shadow's list is newest first). */
    static Intent lastStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static void write(File f, int size) throws Exception {
        // Parents are created first so nested paths such as "a/b.bin" can be written.
        f.getParentFile().mkdirs();
        // The file holds size zero bytes, so its length is exactly size.
        Files.write(f.toPath(), new byte[size]);
    }
}
