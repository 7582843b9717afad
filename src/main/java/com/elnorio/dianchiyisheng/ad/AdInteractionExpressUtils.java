/*
 * Shows one interstitial ad from whichever SDK AdSdkHelper.convert picks for the key
 * "AdInteractionExpressUtils": the QQ branch uses UnifiedInterstitialAD and the PANGLE branch
 * loads a TTNativeExpressAd interaction ad. Both paths are asynchronous, so show returns at once
 * and the ad appears later from an SDK callback, after loading for QQ or after rendering for TT.
 * Only the QQ ad is kept in a static field, which lets its listener show and then destroy it. The
 * TT ad lives only inside its load callback.
 */
package com.elnorio.dianchiyisheng.ad;

import android.app.Activity;
import android.view.View;

import com.elnorio.dianchiyisheng.utils.AdSdkHelper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class AdInteractionExpressUtils {

    /**
     * Shared between showQQAd and its listener; each showQQAd call overwrites it, so the callbacks
     * act on the latest instance, and it is reset to null after no-ad or close.
     */
    private static UnifiedInterstitialAD mUnifiedInterstitialAD;

    public static void show(Activity activity) {
        // A value other than QQ or PANGLE matches no case, and nothing is shown.
        switch (AdSdkHelper.convert("AdInteractionExpressUtils")) {
            case QQ:
                showQQAd(activity);
                break;

            case PANGLE:
                showTTAd(activity);
                break;
        }
    }

    private static void showTTAd(Activity activity) {
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Requests a single ad with deep links enabled and a 320 by 320 express size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("TT_CODE_ID_INTERACTION")
                .setAdCount(1)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(320, 320)
                .build();
        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // A load error is ignored: nothing is shown and the caller is not told.
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result ends the flow silently.
                if (list == null || list.size() == 0) {
                    return;
                }
                // Only the first ad is used, matching the count of 1 requested above.
                TTNativeExpressAd mTTNativeExpressAd = list.get(0);
                mTTNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                    }

                    @Override
                    public void onAdClicked(View view, int i) {

                    }

                    @Override
                    public void onAdShow(View view, int i) {

                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        // The ad is shown only after rendering succeeds; a render failure leaves
                        // it unshown.
                        mTTNativeExpressAd.showInteractionExpressAd(activity);
                    }
                });
                // The listener is set before render is called so that onRenderSuccess is delivered
                // to it.
                mTTNativeExpressAd.render();
            }
        });
    }

    private static void showQQAd(Activity activity) {
        mUnifiedInterstitialAD = new UnifiedInterstitialAD(activity, "QQ_POS_ID_INTERSTITIAL", new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // The ad pops up over the activity as soon as it is received, with no further
                // trigger.
                mUnifiedInterstitialAD.showAsPopupWindow(activity);
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                // Releases the ad and clears the field so the next show starts from a fresh
                // instance.
                mUnifiedInterstitialAD.destroy();
                mUnifiedInterstitialAD = null;
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                mUnifiedInterstitialAD.destroy();
                mUnifiedInterstitialAD = null;
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        });
        // Loading starts only after the field is assigned, because the listener reads
        // mUnifiedInterstitialAD when callbacks arrive.
        mUnifiedInterstitialAD.loadAD();
    }
}
