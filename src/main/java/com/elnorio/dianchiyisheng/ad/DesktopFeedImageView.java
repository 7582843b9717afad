/*
 * A FrameLayout that loads a native express feed ad and swaps it in for its own content once the
 * ad is ready. Each attach to a window schedules setTTAdInfo 100 ms later, which hides the view,
 * loads one ad through TTAdNative, and on render success shows the view with the rendered ad as
 * its only child. setQQAdInfo holds an equivalent path built on NativeExpressAD. When inflated
 * from XML, a full-size ImageView placeholder is added, and the first ad that renders replaces it.
 * While VersionUtils.isShowFullFunction is false, setVisibility keeps the view GONE.
 */
package com.elnorio.dianchiyisheng.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elnorio.dianchiyisheng.utils.VersionUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class DesktopFeedImageView extends FrameLayout {
    /**
     * Created only in onFinishInflate, so it stays null when the view is built in code.
     */
    private ImageView imageView;

    public DesktopFeedImageView(Context context) {
        super(context);
    }

    public DesktopFeedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DesktopFeedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DesktopFeedImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setVisibility(int visibility) {
        if (VersionUtils.isShowFullFunction(getContext())) {
            super.setVisibility(visibility);
        } else {
            super.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted to the view's handler, so the load runs 100 ms after attach; every re-attach
        // posts another load.
        postDelayed(() -> {
            setTTAdInfo();
        }, 100);
    }

    /**
     * Holds the NativeExpressAD created by setQQAdInfo.
     */
    private NativeExpressAD mUnifiedBannerView;

    private TTAdNative adNative;

    private void setTTAdInfo() {
        // Hidden until an ad renders; if the flag is false, it also stays hidden after rendering.
        setVisibility(View.GONE);
        // Requests a single ad for the feed code id.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("TT_CODE_ID_FEED")
                .setNativeAdType(1)
                .setAdCount(1)
                .build();
        Log.e("ZZZ", "信息流Ad，穿山甲，id:TT_CODE_ID_FEED_ALT");
        adNative = TTAdSdk.getAdManager().createAdNative(getContext());
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.e("ZZZ", "信息流Ad，穿山甲，onError: " + i + " , " + s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                Log.e("ZZZ", "信息流Ad，穿山甲，onNativeAdLoad: " + list.size());
                // Only the first ad in the list is used.
                TTNativeExpressAd mTTNativeExpressAd = list.get(0);
                mTTNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int i) {
                        Log.e("ZZZ", "信息流Ad，穿山甲，onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        Log.e("ZZZ", "信息流Ad，穿山甲，onAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        Log.e("ZZZ", "信息流Ad，穿山甲，onRenderFail");
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        Log.e("ZZZ", "信息流Ad，穿山甲，onRenderSuccess");
                        // The view becomes visible first, then removeAllViews drops the
                        // placeholder and any earlier ad, so only this rendered view remains.
                        setVisibility(View.VISIBLE);
                        removeAllViews();
                        addView(view);
                    }
                });
                //调用render方法后sdk才会开始渲染
                mTTNativeExpressAd.render();
            }
        });
    }

    private void setQQAdInfo() {
        // Asks for a full-width ad whose height adapts to its content.
        mUnifiedBannerView = new NativeExpressAD(getContext(),
                new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), "QQ_POS_ID_FEED", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                Log.e("ZZZ", "信息流Ad，优量汇，onADLoaded: " + adList.size());
                // Unlike the TT path, the ad view is added right after render() is called, without
                // waiting for onRenderSuccess.
                NativeExpressADView adView = adList.get(0);
                adView.render();
                setVisibility(View.VISIBLE);
                removeAllViews();
                addView(adView);
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                Log.e("ZZZ", "信息流Ad，优量汇，onRenderFail");
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                Log.e("ZZZ", "信息流Ad，优量汇，onRenderSuccess");
            }

            @Override
            public void onADExposure(NativeExpressADView adView) {
                Log.e("ZZZ", "信息流Ad，优量汇，onADExposure");
            }

            @Override
            public void onADClicked(NativeExpressADView adView) {
                Log.e("ZZZ", "信息流Ad，优量汇，onADClicked");
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                Log.e("ZZZ", "信息流Ad，优量汇，onADClosed");
                // Closing the ad ends the whole app process, not just this view.
                System.exit(0);
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                Log.e("ZZZ", "信息流Ad，优量汇，onADLeftApplication");
                // Leaving the app through the ad also ends the process.
                System.exit(0);
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView adView) {
                Log.e("ZZZ", "信息流Ad，优量汇，onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView adView) {
                Log.e("ZZZ", "信息流Ad，优量汇，onADCloseOverlay");
                // Closing the ad's overlay ends the process too.
                System.exit(0);
            }

            @Override
            public void onNoAD(AdError error) {
                // A missing ad is only logged; the view keeps its current content and visibility.
                Log.e("ZZZ", "信息流Ad，优量汇，onNoAD: " + error.getErrorCode() + " , " + error.getErrorMsg());
            }
        });
        // Requests one ad from this loader.
        mUnifiedBannerView.loadAD(1);
        Log.e("ZZZ", "信息流Ad，优量汇，id:QQ_POS_ID_FEED_ALT");
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This placeholder fills the view. adjustViewBounds lets the view's bounds follow the
        // image's aspect ratio when scaled.
        imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
