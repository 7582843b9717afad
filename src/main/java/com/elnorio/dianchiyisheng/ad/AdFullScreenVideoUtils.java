/*
 * Keeps at most one preloaded full-screen ad from Pangle or the Tencent SDK in static fields and
 * shows it on request. preload asks AdSdkHelper which network to use and starts a load unless an
 * ad is already ready; the ready flags are set by the SDK load callbacks. showVideo stores the
 * caller's callback, shows the ready ad, clears its flag and preloads a replacement. The
 * callback's onFinish runs when the shown ad closes, or at once when nothing was ready. All fields
 * are static and shared by every caller.
 */
package com.elnorio.dianchiyisheng.ad;

import com.blankj.utilcode.util.ActivityUtils;
import com.elnorio.dianchiyisheng.MApp;
import com.elnorio.dianchiyisheng.utils.AdSdkHelper;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class AdFullScreenVideoUtils {

    /**
     * Set by the load callbacks and cleared by showVideo after the show call; while either is
     * true, preload starts no new load.
     */
    private static boolean ttAdReady;
    private static boolean qqAdReady;

    private static TTAdNative mTTAdNative;
    private static TTFullScreenVideoAd mTTFullScreenVideoAd;
    private static UnifiedInterstitialAD mUnifiedInterstitialAD;

    /**
     * Callback of the latest showVideo call; nulled after onFinish so one close finishes it once.
     */
    private static OnCallback mCallback;

    /**
     * 上次展示全屏广告的时间
     */
    public static long lastFullScreenAdTime = 0;

    /**
     * A ready ad from either network blocks a new load, so a change of network in AdSdkHelper
     * takes effect only after that ad has been shown.
     */
    public static void preload() {
        if (ttAdReady || qqAdReady) return;
        String position = "AdFullScreenVideoUtils";
        // A value other than PANGLE or QQ starts no load.
        switch (AdSdkHelper.convert(position)) {
            case PANGLE:
                preloadTTVideo();
                break;
            case QQ:
                preloadQQVideo();
                break;
        }
    }

    /**
     * Pangle is tried before Tencent if both flags happen to be true.
     */
    public static void showVideo(OnCallback onCallback) {
        mCallback = onCallback;
        // Stamped on every call, also when no ad was ready and nothing is shown.
        lastFullScreenAdTime = System.currentTimeMillis();
        if (ttAdReady) {
            showTTFullScreenVideo();
            // Cleared after the show call so the same ad is not shown again and preload below may
            // load a replacement.
            ttAdReady = false;
        } else if (qqAdReady) {
            showQQFullScreenVideo();
            qqAdReady = false;
        } else {
            // Finished once here, so the preload below cannot finish the caller again.
            if (mCallback != null) mCallback.onFinish();
            mCallback = null;
        }
        // Example: if AdSdkHelper still returns PANGLE, both flags are now false and the next
        // Pangle load starts while the current ad is on screen.
        preload();
    }

    private static void preloadTTVideo() {
        if (ttAdReady) return;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_PANGLE_FULL_SCREEN_CODE_ID")
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .build();
        // Built from the application context; an activity is passed only at show time.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(MApp.applicationContext);
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // A stored callback belongs to an ad on screen, which finishes it when it closes.
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // The ready flag is set only after this listener is attached, so showVideo never
                // shows an ad without it.
                mTTFullScreenVideoAd = ttFullScreenVideoAd;
                mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Finishes whichever caller is stored, however the ad was closed.
                        if (mCallback != null) {
                            mCallback.onFinish();
                            mCallback = null;
                        }
                        // The next ad, loaded while this one showed, is kept.
                        if (mTTFullScreenVideoAd == ttFullScreenVideoAd) {
                            mTTFullScreenVideoAd = null;
                            mTTAdNative = null;
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                ttAdReady = true;
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        });
    }

    private static void preloadQQVideo() {
        if (qqAdReady) return;
        // Bound to whichever activity is on top when the preload starts; showing later passes the
        // activity that is on top at that time.
        // The ad this listener belongs to: the field is replaced by the next preload while it shows.
        final UnifiedInterstitialAD[] ad = new UnifiedInterstitialAD[1];
        // The array slot lets the anonymous listener reach its own instance, which it cannot
        // capture directly while it is being constructed.
        ad[0] = mUnifiedInterstitialAD = new UnifiedInterstitialAD(ActivityUtils.getTopActivity(),
                "YOUR_GDT_INTERSTITIAL_POS_ID", new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // Marked ready on receipt, before onVideoCached reports the video cached.
                qqAdReady = true;
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError adError) {
                // A stored callback belongs to an ad on screen, which finishes it when it closes.
                ad[0].destroy();
                // Clears the field only when no later preload has already replaced it.
                if (mUnifiedInterstitialAD == ad[0]) {
                    mUnifiedInterstitialAD = null;
                }
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADClosed() {
                // Ends the caller's wait on close, then the ad is destroyed.
                if (mCallback != null) {
                    mCallback.onFinish();
                    mCallback = null;
                }
                ad[0].destroy();
                if (mUnifiedInterstitialAD == ad[0]) {
                    mUnifiedInterstitialAD = null;
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADOpened() {
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }
        });
        mUnifiedInterstitialAD.loadFullScreenAD();
    }

    /**
     * Called only when ttAdReady is true, which is set in the same callback that stores this ad;
     * GAME_GIFT_BONUS is passed as the scene, with no custom scene name.
     */
    private static void showTTFullScreenVideo() {
        mTTFullScreenVideoAd.showFullScreenVideoAd(ActivityUtils.getTopActivity(), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
    }

    private static void showQQFullScreenVideo() {
        // Shown over the activity on top now, which may differ from the one the ad was built with.
        mUnifiedInterstitialAD.showFullScreenAD(ActivityUtils.getTopActivity());
    }

    /**
     * onFinish marks the end of one showVideo request: the close of the shown ad, or an immediate
     * return when no ad was ready.
     */
    public interface OnCallback {
        void onFinish();
    }
}
