/*
 * Stand-in for the GDT ad SDK (com.qq.e), which is not served here.
 * It has no ads: init does nothing, every load answers onNoAD / onError with "no ad",
 * and show, render and destroy do nothing.
 */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onVideoCached();

    void onNoAD(AdError error);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();

    void onRenderSuccess();

    void onRenderFail();
}
