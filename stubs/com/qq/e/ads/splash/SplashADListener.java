/*
 * Stand-in for the GDT ad SDK (com.qq.e), which is not served here.
 * It has no ads: init does nothing, every load answers onNoAD / onError with "no ad",
 * and show, render and destroy do nothing.
 */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();

    void onADTick(long millis);

    void onADExposure();

    void onADLoaded(long expireTimestamp);
}
