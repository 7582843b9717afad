/*
 * BatteryReceiver posts this for power connect and disconnect broadcasts, and the flag is true
 * only for connect.
 */
package com.elnorio.dianchiyisheng.libs.receiver;

/**
 * Charger plugged in (true) or pulled out (false).
 */
public class PowerConnEvent {
    public boolean isPowerConnected;

    public PowerConnEvent(boolean isPowerConnected) {
        this.isPowerConnected = isPowerConnected;
    }
}
