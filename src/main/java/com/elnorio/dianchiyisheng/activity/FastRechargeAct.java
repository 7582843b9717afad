/*
 * Shows a fast-charging screen: a row of twenty bar images filled to the battery level, plus the
 * level number, charge state and temperature, all updated from battery and power-connection events
 * delivered on the main thread through EventBus. initData builds the bars and then starts or stops
 * a 500 ms fill animation. The loop runs through chargeAnimHandler, which calls playChargeAnim
 * again only while isChargeAnimContinue is set. chargeStep, onlyDrawStepItem and
 * isChargeAnimContinue are shared by the start, stop and draw methods and decide what each frame
 * paints. Leaving the screen goes through an optional full-screen ad that then opens the main
 * route.
 */
package com.elnorio.dianchiyisheng.activity;

import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.ad.AdFeedImageView;
import com.elnorio.dianchiyisheng.ad.AdFullScreenVideoUtils;
import com.elnorio.dianchiyisheng.libs.base.BaseActivity;
import com.elnorio.dianchiyisheng.libs.receiver.BatteryChangedEvent;
import com.elnorio.dianchiyisheng.libs.receiver.PowerConnEvent;
import com.elnorio.dianchiyisheng.libs.util.DisplayUtil;
import com.elnorio.dianchiyisheng.utils.VersionUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FastRechargeAct extends BaseActivity {
    @BindView(R.id.ad_image)
    AdFeedImageView adImage;
    @BindView(R.id.iv_back_image)
    ImageView ivBackImage;
    @BindView(R.id.ll_battery_bg)
    LinearLayout llBatteryBg;
    @BindView(R.id.title_iv_opt)
    ImageView titleIvOpt;
    @BindView(R.id.title_ll_opt)
    LinearLayout titleLlOpt;
    @BindView(R.id.title_ll_title)
    LinearLayout titleLlTitle;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.title_v_line)
    View titleVLine;
    @BindView(R.id.tv_battery_pro)
    TextView tvBatteryPro;
    @BindView(R.id.tv_battery_state)
    TextView tvBatteryState;
    @BindView(R.id.tv_battery_thermometer)
    TextView tvBatteryThermometer;

    /**
     * Count of lit bars, one bar per 5 percent; initData overwrites it from the inherited
     * chargeLevel before the first frame is drawn.
     */
    private int chargeStep = chargeLevel;
    /**
     * When true the next frame lights only bar chargeStep - 1; when false all twenty bars are
     * repainted.
     */
    private boolean onlyDrawStepItem = false;
    private boolean isChargeAnimContinue = false;

    /**
     * Each delayed message is one animation tick; if the flag was cleared in the meantime, the
     * tick draws nothing and the loop ends there.
     */
    private Handler chargeAnimHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (isChargeAnimContinue) {
                playChargeAnim();
            }
            return true;
        }
    });

    @Override
    protected int bindLayout() {
        return R.layout.activity_fast_recharge;
    }

    @Override
    protected boolean isRegEventBus() {
        return true;
    }

    @Override
    protected void bindView() {

        titleLlTitle.setBackgroundResource(R.drawable.module_common_bg_color);
        titleVLine.setVisibility(View.GONE);
        titleTvTitle.setTextColor(Color.WHITE);
        setTitleBar("快速充电");
        // titleIvOpt ends up hidden in both branches because of the statement after this block;
        // only the container's visibility depends on the full-function check.
        if (VersionUtils.isShowFullFunction(this)) {
            titleLlOpt.setVisibility(View.VISIBLE);
        } else {
            titleIvOpt.setVisibility(View.GONE);
        }
        titleIvOpt.setVisibility(View.GONE);
        titleIvOpt.setImageResource(R.drawable.icon_home_right);
        ivBackImage.setImageResource(R.drawable.base_arrow_left);
        titleLlOpt.setOnClickListener(view -> {
            AdVideoActivity.to("AWARD_VIDEO_FIRST");
        });

        // Close starts the ad flow and finishes at once, without waiting for the ad callback.
        $(R.id.title_ll_close).setOnClickListener(view -> {
            gotoWatchAdVideo();
            finish();
        });

    }

    @Override
    protected void initData() {
        // Integer division maps 0 to 100 percent onto 0 to 20 bars, so 47 percent gives 9 lit
        // bars.
        chargeStep = chargeLevel / 5;
        setTvBatteryPro(chargeLevel);

        // The bars must exist before the first frame, because playChargeAnim casts children 0 to
        // 19 of llBatteryBg.
        initChargeViewBgItem();
        toggleChargeAnim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag and the queued tick keeps the handler from scheduling further frames
        // once the activity is destroyed.
        stopChargeAnim();
    }

    /**
     * chargeLevel is computed with float division so that, for example, level 45 on scale 50 gives
     * 90 instead of an integer 0. Each status sets the label and decides whether the animation
     * runs, and the closing check stops it whenever the level reads 100.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryTimRemainingUpdate(BatteryChangedEvent batteryEvent) {
        // 电池状态
        chargeLevel = (int) ((float) batteryEvent.level / batteryEvent.scale * 100);
        int batterySate = batteryEvent.status;
        switch (batterySate) {
            case BatteryManager.BATTERY_STATUS_UNKNOWN:
                setTvBatteryState("未充电");
                resetUnChargeStatus();
                stopChargeAnim();
                break;
            case BatteryManager.BATTERY_STATUS_CHARGING:
                setTvBatteryState("充电中");
                resetChargingStatus();
                initToStartChargeAnim();
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                setTvBatteryState("放电中");
                resetUnChargeStatus();
                stopChargeAnim();
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                setTvBatteryState("未充电");
                resetUnChargeStatus();
                stopChargeAnim();
                break;
            // This case makes no animation call of its own; forcing chargeLevel to 100 lets the
            // check after the switch stop it.
            case BatteryManager.BATTERY_STATUS_FULL:
                setTvBatteryState("充电完成");
                chargeLevel = 100;
                resetChargeCompleteStatus();
                break;
        }
        setTvBatteryPro(chargeLevel);
        tvBatteryThermometer.setText(getBatteryTempStr(batteryEvent.temperature));
        if (100 == chargeLevel) {
            stopChargeAnim();
        }
    }

    private void resetChargingStatus() {
    }

    private void resetUnChargeStatus() {
    }

    private void resetChargeCompleteStatus() {
    }

    /**
     * Only the state label changes here; the animation waits for the next battery event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPowerConnCallBack(PowerConnEvent event) {
        if (event.isPowerConnected) {
            setTvBatteryState("充电中");
        } else {
            setTvBatteryState("放电中");
        }
    }

    private void setTvBatteryPro(int level) {
        tvBatteryPro.setText(level + "");
    }

    private void setTvBatteryState(String state) {
        tvBatteryState.setText(state);
    }

    private void toggleChargeAnim() {

        if (100 == chargeLevel) {
            stopChargeAnim();
        } else {
            initToStartChargeAnim();
        }
    }

    private void initToStartChargeAnim() {
        // A step still queued from an earlier start is dropped, so only one loop runs.
        chargeAnimHandler.removeCallbacksAndMessages(null);
        // Starting with a full redraw paints bars 0 to chargeStep - 1 from the current step before
        // the single-bar ticks continue.
        onlyDrawStepItem = false;
        isChargeAnimContinue = true;
        playChargeAnim();
    }

    /**
     * The flag is cleared and pending messages are removed first, so no new step gets queued. The
     * final redraw with chargeStep chargeLevel / 5 on the full-redraw path shows the level at rest.
     */
    private void stopChargeAnim() {
        isChargeAnimContinue = false;
        chargeAnimHandler.removeCallbacksAndMessages(null);
        chargeStep = chargeLevel / 5;
        onlyDrawStepItem = false;
        playChargeAnim();
    }

    /**
     * Trace for level 47: start or stop draws bars 0 to 8 with step 9. Each 500 ms tick then
     * lights one more bar, 9 through 19, as the step climbs to 20. The next increment passes 20,
     * so the step drops back to 9 and the following frame repaints all twenty bars, switching the
     * upper ones off.
     */
    private void playChargeAnim() {
        int onLightItem = chargeStep - 1;
        if (onlyDrawStepItem) {
            ((ImageView) llBatteryBg.getChildAt(onLightItem)).setImageDrawable(getResources().getDrawable(R.drawable.charging_anim_middle));
        } else {
            for (int i = 0; i < 20; i++) {
                ImageView childAt = (ImageView) llBatteryBg.getChildAt(i);
                int id = R.drawable.charging_anim_bg_middle;
                if (i < chargeStep) {
                    id = R.drawable.charging_anim_middle;
                }
                childAt.setImageDrawable(getResources().getDrawable(id));
            }
        }

        if (isChargeAnimContinue) {
            // 接下去再循环
            onlyDrawStepItem = true;
            chargeStep = chargeStep + 1;
            // At the wrap point, resetting to the level and forcing a full repaint turns the bars
            // above the level off again.
            if (chargeStep > 20) {
                chargeStep = chargeLevel / 5;
                onlyDrawStepItem = false;
            }
            chargeAnimHandler.sendEmptyMessageDelayed(0, 500);
        }
    }

    /**
     * Appends twenty unlit 10 dp by 104 dp images, with a 3 dp gap before each one except the
     * first; every call appends another twenty.
     */
    private void initChargeViewBgItem() {
        for (int i = 0; i < 20; i++) {
            ImageView imageView = new ImageView(this);
            int height = DisplayUtil.dp2px(this, 104);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dp2px(this, 10), height);
            int margin = DisplayUtil.dp2px(this, i == 0 ? 0 : 3);
            layoutParams.leftMargin = margin;
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            llBatteryBg.addView(imageView, layoutParams);
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.charging_anim_bg_middle));
        }
    }

    private void gotoWatchAdVideo() {
        // Without full function nothing happens, so back alone leaves the screen open; with it,
        // the callback passed to showVideo opens the main route and finishes the activity.
        if (VersionUtils.isShowFullFunction(this)) {
            AdFullScreenVideoUtils.showVideo(()-> {
                ARouter.getInstance().build("/app/main").navigation();
                finish();
            });
        }
    }
    @Override
    public void onBackPressed() {
        gotoWatchAdVideo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, and the activity finishes right after starting the ad
        // flow rather than waiting for the ad callback.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            gotoWatchAdVideo();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void toFastRecharge() {
        // Opens this screen by its ARouter path, so callers need no Context or Intent.
        ARouter.getInstance().build("/app/activity/fastRecharge").navigation();
    }
}
