/*
 * Stand-in for the GDT ad SDK (com.qq.e), which is not served here.
 * It has no ads: init does nothing, every load answers onNoAD / onError with "no ad",
 * and show, render and destroy do nothing.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    /**
     * Fires onNoAD at once, synchronously; the SDK loads asynchronously.
     */
    public void loadFullScreenAD() {
        listener.onNoAD(AdError.NO_AD);
    }

    public void showFullScreenAD(Activity activity) {
    }

    public void destroy() {
    }
}
