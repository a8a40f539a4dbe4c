/*
 * Stateless static helpers for error text, version and e-mail checks, keyboard and screen
 * handling, and date and two-decimal formatting; each call stands alone.
 */
package com.lanlador.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.HttpException;

/**
 * 通用工具
 */
public class AllUtils {

    /**
     * 网络异常转为提示文字
     */
    public static String getHttpError(Throwable e) {
        boolean zh = LanguageUtils.isChinese();
        // An HTTP status error keeps its status code, so a 404 reads "Server error: 404" when the
        // language is not Chinese.
        if (e instanceof HttpException) {
            return (zh ? "服务器错误：" : "Server error: ") + ((HttpException) e).code();
        }
        if (e instanceof IOException) {
            return zh ? "网络连接失败，请检查网络" : "Network error, please check your connection";
        }
        return zh ? "数据解析失败" : "Invalid data from server";
    }

    /**
     * 逐段按数字比较版本号，newVersion 高于 oldVersion 时返回 true（"1.10" > "1.9"）
     */
    public static boolean compareVersion(String newVersion, String oldVersion) {
        String[] n = newVersion.split("\\.");
        String[] o = oldVersion.split("\\.");
        // Missing segments count as 0, so "1.2" against "1.2.0" is equal and returns false, while
        // "1.10" against "1.9" returns true because 10 > 9. A non-numeric segment throws
        // NumberFormatException.
        for (int i = 0; i < Math.max(n.length, o.length); i++) {
            int a = i < n.length ? Integer.parseInt(n[i].trim()) : 0;
            int b = i < o.length ? Integer.parseInt(o[i].trim()) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }

    public static boolean isEmail(String email) {
        // matches needs the whole string to fit the pattern, and the domain needs at least one
        // dot, so an address with a bare host name is rejected.
        return email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 is 27.5, which
        // gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void hideKeyBoard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token identifies the whole window, so this works whichever view has
        // focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 保持屏幕常亮
     */
    public static void keepScreenLongLight(Activity activity, boolean on) {
        if (on) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    //保留两位小数
    public static String get2PointMoney(double money) {
        // Uses the default locale, so 3.14159 gives "3.14", or "3,14" in a locale that uses a
        // decimal comma.
        return String.format("%.2f", money);
    }

    //yyyy-MM
    public static String DateToString2(Date date) {
        return new SimpleDateFormat("yyyy-MM").format(date);
    }

    //yyyy-MM-dd
    public static String DateToString4(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    //毫秒时间戳 -> MM-dd HH:mm
    public static String stampToDate5(String millis) {
        // millis must be a decimal count of milliseconds, and non-numeric text throws
        // NumberFormatException. A value given in seconds lands near the epoch. The result is in
        // the device's time zone.
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(Long.parseLong(millis)));
    }
}
