/*
 * Plays a timed network-boost screen: a scan image spins continuously while a counter climbs from
 * 0 to 100 over ten seconds. When the counter ends, the spin is cancelled, a success toast shows,
 * and a second later the result screen opens and this one closes. Both animators pause with the
 * activity and resume with it. The back row closes the screen at any time.
 */
package com.elnorio.dianchiyisheng.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.libs.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

public class NetEnhanceActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.view)
    View view;

    /**
     * The first drives the endless spin and the second the 0 to 100 counter; both are created in
     * initData, and onResume and onPause pause and resume both.
     */
    private ValueAnimator valueAnimator;
    private ValueAnimator valueAnimator1;

    public static void toNetEnhance() {
        ARouter.getInstance().build("/app/netEnhance").navigation();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_net_enhance;
    }

    @Override
    protected void bindView() {
        setTitleBarShow(false);

        // The spacer is sized to the status bar height because the normal title bar is hidden; the
        // params type requires its parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(this));
        view.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData() {

        valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(2000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                // Maps the 0 to 1 value onto one full turn every 2 s; for example 0.25 gives 90
                // degrees.
                ivScan.setRotation(animatedValue * 360);
            }
        });
        valueAnimator.start();

        // The five keyframes split the run into four equal segments; at 5 s the interpolator maps
        // fraction 0.5 to 0.5, so the counter shows 50.
        valueAnimator1 = ValueAnimator.ofFloat(0, 30, 50, 80, 100);
        valueAnimator1.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator1.setDuration(10000);
        valueAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                // Rounds to the nearest whole number, so 29.6 shows as "30".
                tvNumber.setText(Math.round(value) + "");
            }
        });
        valueAnimator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The spin repeats forever, so it must be stopped here once the counter finishes.
                valueAnimator.cancel();

                ToastUtils.showShort("网络增强成功");
                // The 1 s delay leaves the toast visible before the result screen opens and this
                // one closes, unless the user has left in that time.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Returning here also skips finish() on a screen that is already closing.
                        if (isFinishing()) {
                            return;
                        }
                        CoolBatteryResultAct.to("已完成网络增强","为您增强网络连接，提高网络速度",false,false);
                        finish();
                    }
                },1000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator1.start();

        // Closes immediately, leaving the counter and its delayed result step unfinished.
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resume has no effect on an animator that is not paused, so the first resume after start
        // changes nothing.
        valueAnimator.resume();
        valueAnimator1.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing both keeps the counter from finishing and opening the result screen while this
        // one is in the background.
        valueAnimator.pause();
        valueAnimator1.pause();
    }
}
