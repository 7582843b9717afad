/*
 * Switches between two ad SDKs for each preference key. A stored 1 returns PANGLE and stores 2,
 * and a stored 2 returns QQ and stores 1; a missing key counts as 1. Any other value returns
 * PANGLE and is left unchanged.
 */
package com.elnorio.dianchiyisheng.utils;

import com.blankj.utilcode.util.SPUtils;

public final class AdSdkHelper {
    public enum AdSdk {
        PANGLE, QQ
    }

    /**
     * 转换当前广告sdk,每次调用在两个sdk之间轮换
     * @return 本次使用的广告sdk
     */
    public static AdSdk convert(String key) {
        int config = SPUtils.getInstance().getInt(key, 1);
        switch (config) {
            case 1:
                SPUtils.getInstance().put(key, 2);
                return AdSdk.PANGLE;

            case 2:
                SPUtils.getInstance().put(key, 1);
                return AdSdk.QQ;

            default:
                return AdSdk.PANGLE;
        }
    }
}
