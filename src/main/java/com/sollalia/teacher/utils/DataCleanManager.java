/*
 * Measures and clears the app's internal and external cache directories by walking each tree
 * recursively; a null or missing directory counts as zero size and as already cleared.
 */
package com.sollalia.teacher.utils;

import android.content.Context;

import java.io.File;

/**
 * 应用缓存（内部与外部 cache 目录）的大小与清除
 */
public class DataCleanManager {

    //以 "0.0M" 的格式返回
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // The byte count is divided by 1024 twice and shown with one decimal, e.g. 1572864 bytes
        // gives "1.5M".
        return String.format("%.1fM", size / 1024f / 1024f);
    }

    public static boolean clearAllCache(Context context) {
        // The non-short-circuit & clears the external cache even when clearing the internal one
        // fails.
        return deleteContents(context.getCacheDir()) & deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        for (File f : file.listFiles()) {
            size += getFolderSize(f);
        }
        return size;
    }

    //清空目录内容，保留目录本身
    private static boolean deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) return true;
        boolean ok = true;
        for (File f : dir.listFiles()) {
            // The & makes each file's own delete run even if clearing its contents failed, and a
            // directory is emptied before it is deleted.
            ok &= deleteContents(f) & f.delete();
        }
        return ok;
    }
}
