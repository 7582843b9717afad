/*
 * Shows a staged system optimization. A random starting score is displayed, and tapping the button
 * spins the scan image while a counter climbs to 100 over ten seconds. When the counter finishes,
 * the spinner stops and, a second later, the result screen opens and this activity closes. Both
 * animators are created in initData and are paused or resumed with the activity's lifecycle.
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

import java.math.BigDecimal;

public class SystemOptActivity extends BaseActivity {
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
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    private ValueAnimator valueAnimator;
    private ValueAnimator valueAnimator1;

    /**
     * Opens this screen through its router path, so callers need no Intent.
     */
    public static void toSystemOpt() {
        ARouter.getInstance().build("/app/systemOpt").navigation();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_system_opt;
    }

    @Override
    protected void bindView() {
        setTitleBarShow(false);
        // The spacer view is sized to the status bar height so the content starts below the status
        // bar while the title bar is hidden.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(this));
        view.setLayoutParams(params);
    }

    /**
     * Returns a value from 0.20 to 0.90 with two decimals. Draws below 0.3 are raised by 0.20 and
     * draws above 0.9 are lowered by 0.1, so 0.12 becomes 0.32, and 0.954 becomes 0.854, which
     * rounds half up to 0.85.
     */
    private double randomRatio() {
        double result = Math.random();
        if (result < 0.3) {
            result = result + 0.20;
        }
        if (result > 0.9) {
            result = result - 0.1;
        }
        BigDecimal decimal = new BigDecimal(result);
        BigDecimal bigDecimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

    @Override
    protected void initData() {
        // One full turn of the scan image every two seconds, repeating until it is cancelled when
        // the counter ends.
        valueAnimator = ValueAnimator.ofFloat(0, 1f);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(2000);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ivScan.setRotation((Float) animation.getAnimatedValue() * 360);
            }
        });

        // Keyframes 0, 30, 50, 80 and 100 sit at equal fractions of the ten seconds, with the
        // easing applied to the whole run. Each frame shows the value rounded to a whole number,
        // replacing the random starting score.
        valueAnimator1 = ValueAnimator.ofFloat(0, 30, 50, 80, 100);
        valueAnimator1.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator1.setDuration(10000);
        valueAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                int round = Math.round(value);
                tvNumber.setText(round + "");
            }
        });

        valueAnimator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Hiding the start button once the run begins keeps it from being tapped again
                // mid-run.
                tvOpt.setVisibility(View.GONE);
                tvDesc.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ToastUtils.showShort("优化完成");
                // The spinner repeats forever, so it has to be cancelled here explicitly.
                valueAnimator.cancel();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Not once the user has left in that time.
                        if (isFinishing()) {
                            return;
                        }
                        CoolBatteryResultAct.to("已完成系统优化", "为您优化手机系统，提高运行速度", false, true);
                        finish();
                    }
                }, 1000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        // The cast truncates rather than rounds; a ratio of 0.5 shows as 50.
        tvNumber.setText((int) (randomRatio() * 100) + "");

        tvOpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                valueAnimator.start();
                valueAnimator1.start();
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving this screen always opens the main screen, whether or not the
                // optimization ran.
                finish();
                ARouter.getInstance().build("/app/main").navigation();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both animators must already exist, so initData has to run before the first onResume;
        // resuming an animator that was never paused has no effect.
        valueAnimator.resume();
        valueAnimator1.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        valueAnimator.pause();
        valueAnimator1.pause();
    }
}
