/*
 * Splash-style ad screen that MApp opens when the user returns from the background. bindView sizes
 * a status-bar spacer, picks the ad SDK from a config key and starts a splash ad. The ad's
 * callbacks show llDisanfang while the ad is up, and hide it and finish the activity when the ad
 * ends.
 */
package com.elnorio.dianchiyisheng.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.ad.AdSplashView;
import com.elnorio.dianchiyisheng.libs.base.BaseActivity;
import com.elnorio.dianchiyisheng.utils.AdSdkHelper;
import com.gyf.immersionbar.ImmersionBar;

public class AdVideoBackgroundActivity extends BaseActivity {
    @BindView(R.id.ad_splash_view)
    AdSplashView adSplashView;

    public static void to() {
        ARouter.getInstance()
                .build("/app/backgroundVideo")
                .navigation();
    }

    @BindView(R.id.view_status)
    View viewStatus;

    @BindView(R.id.ll_disanfang)
    LinearLayout llDisanfang;

    @Override
    protected int bindLayout() {
        return R.layout.activity_ad_video_background;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void bindView() {
        titleBarShow(false);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)viewStatus.getLayoutParams();
        // The spacer takes the status bar height in pixels, so the content below it starts under
        // the bar.
        layoutParams.height = ImmersionBar.getStatusBarHeight(this);

        adSplashView.setVisibility(View.VISIBLE);
        // The key has no underscore, so it is "AdSplashViewAdVideoBackgroundActivity"; for any
        // value other than QQ or PANGLE no ad starts and nothing here finishes the activity.
        switch (AdSdkHelper.convert("AdSplashView" + this.getClass().getSimpleName())) {
            case QQ:
                // Only the QQ branch makes the spacer visible; the PANGLE branch leaves it as the
                // layout set it.
                viewStatus.setVisibility(View.VISIBLE);
                adSplashView.setQQAdSplash("YOUR_GDT_SPLASH_POS_ID", new AdSplashView.OnCallback() {
                    @Override
                    public void onFinish() {
                        llDisanfang.setVisibility(View.GONE);
                        finish();
                    }

                    @Override
                    public void onAdshow() {
                        llDisanfang.setVisibility(View.VISIBLE);
                    }
                });

                break;
            case PANGLE:
                adSplashView.setTTAdSplash("YOUR_CSJ_SPLASH_CODE_ID", new AdSplashView.OnCallback() {
                    @Override
                    public void onFinish() {
                        llDisanfang.setVisibility(View.GONE);
                        finish();
                    }

                    @Override
                    public void onAdshow() {
                        llDisanfang.setVisibility(View.VISIBLE);
                    }
                });

                break;
            default:
        }

    }

}
