/*
 * Formats wlan0's hardware address as colon-separated hex pairs.
 */
package com.sollalia.teacher.utils;

import android.content.Context;

import java.net.NetworkInterface;

/**
 * 读取 wlan0 的 MAC 地址，读不到时与系统一样返回 02:00:00:00:00:00
 */
public class MacUtil {

    public static String getAdresseMAC(Context context) {
        try {
            NetworkInterface ni = NetworkInterface.getByName("wlan0");
            // A missing interface and an unreadable address both fall through to the fixed
            // fallback.
            byte[] mac = ni == null ? null : ni.getHardwareAddress();
            if (mac != null) {
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    // Each byte becomes two uppercase hex digits, with a colon before every pair
                    // but the first, e.g. bytes 0x0A, 0xFF give "0A:FF".
                    sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }
}
