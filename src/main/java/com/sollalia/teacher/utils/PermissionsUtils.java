/*
 * A shared singleton that requests only the permissions not yet granted and reports the outcome to
 * an IPermissionsResult. When all are already granted, the callback runs at once; otherwise it is
 * stored and the request is sent with REQUEST_CODE. The host activity or fragment must forward
 * onRequestPermissionsResult here, which uses the stored callback once and calls pass only if
 * every result is granted. Only one callback is held, so a second request before the first answer
 * replaces it.
 */
package com.sollalia.teacher.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请，结果需由 onRequestPermissionsResult 转发回来
 */
public class PermissionsUtils {
    private static final int REQUEST_CODE = 100;
    private static final PermissionsUtils INSTANCE = new PermissionsUtils();
    /**
     * The callback waiting for the system's answer; null when nothing is pending.
     */
    private IPermissionsResult mPermissionsResult;

    public static PermissionsUtils getInstance() {
        return INSTANCE;
    }

    public boolean checkPermission(Context context, String[] permissions) {
        return denied(context, permissions).isEmpty();
    }

    public void chekPermissions(Activity activity, String[] permissions, IPermissionsResult result) {
        List<String> list = denied(activity, permissions);
        if (list.isEmpty()) {
            result.passPermissons();
        } else {
            mPermissionsResult = result;
            ActivityCompat.requestPermissions(activity, list.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void chekPermissions(Fragment fragment, String[] permissions, IPermissionsResult result) {
        // The fragment must be attached, since its activity is used for the check.
        List<String> list = denied(fragment.getActivity(), permissions);
        if (list.isEmpty()) {
            result.passPermissons();
        } else {
            mPermissionsResult = result;
            // A request made through the fragment delivers its answer to the fragment's
            // onRequestPermissionsResult, which must forward it here.
            fragment.requestPermissions(list.toArray(new String[0]), REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || mPermissionsResult == null) return;
        // Starts false for an empty result, which Android returns when the request is interrupted,
        // so an interrupted request counts as refused.
        boolean pass = grantResults.length > 0;
        for (int r : grantResults) {
            pass &= r == PackageManager.PERMISSION_GRANTED;
        }
        IPermissionsResult result = mPermissionsResult;
        // Cleared before the callback runs, so a new request made inside the callback is not wiped
        // afterwards.
        mPermissionsResult = null;
        if (pass) {
            result.passPermissons();
        } else {
            result.forbitPermissons();
        }
    }

    private List<String> denied(Context context, String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                list.add(p);
            }
        }
        return list;
    }

    public interface IPermissionsResult {
        void passPermissons();

        void forbitPermissons();
    }
}
