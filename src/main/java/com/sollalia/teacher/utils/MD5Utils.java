/*
 * Produces lowercase hex MD5 digests, including a password hash salted by splitting a mobile
 * string around the password.
 */
package com.sollalia.teacher.utils;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {

    /**
     * 进行md5加密
     * @param pwd
     * @param mobile
     * @return
     */
    public static String Md5Pwd(String pwd, String mobile) {
        // mobile needs at least 16 characters, or substring throws. Its first 8 characters go
        // before pwd and characters 8 to 15 go after it.
        return Md5(mobile.substring(0,8)+pwd+mobile.substring(8,16));
    }

    /**
     * 对字符串进行MD5加密
     * @param s 进行加密的字符串
     * @return s的md5值
     */
    public static String Md5(String s){
        if(TextUtils.isEmpty(s)){
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] md5s = digest.digest(s.getBytes());
            String result = "";
            for (byte b : md5s) {
                // Masking with 0xFF avoids sign extension, and the zero pad keeps each byte at two
                // digits, giving 32 characters in all; for example, byte 0x0A becomes "0a".
                String a = Integer.toHexString(0xFF & b);
                if (a.length() == 1){
                    a = "0" + a;
                }
                result += a;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
