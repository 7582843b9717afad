/*
 * Stores and reads one id under a single preferences key. Only code in this package can write it.
 */
package com.elnorio.dianchiyisheng.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * The device id that DemoHelper fetched, kept in preferences.
 */
public class UUidUtils {
    private static final String KEY_OAID = "key_oaid";

    static void setOaid(String oaid) {
        // A null id is stored as "", so getOaid gives "" both before any store and after a null
        // id.
        SPUtils.getInstance().put(KEY_OAID, oaid == null ? "" : oaid);
    }

    public static String getOaid() {
        return SPUtils.getInstance().getString(KEY_OAID, "");
    }
}
