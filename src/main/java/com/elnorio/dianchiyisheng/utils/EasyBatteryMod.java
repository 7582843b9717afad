/*
 * Reads battery capacity, temperature and voltage. Temperature and voltage come from the intent
 * that BatteryReceiver.current returns. Capacity comes from the system power profile or, failing
 * that, from BatteryManager's charge counter and level.
 */
package com.elnorio.dianchiyisheng.utils;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.elnorio.dianchiyisheng.libs.receiver.BatteryReceiver;

/**
 * Battery readings.
 */
public class EasyBatteryMod {

    private static Intent batteryIntent(Context context) {
        Intent intent = BatteryReceiver.current(context);
        // An empty intent makes every reading below return its default of 0 instead of failing.
        return intent == null ? new Intent() : intent;
    }

    /** Design capacity in mAh, from the power profile, else from the charge counter. */
    public static int getBatteryCapacity(Context context) {
        try {
            // Reflection on the hidden PowerProfile class. Any failure, including a missing class
            // or method, is swallowed, and so is a non-positive value; the counter path then runs.
            Object profile = Class.forName("com.android.internal.os.PowerProfile").getConstructor(Context.class).newInstance(context);
            double capacity = (double) profile.getClass().getMethod("getBatteryCapacity").invoke(profile);
            if (capacity > 0) {
                return (int) capacity;
            }
        } catch (Exception ignored) {
        }
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        int chargeCounter = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
        int percent = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        // The charge counter is in µAh, so dividing by the charge fraction gives the full
        // capacity: 2,000,000 µAh at 50% is 2,000,000 / 0.5 / 1000 = 4000 mAh. It returns 0 when
        // either property is unavailable.
        return chargeCounter > 0 && percent > 0 ? (int) (chargeCounter / (percent / 100f) / 1000) : 0;
    }

    /** Temperature in °C. */
    public static float getBatteryTemperature(Context context) {
        // The extra is in tenths of a degree, so 365 gives 36.5; a missing extra gives 0.
        return batteryIntent(context).getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f;
    }

    /** Voltage in mV. */
    public static int getBatteryVoltage(Context context) {
        return batteryIntent(context).getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
    }
}
