/*
 * Loads one feed-style ad into a frame a short time after the view is attached to a window. The
 * network comes from AdSdkHelper for a key built from the host context's class name, and each case
 * returns, so at most one of the Pangle or Tencent loaders runs per attach. The loaded ad view
 * replaces every child of the frame. The overridden setVisibility keeps the frame gone whenever
 * VersionUtils.isShowFullFunction is false.
 */
package com.elnorio.dianchiyisheng.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elnorio.dianchiyisheng.utils.AdSdkHelper;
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

public class AdFeedImageView extends FrameLayout {

    /**
     * Rebuilt on every setTTAdInfo call; the reference stays on the view after loading starts.
     */
    private TTAdNative adNative;
    private NativeExpressAD mUnifiedBannerView;
    /**
     * The inflated child that removeAllViews discards when an ad view is added.
     */
    private ImageView imageView;

    public AdFeedImageView(Context context) {
        super(context);
    }

    public AdFeedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdFeedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdFeedImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Each attach schedules a new load, including a reattach of the same view.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Width in dp: 720 px at density 2.0 gives 360, so the array passed to setTTAdInfo is
        // {360, 180}.
        float width = dm.widthPixels / dm.density;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Uses the same AdBannerView_ prefix as AdBannerView, so both views in one
                // activity resolve the same key and the same network.
                String position = "AdBannerView_" + getContext().getClass().getSimpleName();
                // Values other than QQ and PANGLE fall past the switch and start no load.
                switch (AdSdkHelper.convert(position)) {
                    case QQ:
                        setQQAdInfo();
                        return;
                    case PANGLE:
                        setTTAdInfo(new int[]{(int) width, (int) (width * 0.5)});
                        return;

                }
            }
        }, 500);
    }

    /**
     *  信息流Ad，穿山甲
     */
    private void setTTAdInfo(int[] expressViewSize) {
        // Gone until the Pangle render succeeds.
        setVisibility(GONE);
        // One banner-type ad for this code id; the slot sets no accepted view size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_PANGLE_FEED_CODE_ID")
                .setNativeAdType(AdSlot.TYPE_BANNER)
                .setAdCount(1)
                .build();
        Log.e("ZZZ", "信息流Ad，穿山甲，id:YOUR_PANGLE_FEED_CODE_ID");
        adNative = TTAdSdk.getAdManager().createAdNative(getContext());
        // A failed load is only logged and leaves the frame gone.
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("ZZZ", "信息流Ad，穿山甲，onError: " + code + " , " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.e("ZZZ", "信息流Ad，穿山甲，onNativeAdLoad: " + ads.size());
                // The first ad is read without checking the list size.
                TTNativeExpressAd ad = ads.get(0);
                // The listener is attached before render() below so the render result reaches it.
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.e("ZZZ", "信息流Ad，穿山甲，onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.e("ZZZ", "信息流Ad，穿山甲，onAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.e("ZZZ", "信息流Ad，穿山甲，onRenderFail");
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.e("ZZZ", "信息流Ad，穿山甲，onRenderSuccess");
                        // The only place the Pangle path asks for VISIBLE; the old children,
                        // including the inflated ImageView, are removed before the ad view goes
                        // in.
                        setVisibility(VISIBLE);
                        removeAllViews();
                        addView(view);
                    }
                });
                ad.render();
            }
        });
    }

    /**
     *  信息流Ad，优量汇
     */
    private void setQQAdInfo() {
        // The ad takes the full width of the frame and sets its own height.
        mUnifiedBannerView = new NativeExpressAD(getContext(), new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                "YOUR_GDT_FEED_POS_ID", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                Log.e("ZZZ", "信息流Ad，优量汇，onADLoaded: " + adList.size());
                // Shown and added straight after render() is called, not in onRenderSuccess.
                NativeExpressADView adView = adList.get(0);
                adView.render();
                setVisibility(VISIBLE);
                removeAllViews();
                addView(adView);
            }

            @Override
            public void onNoAD(AdError error) {
                // Only logged; nothing here hides or clears the frame.
                Log.e("ZZZ", "信息流Ad，优量汇，onNoAD: " + error.getErrorCode() + " , " + error.getErrorMsg());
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
            }

            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                Log.e("ZZZ", "信息流Ad，优量汇，onADLeftApplication");
            }

            @Override
            public void onADOpenOverlay(NativeExpressADView adView) {
                Log.e("ZZZ", "信息流Ad，优量汇，onADOpenOverlay");
            }

            @Override
            public void onADCloseOverlay(NativeExpressADView adView) {
                Log.e("ZZZ", "信息流Ad，优量汇，onADCloseOverlay");
            }
        });
        // Asks for one ad, delivered to onADLoaded above.
        mUnifiedBannerView.loadAD(1);
        Log.e("ZZZ", "信息流Ad，优量汇，id:YOUR_GDT_FEED_POS_ID");
    }

    /**
     * Runs only for XML inflation, so a frame built in code has no ImageView child.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setVisibility(int visibility) {
        // Callbacks asking for VISIBLE still end as GONE while isShowFullFunction is false.
        if (VersionUtils.isShowFullFunction(getContext())) {
            super.setVisibility(visibility);
        } else {
            super.setVisibility(View.GONE);
        }
    }
}
