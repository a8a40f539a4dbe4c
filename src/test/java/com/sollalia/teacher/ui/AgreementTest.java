/*
 * Starts LoginActivity with no promiss preference stored, so it shows a CommonDialog whose message
 * holds two clickable links to AgreementActivity. Agree stores "1" under promiss, and a later
 * start then shows no new dialog. Removing the key brings the dialog back, and Not now finishes
 * login without storing anything.
 */
package com.sollalia.teacher.ui;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.sollalia.teacher.R;
import com.sollalia.teacher.TestSupport;
import com.sollalia.teacher.weight.CommonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service-and-privacy dialog on the first start of login. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    @Test
    public void linksOpenTheTextsAgreeIsRememberedAndDeclineCloses() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Spanned text = (Spanned) dialog.getMessageTv().getText();
        // The spans come in text order, service agreement first and privacy policy second,
        // matching expected.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        String[][] expected = {{"Teacher Live Course Service Agreement", "Service Agreement"},
                {"Teacher Live Course User Data Privacy Policy", "Privacy Policy"}};
        for (int i = 0; i < 2; i++) {
            assertEquals(expected[i][0], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            // Each link starts AgreementActivity. Its title and the start of its body both use the
            // short name.
            links[i].onClick(dialog.getMessageTv());
            Intent intent = shadowOf(login).getNextStartedActivity();
            AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
            assertEquals(expected[i][1], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            assertTrue(((TextView) page.findViewById(R.id.tv_info)).getText().toString().startsWith(expected[i][1] + "."));
        }
        LoginTest.find(dialog.getWindow().getDecorView(), "Agree").performClick();
        assertFalse(dialog.isShowing());
        assertEquals("1", TestSupport.prefs().getString("promiss", ""));
        assertFalse(login.isFinishing());
        // a later start shows no dialog
        Robolectric.buildActivity(LoginActivity.class).setup();
        // No new dialog was shown, so the latest one is still the first.
        assertEquals(dialog, ShadowDialog.getLatestDialog());

        // Removing the key makes the next start ask again.
        TestSupport.prefs().edit().remove("promiss").commit();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        CommonDialog second = (CommonDialog) ShadowDialog.getLatestDialog();
        LoginTest.find(second.getWindow().getDecorView(), "Not now").performClick();
        assertTrue(again.isFinishing());
        assertNull(TestSupport.prefs().getString("promiss", null));
    }
}
