/*
 * Reads the installed version name and compares version strings numerically. Using the stored
 * server version, it decides whether the full app is shown. It also opens the store page and
 * checks whether a package is installed.
 */
package com.elnorio.dianchiyisheng.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Version helpers. The server's published version is stored by the splash and main screens in
 * prefs "version", key "version".
 */
public class VersionUtils {
    private final Context context;

    private VersionUtils(Context context) {
        // Keeps the application context, so an instance never holds an activity; getInstance
        // builds a new one on every call.
        this.context = context.getApplicationContext();
    }

    public static VersionUtils getInstance(Context context) {
        return new VersionUtils(context);
    }

    /** The installed version name, such as "1.3.6". */
    public String getVersionName() {
        return AppUtils.getAppVersionName(context.getPackageName());
    }

    /**
     * Whether the full app, ads included, is shown: only once the installed version is published,
     * that is the stored server version is at least the installed one. False while none is stored.
     */
    public static boolean isShowFullFunction(Context context) {
        String remote = context.getSharedPreferences("version", Context.MODE_PRIVATE).getString("version", "");
        // For example, a stored "1.3.6" against an installed "1.3.6" compares as 0, giving true. A
        // stored "1.3.5" compares negative, giving false.
        return !remote.isEmpty() && compare(remote, getInstance(context).getVersionName()) >= 0;
    }

    /**
     * Compares two version names part by part as numbers, each part read up to its first non-digit:
     * "1.10.0" is newer than "1.9.9", "1.3.7-beta" equals "1.3.7", and a missing part counts as 0.
     */
    public static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Stops at the first part that differs and returns Long.compare's sign: "2.0" against
            // "1.99" is positive at the first part.
            int diff = Long.compare(part(x, i), part(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static long part(String[] parts, int i) {
        // \D.* cuts from the first non-digit to the end. So "7-beta" keeps "7", while "beta" or a
        // missing part leaves "", which reads as 0.
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /** Opens this app's page in the app store. */
    public static void toYyb(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // A context that isn't an activity can start an activity only as a new task, and the
        // context here may be the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app handles market: links the start throws, and a toast reports it instead.
            ToastUtils.showShort("未找到应用商店");
        }
    }

    /** Whether the package is installed. */
    public static boolean isAvilible(Context context, String packageName) {
        return AppUtils.isAppInstalled(packageName);
    }
}
