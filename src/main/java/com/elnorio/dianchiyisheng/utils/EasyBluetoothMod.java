/*
 * Wraps the device's Bluetooth adapter, fetched once in the constructor, to read and flip its on
 * state.
 */
package com.elnorio.dianchiyisheng.utils;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

/**
 * Bluetooth state and switch.
 */
@SuppressLint("MissingPermission")
public class EasyBluetoothMod {
    private final BluetoothAdapter adapter;

    public EasyBluetoothMod(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // The adapter stays null when the Bluetooth service is absent, and isBluetoothEnable then
        // reports false.
        adapter = manager == null ? null : manager.getAdapter();
    }

    public boolean isBluetoothEnable() {
        return adapter != null && adapter.isEnabled();
    }

    /** Whether the device has no Bluetooth. */
    public boolean noBluetoothModel() {
        return adapter == null;
    }

    /**
     * enable and disable only start the change, so isBluetoothEnable may still report the old
     * state right after.
     */
    public void switchBluetooth(Context context, boolean enable) {
        if (enable) {
            adapter.enable();
        } else {
            adapter.disable();
        }
    }
}
