/*
 * Sums the byte sizes of the internal cache folder and, only when external storage is mounted, the
 * external cache folder. It then formats the total in megabytes.
 */
package com.elnorio.dianchiyisheng.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * Size of the app's cache folders.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        // Bytes become MB with two decimals, and Locale.US keeps a dot as the separator: 5,242,880
        // bytes gives "5.00MB".
        return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
    }

    /**
     * Recurses through folders. A null or missing path counts as 0, and a folder whose listFiles
     * returns null counts as empty.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
