/*
 * Loads and shows a single splash ad from one of two SDKs, and on each preload AdSdkHelper's
 * rotation chooses which SDK to use. All state is static and shared: a ready flag per SDK, the
 * loaded ad objects, the caller's finish callback, and a pending container. The usual order is
 * preload first and showIn later. If showIn finds no ad ready, it stores the container and starts
 * a preload, and the ad is shown into that container once loading allows. The callback's onFinish
 * runs when the ad is skipped, its time runs out, or it is dismissed.
 */
package com.elnorio.dianchiyisheng.utils;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.elnorio.dianchiyisheng.MApp;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * 启动页广告
 */
public class AdSplashUtils {
    /**
     * Set when an ad has loaded and has not yet been shown. showIn clears the flag it uses, and
     * preload returns early while either flag is set.
     */
    private static boolean ttSplashReady;
    private static boolean qqSplashReady;
    /**
     * Comes from the QQ onADLoaded callback; showQQSplash compares it with
     * SystemClock.elapsedRealtime.
     */
    private static long expireTimestamp;//启动页广告过期时间

    //穿山甲
    private static TTAdNative mTTAdNative;
    private static TTSplashAd mTTSplashAd;
    //广点通
    private static SplashAD mQQSplashAd;

    /**
     * Replaced on every showIn, so onFinish goes to the caller that asked most recently.
     */
    private static OnCallback mCallback;

    private static boolean failed;

    /**
     * Holds the container from a showIn that found no ad ready. The load path that uses it sets it
     * back to null.
     */
    private static ViewGroup showSoonInViewGroup;

    /**
     * 预加载
     */
    public static void preload() {
        System.out.println("--------AdSplashUtils---: preload");
        if (ttSplashReady || qqSplashReady) {
            return;
        }
        // Each call flips the stored rotation value, so for stored values 1 and 2, successive
        // preloads alternate between the SDKs.
        switch(AdSdkHelper.convert("AdSplashUtils")) {
            case PANGLE:
                preloadTTSplash();
                break;
            case QQ:
                preloadQQSplash();
                break;
        }
    }

    public static void showIn(ViewGroup viewGroup, OnCallback callback) {
        mCallback = callback;
        // When both ads are ready, TT is used. Each flag is cleared right after its show call.
        if (ttSplashReady) {
            showTTSplash(viewGroup);
            ttSplashReady = false;
        } else if (qqSplashReady) {
            showQQSplash(viewGroup);
            qqSplashReady = false;
        } else {
            System.out.println("--------AdSplashUtils---: showIn not ready, show soon");
            // The container waits here until the TT load callback or preloadQQSplash shows an ad
            // into it.
            showSoonInViewGroup = viewGroup;
            preload();
        }
    }

    private static void preloadTTSplash() {
        System.out.println("--------AdSplashUtils---: preloadTTSplash");

        if (ttSplashReady) {
            System.out.println("--------AdSplashUtils---: ttSplashReady skip");
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_TT_SPLASH_CODE_ID")
                .setImageAcceptedSize(1080, 1920)
                .build();
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(MApp.applicationContext);
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                failed = true;
            }

            @Override
            public void onTimeout() {}

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                System.out.println("--------AdSplashUtils---: preloadTTSplash success");
                mTTSplashAd = ttSplashAd;
                ttSplashReady = true;
                // If showIn is already waiting, the ad is shown at once and the pending container
                // is released.
                if (showSoonInViewGroup != null) {
                    showTTSplash(showSoonInViewGroup);
                    showSoonInViewGroup = null;
                }
            }
        });
    }

    private static void preloadQQSplash() {
        System.out.println("--------AdSplashUtils---: preloadQQSplash");

        if (qqSplashReady) {
            System.out.println("--------AdSplashUtils---: qqSplashReady skip");
            return;
        }
        mQQSplashAd = new SplashAD(MApp.applicationContext, "YOUR_QQ_SPLASH_POS_ID", new SplashADListener() {
            @Override
            public void onADDismissed() {
                if (mCallback != null) {
                    mCallback.onFinish();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                failed = true;
            }

            @Override
            public void onADPresent() {}

            @Override
            public void onADClicked() {}

            @Override
            public void onADTick(long l) {}

            @Override
            public void onADExposure() {}

            @Override
            public void onADLoaded(long l) {
                System.out.println("--------AdSplashUtils---: preloadQQSplash success");
                qqSplashReady = true;
                // Kept so that showQQSplash can tell whether this fetched ad can still be shown
                // directly.
                expireTimestamp = l;
            }
        }, 0);
        // With a pending container, the ad is fetched and shown in one step. Otherwise it is only
        // fetched, and showQQSplash shows it later.
        if (showSoonInViewGroup != null) {
            mQQSplashAd.fetchAndShowIn(showSoonInViewGroup);
            showSoonInViewGroup = null;
        } else {
            mQQSplashAd.fetchAdOnly();
        }
    }

    private static void showTTSplash(ViewGroup viewGroup) {
        System.out.println("--------AdSplashUtils---: showTTSplash");

        mTTSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i) {}

            @Override
            public void onAdShow(View view, int i) {}

            @Override
            public void onAdSkip() {
                if (mCallback != null) {
                    mCallback.onFinish();
                }
            }

            @Override
            public void onAdTimeOver() {
                if (mCallback != null) {
                    mCallback.onFinish();
                }
            }
        });
        // Clearing the container first makes the splash view its only child.
        viewGroup.removeAllViews();
        View splashView = mTTSplashAd.getSplashView();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        );
        // A top margin equal to the status bar height, measured on the top activity, keeps the ad
        // below the status bar.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(ActivityUtils.getTopActivity());
        layoutParams.topMargin = statusBarHeight;
        viewGroup.addView(splashView, layoutParams);
    }

    private static void showQQSplash(ViewGroup viewGroup) {
        System.out.println("--------AdSplashUtils---: showQQSplash");

        // The fetched ad is shown directly only while the elapsed real time is below
        // expireTimestamp. Otherwise a new ad is fetched and shown in the container.
        if (SystemClock.elapsedRealtime() < expireTimestamp) {
            mQQSplashAd.showAd(viewGroup);
        } else {
            mQQSplashAd.fetchAndShowIn(viewGroup);
        }
    }

    /**
     * Receives onFinish when the splash that was shown is skipped, its time runs out, or it is
     * dismissed.
     */
    public interface OnCallback {
        void onFinish();
    }
}
