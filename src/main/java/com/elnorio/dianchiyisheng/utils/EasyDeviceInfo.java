package com.elnorio.dianchiyisheng.utils;

/**
 * Shared settings of the device readings.
 */
public class EasyDeviceInfo {
    /** Text shown when the device gives no value. */
    public static String notFoundVal = "unknown";
}
