/*
 * The static helpers read the sticky battery intent without any receiver. The receiver itself
 * turns three broadcasts into two event types: battery changes into BatteryChangedEvent, and
 * plugging or unplugging into PowerConnEvent.
 */
package com.elnorio.dianchiyisheng.libs.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts the battery broadcasts on EventBus. Registering it replays the sticky battery intent at
 * once, so a screen registered on EventBus gets the current values when it opens.
 */
public class BatteryReceiver extends BroadcastReceiver {

    public static Intent register(Context context, BatteryReceiver receiver) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // Because the filter includes ACTION_BATTERY_CHANGED, the return value is the sticky
        // battery intent; the caller must later unregister the receiver.
        return context.registerReceiver(receiver, filter);
    }

    public static int percent(int level, int scale) {
        // Integer division truncates: level 37 of scale 40 gives 92, not 92.5. A scale of 0 or
        // below returns the level unchanged instead of dividing by zero.
        return scale > 0 ? level * 100 / scale : level;
    }

    /** The sticky battery intent: the current state, or null where the system has none. */
    public static Intent current(Context context) {
        // A null receiver registers nothing; the call only returns the current sticky intent.
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    /** The current charge in percent, from the sticky battery intent. */
    public static int chargeLevel(Context context) {
        Intent intent = current(context);
        return intent == null ? 0 : percent(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0), intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            EventBus.getDefault().post(new BatteryChangedEvent(intent));
        } else if (Intent.ACTION_POWER_CONNECTED.equals(action) || Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            EventBus.getDefault().post(new PowerConnEvent(Intent.ACTION_POWER_CONNECTED.equals(action)));
        }
    }
}
