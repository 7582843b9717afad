/*
 * Shows a ten-second battery check. A scan image spins endlessly while a counter runs from 0 to
 * 100. When the counter ends, the spin stops, a toast appears, and the button changes from closing
 * the screen to opening the result. One second later the result screen opens by itself. Pause and
 * resume freeze and restart both animators, and onStop cancels the pending automatic jump.
 */
package com.elnorio.dianchiyisheng.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.libs.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

public class DetectBatteryActivity extends BaseActivity {

    /**
     * valueAnimator drives the endless rotation and valueAnimator1 drives the one-off counter.
     * Both are created in initData, which onResume and onPause rely on.
     */
    private ValueAnimator valueAnimator;
    private ValueAnimator valueAnimator1;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_opt)
    TextView tvOpt;

    /**
     * Opens the screen registered under the ARouter route /app/detectPhone.
     */
    public static void toDetectPhone() {
        ARouter.getInstance().build("/app/detectPhone").navigation();
    }

    @Override
    protected void bindView() {
        setTitleBarShow(false);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_detect_phone;
    }

    @Override
    protected void initData() {
        // The title bar is hidden, so this spacer is sized to the status bar height to keep the
        // content below it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(this));
        view.setLayoutParams(layoutParams);
        // Before the check ends, the button only closes the screen. onAnimationEnd replaces this
        // listener.
        tvOpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        valueAnimator = ValueAnimator.ofFloat(0f, 1);
        valueAnimator.setDuration(2000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        // A repeat count of -1 repeats forever, so the rotation runs until onAnimationEnd cancels
        // it.
        valueAnimator.setRepeatCount(-1);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // The value runs from 0 to 1 in 2000 ms, giving one full 360-degree turn per
                // cycle.
                ivScan.setRotation(value * 360);
            }
        });
        valueAnimator.start();

        // The five values sit at fractions 0, 0.25, 0.5, 0.75 and 1 of the eased ten seconds. For
        // example, an eased fraction of 0.25 shows 30.
        valueAnimator1 = ValueAnimator.ofFloat(0, 30, 50, 80, 100);
        valueAnimator1.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator1.setDuration(10000);
        valueAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                // Rounds to the nearest whole number, so 29.6 shows as 30.
                int i = Math.round(v);
                tvNumber.setText(i + "");
            }
        });

        valueAnimator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The counter has finished, so the endless rotation is stopped here.
                valueAnimator.cancel();
                ToastUtils.showShort("检测完成");
                tvOpt.setText("查看详情");
                // Replaces the earlier close-only listener with one that opens the result screen.
                tvOpt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DetectionResultActivity.toBatteryDetection();
                        finish();
                    }
                });
                // The same jumpRunnable object is posted here and removed in onStop, so the
                // removal matches this post.
                ThreadUtils.getMainHandler().postDelayed(jumpRunnable, 1000);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator1.start();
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
        // Calling resume on an animator that is not paused does nothing, so the first resume after
        // initData is harmless.
        valueAnimator.resume();
        valueAnimator1.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        valueAnimator.pause();
        valueAnimator1.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen within that one second cancels the automatic jump. It is not posted
        // again, so the button is then the only way to reach the result.
        ThreadUtils.getMainHandler().removeCallbacks(jumpRunnable);
    }

    /**
     * Does the same as the final button: opens the result screen, then closes this one.
     */
    private Runnable jumpRunnable = new Runnable() {
        @Override
        public void run() {
            DetectionResultActivity.toBatteryDetection();
            finish();
        }
    };

}
