/*
 * A FrameLayout that hosts a splash ad and tells the caller through OnCallback when it appears
 * (onAdshow) and when the splash should end (onFinish). setQQAdSplash hands this view to SplashAD,
 * which fetches and draws into it. setTTAdSplash loads a TTSplashAd and adds its view below the
 * status bar. Several callbacks (dismissal, no ad, countdown reaching zero, error, timeout, skip,
 * time over) all lead to onFinish. Visibility is forced to GONE whenever
 * VersionUtils.isShowFullFunction returns false.
 */
package com.elnorio.dianchiyisheng.ad;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.LogUtils;
import com.elnorio.dianchiyisheng.utils.VersionUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.gyf.immersionbar.ImmersionBar;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class AdSplashView extends FrameLayout {
    private SplashAD splashAD;

    public AdSplashView(Context context) {
        super(context);
        init();
    }

    public AdSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdSplashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AdSplashView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Applies the full-function flag at construction; the setVisibility override keeps it in force
     * afterwards.
     */
    private void init() {
        if (VersionUtils.isShowFullFunction(getContext())) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // While the flag is false, every visibility request becomes GONE.
        if (VersionUtils.isShowFullFunction(getContext())) {
            super.setVisibility(visibility);
        } else {
            super.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private TTAdNative adNative;

    /**
     * The callback here is used directly and never null-checked, so a null callback throws on the
     * first event.
     */
    public void setQQAdSplash(String adID, final OnCallback callback) {
        splashAD = new SplashAD(getContext(), adID, new SplashADListener() {
            @Override
            public void onADDismissed() {
                callback.onFinish();
            }

            @Override
            public void onNoAD(AdError adError) {
                // A missing ad is only logged and then treated as the end of the splash.
                LogUtils.d("adError: " + adError.getErrorMsg());
                callback.onFinish();
            }

            @Override
            public void onADPresent() {
                callback.onAdshow();
            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADTick(long l) {
                // The countdown value reaching zero or below is treated as the splash ending, in
                // addition to onADDismissed.
                if (l <= 0) {
                    callback.onFinish();
                }
            }

            @Override
            public void onADExposure() {
            }

            @Override
            public void onADLoaded(long l) {
            }
        }, 0);
        // SplashAD fetches and renders straight into this FrameLayout, so the view must be in the
        // layout for the ad to be seen.
        splashAD.fetchAndShowIn(this);
    }


    public void setTTAdSplash(final String codeId, final OnCallback callback) {
        // Stored in the field that the load and interaction callbacks null-check; onAdShow below
        // uses the parameter instead.
        onCallback = callback;
        // Only the code id and a 1080 by 1920 image size are requested.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(1080, 1920)
                .build();
        // The loader uses the application context, while onSplashAdLoad casts the view's context
        // to Activity.
        adNative = TTAdSdk.getAdManager().createAdNative(getContext().getApplicationContext());
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                // Load errors and timeouts both end the splash through onFinish.
                if (onCallback != null) {
                    onCallback.onFinish();
                }
            }

            @Override
            public void onTimeout() {
                if (onCallback != null) {
                    onCallback.onFinish();
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                // Any earlier children are cleared so only the new splash view remains.
                removeAllViews();
                View view = ttSplashAd.getSplashView();
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                // The top margin equals the status bar height so the splash sits below it; this
                // cast needs an Activity context.
                layoutParams.topMargin = ImmersionBar.getStatusBarHeight((Activity) getContext());
                addView(view, layoutParams);
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {

                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        callback.onAdshow();
                    }

                    @Override
                    public void onAdSkip() {
                        // Skip and natural time-out both end the splash the same way.
                        if (onCallback != null) {
                            onCallback.onFinish();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        if (onCallback != null) {
                            onCallback.onFinish();
                        }
                    }
                });
            }
        });
    }

    public interface OnCallback {
        void onAdshow();

        void onFinish();
    }

    private OnCallback onCallback;
}
