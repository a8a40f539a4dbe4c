/*
 * Reduces the device locale's language to "en_US" when it contains "en" and to "zh_CN" otherwise,
 * so a French locale also yields "zh_CN". isChinese is true exactly when getLanguage would return
 * "zh_CN".
 */
package com.lanlador.base.utils;

import com.sollalia.teacher.base.MyApplication;

public class LanguageUtils {
    public static String getLanguage() {
        String language = "zh_CN";
        String systemLanguage = MyApplication.getInstance().getResources().getConfiguration().locale.getLanguage();
        if (systemLanguage.contains("en")) {
            language = "en_US";
        }
        return language;
    }

    public static boolean isChinese() {
        String systemLanguage = MyApplication.getInstance().getResources().getConfiguration().locale.getLanguage();
        if (systemLanguage.contains("en")) {
            return false;
        } else {
            return true;
        }
    }
}
