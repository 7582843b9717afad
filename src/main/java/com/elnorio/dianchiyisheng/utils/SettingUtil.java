/*
 * Reads and sets the ringer mode through AudioManager and the Wi-Fi state through WifiManager,
 * fetching each manager fresh on every call. It can also open the system Wi-Fi panel.
 */
package com.elnorio.dianchiyisheng.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;

/**
 * Ringer mode and Wi-Fi switches.
 */
public class SettingUtil {

    private static AudioManager audio(Context context) {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    private static WifiManager wifi(Context context) {
        // Taken from the application context, so the manager never holds a reference to an
        // activity.
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static boolean isVIBRATE(Context context) {
        // True only in vibrate mode; silent and normal modes both give false.
        return audio(context).getRingerMode() == AudioManager.RINGER_MODE_VIBRATE;
    }

    public static void setVIBRATE(Context context) {
        audio(context).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
    }

    public static void setBell(Context context) {
        // Switches to the normal ringer mode, the one with sound.
        audio(context).setRingerMode(AudioManager.RINGER_MODE_NORMAL);
    }

    public static boolean isWifiEnable(Context context) {
        return wifi(context).isWifiEnabled();
    }

    /** False where the system refuses apps the switch (Android 10 and later). */
    public static boolean switchWifi(Context context, boolean enable) {
        return wifi(context).setWifiEnabled(enable);
    }

    public static void startSettingPanelForWifi(Activity activity, int requestCode) {
        // Settings.Panel exists from API 29 on. The result comes back to the activity's
        // onActivityResult under requestCode, where the Wi-Fi state can be read again.
        activity.startActivityForResult(new Intent(Settings.Panel.ACTION_WIFI), requestCode);
    }
}
