package com.elnorio.dianchiyisheng.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Version helpers. The server's published version is stored by the splash and main screens in
 * prefs "version", key "version", with the dots removed.
 */
public class VersionUtils {
    private final Context context;

    private VersionUtils(Context context) {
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
        String local = getInstance(context).getVersionName().replace(".", "");
        try {
            return Integer.parseInt(remote) >= Integer.parseInt(local);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Opens this app's page in the app store. */
    public static void toYyb(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("未找到应用商店");
        }
    }

    /** Whether the package is installed. */
    public static boolean isAvilible(Context context, String packageName) {
        return AppUtils.isAppInstalled(packageName);
    }
}
