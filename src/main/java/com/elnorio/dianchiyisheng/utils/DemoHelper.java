/*
 * Reads the Android id, stores it through UUidUtils, then hands the same value to the callback
 * synchronously on the caller's thread.
 */
package com.elnorio.dianchiyisheng.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * Fetches the device id and keeps it for UUidUtils.getOaid(). No vendor OAID service is on the
 * class path, so the id is the device's Android id.
 */
public class DemoHelper {

    public interface AppIdsUpdater {
        void onIdsValid(String ids);
    }

    @SuppressLint("HardwareIds")
    public static void getDeviceIds(Context context, AppIdsUpdater updater) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Stored before the callback, so code in onIdsValid already sees it through getOaid.
        UUidUtils.setOaid(id);
        updater.onIdsValid(id);
    }
}
