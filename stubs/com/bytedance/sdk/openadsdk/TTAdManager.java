/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served here.
 * It has no ads: init does nothing and every load answers onError with "no ad".
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new NoAdNative();
    }

    private static class NoAdNative implements TTAdNative {
        static final int NO_AD = 20001;

        @Override
        public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            // onError runs before the load returns, on the caller's thread; the SDK calls back
            // later, after its request.
            listener.onError(NO_AD, "no ad");
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
            listener.onError(NO_AD, "no ad");
        }

        @Override
        public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
            listener.onError(NO_AD, "no ad");
        }

        @Override
        public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
            listener.onError(NO_AD, "no ad");
        }
    }
}
