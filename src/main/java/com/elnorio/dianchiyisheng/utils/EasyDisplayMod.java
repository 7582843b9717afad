/*
 * Reads the screen size and resolution from the real display metrics. It also reads or writes the
 * brightness mode, the brightness level and the screen-off timeout in Settings.System. Each getter
 * supplies its own default for a missing setting.
 */
package com.elnorio.dianchiyisheng.utils;

import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen readings and the system's brightness and screen-off settings; writing needs the
 * modify-system-settings permission and throws SecurityException without it.
 */
public class EasyDisplayMod {

    /**
     * getRealMetrics measures the whole panel, system bars included, so the sizes below describe
     * the physical screen.
     */
    private static DisplayMetrics realMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    /** Screen diagonal in inches. */
    public static double getDensitySize(Context context) {
        DisplayMetrics dm = realMetrics(context);
        // Pixels divided by dots per inch give each side in inches. For 1080x2340 at 400 dpi the
        // sides are 2.7 and 5.85 inches, so the diagonal is about 6.44.
        return Math.sqrt(Math.pow(dm.widthPixels / dm.xdpi, 2) + Math.pow(dm.heightPixels / dm.ydpi, 2));
    }

    /** Resolution as text, such as "1080x2340". */
    public static String getDensityWidthPixels(Context context) {
        DisplayMetrics dm = realMetrics(context);
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    public static boolean isAutoBrightness(Context context) {
        // A missing mode reads as 0, which is the manual mode, so the answer is then false.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 0)
                == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    public static void autoBrightness(Context context, boolean auto) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                auto ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    /** Brightness from 0 to 255. */
    public static int getScreenBrightness(Context context) {
        // 128 comes back only when the setting is missing.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
    }

    public static void setScreenBrightness(Context context, int brightness) {
        // Writes the value exactly as given.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
    }

    /** Screen-off time in ms. */
    public static int getDormant(Context context) {
        // 30000, that is 30 seconds, comes back only when the setting is missing.
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000);
    }

    public static void setDormant(Context context, int millis) {
        // Writes millis as given, so 60000 sets one minute.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, millis);
    }
}
