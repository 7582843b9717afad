/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served here.
 * It has no ads: init does nothing and every load answers onError with "no ad".
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    /**
     * Ignores both arguments; the SDK initializes from them.
     */
    public static TTAdManager init(Context context, TTAdConfig config) {
        return MANAGER;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
