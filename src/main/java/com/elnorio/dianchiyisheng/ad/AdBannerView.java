/*
 * Shows one feed-style ad inside a frame once the view is attached to a window. After a 500 ms
 * delay it builds a key from the host context's class name and starts Pangle or Tencent loads
 * according to what AdSdkHelper returns for that key. When an ad view arrives it replaces every
 * child of the frame. Every visibility change goes through the overridden setVisibility, which
 * keeps the frame gone while VersionUtils.isShowFullFunction is false.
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

public class AdBannerView extends FrameLayout {

    /**
     * Created anew on each setTTAdInfo call and kept on the view after the request is sent.
     */
    private TTAdNative adNative;
    private NativeExpressAD mUnifiedBannerView;
    /**
     * Added in onFinishInflate; removeAllViews drops it once an ad view arrives.
     */
    private ImageView imageView;

    public AdBannerView(Context context) {
        super(context);
    }

    public AdBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AdBannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Runs on every attach, so reattaching the same view schedules a fresh delayed load.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Screen width in dp: 1080 px at density 3.0 gives 360, so the arrays built below are
        // {360, 180}.
        float width = dm.widthPixels / dm.density;
        // Runs on the UI thread after 500 ms and reads the context at that time.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Key for AdSdkHelper: a host activity class named MainActivity gives
                // AdBannerView_MainActivity.
                String position = "AdBannerView_" + getContext().getClass().getSimpleName();
                // A value other than QQ or PANGLE matches no case and leaves the switch without a
                // call.
                switch (AdSdkHelper.convert(position)) {
                    case QQ:
                        setQQAdInfo();
                        break;
                    case PANGLE:
                        setTTAdInfo(new int[]{(int) width, (int) (width * 0.5)});
                        break;
                }

                setTTAdInfo(new int[]{(int) width, (int) (width * 0.5)});
            }
        }, 500);
    }

    /**
     *  信息流Ad，穿山甲
     */
    private void setTTAdInfo(int[] expressViewSize) {
        // Hidden while the request is pending; only onRenderSuccess turns it back on.
        setVisibility(GONE);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_PANGLE_FEED_CODE_ID")
                .setNativeAdType(AdSlot.TYPE_BANNER)
                .setAdCount(1)
                .build();
        Log.e("ZZZ", "信息流Ad，穿山甲，id:YOUR_PANGLE_FEED_CODE_ID");
        adNative = TTAdSdk.getAdManager().createAdNative(getContext());
        // onError only logs, so after a failed load the frame stays gone.
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("ZZZ", "信息流Ad，穿山甲，onError: " + code + " , " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                Log.e("ZZZ", "信息流Ad，穿山甲，onNativeAdLoad: " + ads.size());
                // Reads the first ad without a size check, so this relies on the SDK passing a
                // non-empty list.
                TTNativeExpressAd ad = ads.get(0);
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
                        // Shown only here, and only if setVisibility lets it through;
                        // removeAllViews then drops the inflated ImageView or an earlier ad before
                        // the rendered view is added.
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
        // FULL_WIDTH with AUTO_HEIGHT lets the ad fill the frame's width and size its own height.
        mUnifiedBannerView = new NativeExpressAD(getContext(), new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                "YOUR_GDT_FEED_POS_ID", new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                Log.e("ZZZ", "信息流Ad，优量汇，onADLoaded: " + adList.size());
                NativeExpressADView adView = adList.get(0);
                // Unlike the Pangle path, the frame is shown and the view added right after
                // render() is called, without waiting for onRenderSuccess.
                adView.render();
                setVisibility(VISIBLE);
                removeAllViews();
                addView(adView);
            }

            @Override
            public void onNoAD(AdError error) {
                // Only logs, so the frame keeps whatever visibility and children it already had.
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
        // Requests one ad; the result comes back through the listener above.
        mUnifiedBannerView.loadAD(1);
        Log.e("ZZZ", "信息流Ad，优量汇，id:YOUR_GDT_FEED_POS_ID");
    }

    /**
     * Called only when the view is inflated from XML, so a view built in code starts without this
     * ImageView.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The SDK callbacks above also pass through here; when isShowFullFunction is false any
     * request, even VISIBLE, ends as GONE.
     */
    @Override
    public void setVisibility(int visibility) {
        if (VersionUtils.isShowFullFunction(getContext())) {
            super.setVisibility(visibility);
        } else {
            super.setVisibility(View.GONE);
        }
    }
}
