/*
 * Reports the device's supported ABIs, passed through CheckValidityUtil, and the processor count
 * that the Java runtime sees.
 */
package com.elnorio.dianchiyisheng.utils;

import android.os.Build;

/**
 * Processor readings.
 */
public class EasyCpuMod {

    public static String[] getSupportedABIS() {
        return CheckValidityUtil.checkValidData(Build.SUPPORTED_ABIS);
    }

    public static int getCpuCores() {
        return Runtime.getRuntime().availableProcessors();
    }
}
