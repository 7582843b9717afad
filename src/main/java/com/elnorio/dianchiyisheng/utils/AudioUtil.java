/*
 * Reads and writes the system setting sound_effects_enabled. A value of 1 counts as enabled, and a
 * missing setting reads as disabled.
 */
package com.elnorio.dianchiyisheng.utils;

import android.content.Context;
import android.provider.Settings;

public class AudioUtil {

    public static boolean hasSoundEffectEnable(Context context){
        try {
            return Settings.System.getInt(context.getContentResolver(), "sound_effects_enabled") == 1;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Any int is written, but only 1 reads as enabled above. The method returns the result of
     * Settings.System.putInt.
     */
    public static boolean enableSoundEffect(Context context, int value){
        return Settings.System.putInt(context.getContentResolver(), "sound_effects_enabled", value);
    }
}
