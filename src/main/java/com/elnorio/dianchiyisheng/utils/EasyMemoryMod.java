/*
 * Reads internal storage totals through StatFs on the data directory, and total RAM through
 * ActivityManager.
 */
package com.elnorio.dianchiyisheng.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.util.Locale;

/**
 * Storage and memory readings.
 */
public class EasyMemoryMod {

    /** Internal storage size in bytes. */
    public static long getTotalInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Block count times block size, in long arithmetic: 1,000,000 blocks of 4096 bytes is
        // 4,096,000,000 bytes.
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    /** Free internal storage in bytes. */
    public static long getAvailableInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Counts only the blocks available to apps, which can be fewer than the free blocks.
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    /** The device's RAM as text, such as "7.6G". */
    public static String getTotalCacheSize(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // Binary gigabytes with one decimal: 8,160,437,862 bytes / 1024³ ≈ 7.6, shown as "7.6G".
        return String.format(Locale.US, "%.1fG", info.totalMem / 1024f / 1024f / 1024f);
    }
}
