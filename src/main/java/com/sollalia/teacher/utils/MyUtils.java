/*
 * Reads two facts about the installed app from its Context: the version name from the package
 * manager, and whether the build is flagged debuggable.
 */
package com.sollalia.teacher.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class MyUtils {

    /**
     * 获取当前程序的版本号
     *
     * @return
     */
    public static String getVersionCode(Context context) {
        // This fallback is returned only when the lookup throws. If the lookup succeeds but
        // versionName is null, null is returned.
        String versionCode = "1.0.0";
        try {
            // 获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            // getPackageName()是你当前类的包名，0代表是获取版本信息
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 判断是否为Debug版本
     * @param context
     * @return
     */
    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit of the application flags; any exception is reported as
            // not debuggable.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

}
