/*
 * Builds the credentials sent with each request. It reads the stored id, pwd and mac strings from
 * the app's private preferences and folds them with the current time in seconds into a numeric
 * check code. That code is bundled with the stored token and the same timestamp.
 */
package com.sollalia.teacher.utils;

import android.content.Context;

import com.sollalia.teacher.base.MyApplication;

public class CheckUtils {
    public static CheckBean getCheckBean(){
        // The time is in seconds, and this same value is stored in the bean, so the check code and
        // the time sent with it always match.
        long time = System.currentTimeMillis() / 1000;
        long checkString = DataformatUtils.getEncryptValue(time, CheckUtils.getCache("id"), CheckUtils.getCache("pwd")
                , CheckUtils.getCache("mac"));
        return new CheckBean(getCache("token"),checkString,time);
    }
    /**
     * 读取缓存数据
     * @param key
     * @return
     */
    private static String getCache(String key){
        // A key that was never saved yields an empty string, and getDataByName turns an empty
        // string into 0.
        return MyApplication.getInstance().getSharedPreferences("CLEAVER_MONKEY_TEACHER", Context.MODE_PRIVATE).getString(key,"");
    }
    public static class CheckBean {
        private String token;
        private long checkCode;
        private long time;

        public CheckBean(String token, long checkCode, long time) {
            this.token = token;
            this.checkCode = checkCode;
            this.time = time;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public long getCheckCode() {
            return checkCode;
        }

        public void setCheckCode(long checkCode) {
            this.checkCode = checkCode;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
