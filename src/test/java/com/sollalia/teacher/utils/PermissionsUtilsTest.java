/*
 * Checks that PermissionsUtils asks only for permissions that are not yet granted. It also checks
 * that an answer reaches the callback only when its request code matches, and that the callback
 * fires without a request once every permission is held. A single IPermissionsResult appends each
 * outcome to a string, so the final text records the order of the callbacks.
 */
package com.sollalia.teacher.utils;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionsUtilsTest {

    @Test
    public void asksOnlyMissingPermissionsAndTheAnswerDecides() {
        String[] perms = {CAMERA, RECORD_AUDIO};
        StringBuilder results = new StringBuilder();
        PermissionsUtils.IPermissionsResult result = new PermissionsUtils.IPermissionsResult() {
            public void passPermissons() {
                results.append("pass ");
            }

            public void forbitPermissons() {
                results.append("forbit ");
            }
        };
        PermissionsUtils utils = PermissionsUtils.getInstance();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only CAMERA is granted, so checkPermission is false and the request has to name
        // RECORD_AUDIO alone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        assertFalse(utils.checkPermission(activity, perms));
        utils.chekPermissions(activity, perms, result);
        ShadowActivity.PermissionsRequest req = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{RECORD_AUDIO}, req.requestedPermissions);
        // another request's answer is not this one's
        utils.onRequestPermissionsResult(activity, req.requestCode + 1, req.requestedPermissions, new int[]{0});
        assertEquals("", results.toString());
        // A -1 answer is a denial and appends "forbit ". The request made next is answered with
        // the earlier request code and still passes, which shows the code stays the same across
        // calls.
        utils.onRequestPermissionsResult(activity, req.requestCode, req.requestedPermissions, new int[]{-1});
        utils.chekPermissions(activity, perms, result);
        utils.onRequestPermissionsResult(activity, req.requestCode, req.requestedPermissions, new int[]{0});
        assertEquals("forbit pass ", results.toString());
        // all granted: passes without asking
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        assertTrue(utils.checkPermission(activity, perms));
        // With both permissions granted, chekPermissions reports pass without a request, which
        // adds the third entry.
        utils.chekPermissions(activity, perms, result);
        assertEquals("forbit pass pass ", results.toString());
    }
}
