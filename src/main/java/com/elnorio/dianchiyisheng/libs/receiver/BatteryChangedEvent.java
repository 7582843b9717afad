/*
 * Copies the battery extras out of the intent at construction, with defaults for missing extras;
 * getLevel formats them as a percent string.
 */
package com.elnorio.dianchiyisheng.libs.receiver;

import android.content.Intent;
import android.os.BatteryManager;

/**
 * Battery state from an ACTION_BATTERY_CHANGED intent; temperature is in tenths of a degree.
 */
public class BatteryChangedEvent {
    public int level;
    public int scale;
    public int status;
    public int temperature;

    public BatteryChangedEvent(Intent intent) {
        level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        // Scale defaults to 100, so when the scale is missing the level is already read as a
        // percent.
        scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
    }

    public String getLevel() {
        return BatteryReceiver.percent(level, scale) + "%";
    }
}
