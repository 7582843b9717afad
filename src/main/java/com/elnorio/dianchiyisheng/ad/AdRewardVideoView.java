/*
 * A FrameLayout that plays a rewarded video ad from one of two SDKs and reports its start and end
 * through OnVideoCallback. The caller picks setTTAdInfo or setQQAdInfo, and each one loads an ad
 * and plays it full screen as soon as it is ready: TT on onRewardVideoCached, QQ on onADLoad.
 * onAdFinish is the single signal for close, load error and, on TT, video error. Visibility is
 * forced to GONE whenever VersionUtils.isShowFullFunction returns false. When inflated from XML,
 * the view also shows a translucent backdrop with a loading layout.
 */
package com.elnorio.dianchiyisheng.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.utils.VersionUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class AdRewardVideoView extends FrameLayout {

    private RewardVideoAD rewardVideoAD;

    public AdRewardVideoView(Context context) {
        super(context);
        init();
    }

    public AdRewardVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdRewardVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AdRewardVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Applies the full-function flag at construction; the setVisibility override keeps enforcing
     * it on every later call.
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
        if (VersionUtils.isShowFullFunction(getContext())) {
            super.setVisibility(visibility);
        } else {
            super.setVisibility(View.GONE);
        }
    }

    /**
     * Assigned in the load callback and read in onRewardVideoCached, which relies on load being
     * reported before caching.
     */
    private TTRewardVideoAd ttRewardVideoAd;
    private TTAdNative adNative;

    public void setTTAdInfo(String codeId, String userID, String mediaExtra, final OnVideoCallback onVideoCallback) {
        // Inside the listener the name onVideoCallback resolves to this parameter, not the field,
        // though both refer to the same object.
        this.onVideoCallback = onVideoCallback;
        // userID and mediaExtra go into the slot unchanged, along with a request for two ads and
        // fixed express and image sizes.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(2)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(userID)
                .setMediaExtra(mediaExtra)
                .build();
        // The loader uses the application context, while showing below needs the view's own
        // context to be an Activity.
        adNative = TTAdSdk.getAdManager().createAdNative(getContext().getApplicationContext());
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // A load error reports onAdFinish without any onAdStart before it.
                if (onVideoCallback != null) {
                    onVideoCallback.onAdFinish();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // The ad is stored and the listener attached now, but playback waits until the
                // video is cached.
                AdRewardVideoView.this.ttRewardVideoAd = ttRewardVideoAd;
                AdRewardVideoView.this.ttRewardVideoAd.setRewardAdInteractionListener(
                        new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                if (onVideoCallback != null) {
                                    onVideoCallback.onAdStart();
                                }
                            }

                            @Override
                            public void onAdVideoBarClick() {

                            }

                            @Override
                            public void onAdClose() {
                                if (onVideoCallback != null) {
                                    onVideoCallback.onAdFinish();
                                }
                            }

                            @Override
                            public void onVideoComplete() {

                            }

                            @Override
                            public void onVideoError() {
                                if (onVideoCallback != null) {
                                    onVideoCallback.onAdFinish();
                                }
                            }

                            @Override
                            public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {

                            }

                            @Override
                            public void onSkippedVideo() {

                            }
                        });
            }

            @Override
            public void onRewardVideoCached() {
                // Casts the view's context to Activity, so the view must be created with an
                // Activity context or this throws ClassCastException.
                AdRewardVideoView.this.ttRewardVideoAd.showRewardVideoAd((Activity) getContext());
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Half-transparent black: alpha 0x80 out of 0xFF over black.
        setBackgroundColor(Color.parseColor("#80000000"));
        // Only views inflated from XML get this loading layout; constructing the view in code
        // skips it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_loadding, null);
        // Inflated with a null root, so the loading layout gets its size from these match-parent
        // params.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Unlike setTTAdInfo, this callback is not stored or null-checked; a null callback throws when
     * the first callback fires.
     */
    public void setQQAdInfo(String id, final OnVideoCallback onVideoCallBack) {
        rewardVideoAD = new RewardVideoAD(getContext(), id, new RewardVideoADListener() {


            @Override
            public void onADLoad() {
                // Playback starts as soon as the ad loads, without waiting for onVideoCached.
                rewardVideoAD.showAD();
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADShow() {
                onVideoCallBack.onAdStart();
            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(Map<String, Object> map) {

            }

            @Override
            public void onADClick() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onADClose() {
                onVideoCallBack.onAdFinish();
            }

            @Override
            public void onError(AdError adError) {
                // Any load or playback error ends the flow through onAdFinish, which the caller
                // cannot tell apart from a normal close.
                onVideoCallBack.onAdFinish();
            }
        });
        rewardVideoAD.loadAD();
    }


    /**
     * onAdStart fires when the ad is shown; onAdFinish fires on close or error and can come
     * without a preceding onAdStart.
     */
    public interface OnVideoCallback {
        void onAdStart();

        void onAdFinish();
    }

    /**
     * Only setTTAdInfo assigns this field.
     */
    private OnVideoCallback onVideoCallback;
}
