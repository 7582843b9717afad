/*
 * Preloads one full-screen ad and shows it on request, handing a finish callback to the code that
 * runs when the ad closes. preload starts a load only while neither ready flag is set, and
 * showVideo shows whichever ad is ready, clears its flag and calls preload again for the next one.
 * All state is static: the two ready flags, the loaded ad objects and the pending callback are
 * shared between the load listeners, the close handlers and showVideo. Example: with ttAdReady
 * true, showVideo stores the callback, shows the ad, clears the flag and starts a new load;
 * closing the ad later runs the callback.
 */
package com.elnorio.dianchiyisheng.ad;

import com.blankj.utilcode.util.ActivityUtils;
import com.elnorio.dianchiyisheng.MApp;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

public class DesktopFullScreenVideoUtils {

    /**
     * Created again on each load from the application context, and dropped when the ad it produced
     * closes.
     */
    private static TTAdNative mTTAdNative;

    /**
     * True from a successful load until showVideo consumes the ad; a failed load leaves it false,
     * so the next preload retries.
     */
    private static boolean ttAdReady;

    private static boolean qqAdReady;

    /**
     * Pending finish callback. Every path that runs it also sets it back to null, so one stored
     * callback runs at most once.
     */
    private static OnCallback mCallback;

    private static TTFullScreenVideoAd mTTFullScreenVideoAd;

    private static UnifiedInterstitialAD mUnifiedInterstitialAD;

    public static void preload(){
        if (!ttAdReady && !qqAdReady){
            //优先使用穿山甲
            preloadTTVideo();
        }
    }

    /**
     * The callback is stored first so the close handler can call it later; if nothing is ready, it
     * runs at once and is cleared.
     */
    public static void showVideo(OnCallback onCallback){
        mCallback = onCallback;
        if (ttAdReady){
            showTTFullScreenVideo();
            // Cleared right after showing so that a second call cannot show the same ad object
            // again, and so that the preload below sees no ready ad and starts a fresh load.
            ttAdReady = false;
        }else if (qqAdReady){
            showQQFullScreenVideo();
            qqAdReady = false;
        }else {
            onCallback.onFinish();
            mCallback = null;
        }
        preload();
    }

    private static void preloadTTVideo(){
        // Stops a second load from replacing an ad that is loaded but not yet shown.
        if (ttAdReady){
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_TT_FULLSCREEN_CODE_ID")
                .setExpressViewAcceptedSize(500.0F, 500.0F)
                .setImageAcceptedSize(1080, 1920)
                .build();
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(MApp.applicationContext);
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // A stored callback belongs to an ad on screen, which finishes it when it closes.
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                mTTFullScreenVideoAd =  ttFullScreenVideoAd;
                // The close listener is attached before the ready flag is set, so any ad that
                // showVideo can show will run the stored callback when it closes.
                mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        //广告展示
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        //广告视频点击
                    }

                    @Override
                    public void onAdClose() {
                        //广告关闭
                        if (mCallback != null){
                            mCallback.onFinish();
                            mCallback = null;
                        }
                        // References are dropped on close, unless the next ad has loaded in the
                        // meantime; ttAdReady was already cleared in showVideo.
                        if (mTTFullScreenVideoAd == ttFullScreenVideoAd) {
                            mTTFullScreenVideoAd = null;
                            mTTAdNative = null;
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        //广告播放完成
                    }

                    @Override
                    public void onSkippedVideo() {
                        //广告跳过
                    }
                });
                ttAdReady = true;
            }

            @Override
            public void onFullScreenVideoCached() {
                //广告缓存完成时调用
            }
        });
    }

    private static void preloadQQVideo(){
        if (qqAdReady){
            return;
        }
        mUnifiedInterstitialAD = new UnifiedInterstitialAD(ActivityUtils.getTopActivity(), "YOUR_GDT_INTERSTITIAL_POS_ID", new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                qqAdReady = true;
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                // When no ad can be received, a waiting callback is finished here so the caller is
                // not left waiting.
                if (mCallback != null){
                    mCallback.onFinish();
                    mCallback = null;
                }
                if (mUnifiedInterstitialAD != null){
                    mUnifiedInterstitialAD.destroy();
                    mUnifiedInterstitialAD = null;
                }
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
                if (mCallback != null){
                    mCallback.onFinish();
                    mCallback = null;
                }
                // The interstitial object is destroyed after each close, so a new one must be
                // built before another can be shown.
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
        mUnifiedInterstitialAD.loadFullScreenAD();
    }

    private static void showTTFullScreenVideo(){
        // Shown over the current top activity rather than the application context that was used to
        // load it.
        mTTFullScreenVideoAd.showFullScreenVideoAd(ActivityUtils.getTopActivity(), TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
    }

    private static void showQQFullScreenVideo(){
        mUnifiedInterstitialAD.showFullScreenAD(ActivityUtils.getTopActivity());
    }

    public interface OnCallback{
        void onFinish();
    }
}
