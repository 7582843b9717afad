/*
 * Binds the home tab's header and tool entries, then keeps the header current from battery events.
 * initData shows the sticky battery state once, and every later BatteryChangedEvent on the main
 * thread runs the same onBatteryChanged. Each update writes the percent, a charge-state label and
 * a remaining-time estimate, and may lower the power mode of the control view.
 */
package com.elnorio.dianchiyisheng.fragment;

import android.content.Intent;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SPUtils;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.activity.BatteryTipsAct;
import com.elnorio.dianchiyisheng.activity.CoolBatteryAct;
import com.elnorio.dianchiyisheng.activity.CoolDownActivity;
import com.elnorio.dianchiyisheng.activity.DetectionResultActivity;
import com.elnorio.dianchiyisheng.activity.FastRechargeAct;
import com.elnorio.dianchiyisheng.activity.NetEnhanceActivity;
import com.elnorio.dianchiyisheng.activity.SystemOptActivity;
import com.elnorio.dianchiyisheng.libs.base.BaseFragment;
import com.elnorio.dianchiyisheng.libs.receiver.BatteryChangedEvent;
import com.elnorio.dianchiyisheng.libs.receiver.BatteryReceiver;
import com.elnorio.dianchiyisheng.utils.BatteryFormatUtil;
import com.elnorio.dianchiyisheng.view.BatteryControlView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home tab: the battery header, the quick-toggle grid and the entries to the battery tools. With
 * the low-battery auto-saving switch on, a charge of 20 % or less lowers the power mode.
 */
@Route(path = "/app/fragment/index")
public class IndexFragment extends BaseFragment {
    /** Android's default low-battery warning level. */
    private static final int LOW_BATTERY_LEVEL = 20;

    /**
     * Assigned in bindView; onBatteryChanged writes to these, so it relies on bindView having run
     * first.
     */
    TextView tvChargePercent;
    TextView tvChargeState;
    TextView tvRemainTime;
    BatteryControlView batteryControlView;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_index;
    }

    @Override
    protected void bindView() {
        // getView() is non-null here because BaseFragment calls bindView from onViewCreated.
        View root = getView();
        tvChargePercent = root.findViewById(R.id.tv_charge_percent);
        tvChargeState = root.findViewById(R.id.tv_charge_state);
        tvRemainTime = root.findViewById(R.id.tv_remain_time);
        batteryControlView = root.findViewById(R.id.index_control);
        root.findViewById(R.id.index_detection).setOnClickListener(v -> DetectionResultActivity.toBatteryDetection());
        root.findViewById(R.id.index_fast_recharge).setOnClickListener(v -> FastRechargeAct.toFastRecharge());
        root.findViewById(R.id.index_cool_down).setOnClickListener(v -> CoolDownActivity.to());
        root.findViewById(R.id.index_cool_battery).setOnClickListener(v -> CoolBatteryAct.to("耗电优化"));
        root.findViewById(R.id.index_system_opt).setOnClickListener(v -> SystemOptActivity.toSystemOpt());
        root.findViewById(R.id.index_net_enhance).setOnClickListener(v -> NetEnhanceActivity.toNetEnhance());
        root.findViewById(R.id.index_battery_tips).setOnClickListener(v -> BatteryTipsAct.toBatteryTips());
    }

    @Override
    protected void initData() {
        // The screen's receiver replayed the current state before this tab subscribed.
        Intent battery = BatteryReceiver.current(requireContext());
        // current returns null when the system has no sticky battery intent; the header then keeps
        // its layout values until the first event.
        if (battery != null) {
            onBatteryChanged(new BatteryChangedEvent(battery));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryChanged(BatteryChangedEvent event) {
        // percent scales to 0-100: level 45 of scale 50 gives 90, and a scale of 0 or less passes
        // the raw level through.
        int level = BatteryReceiver.percent(event.level, event.scale);
        // getLevel() computes the same percent and appends the percent sign.
        tvChargePercent.setText(event.getLevel());
        // Every status other than charging or full, unknown and discharging included, shows the
        // third label.
        if (event.status == BatteryManager.BATTERY_STATUS_CHARGING) {
            tvChargeState.setText("充电中");
        } else if (event.status == BatteryManager.BATTERY_STATUS_FULL) {
            tvChargeState.setText("已充满");
        } else {
            tvChargeState.setText("未充电");
        }
        tvRemainTime.setText(BatteryFormatUtil.formatRemainTime(level));
        // Runs on every battery event while the level stays at or below 20, so autoModeLower is
        // called again and again, not once per crossing. Example: 19 with the switch on lowers the
        // mode, and 19 with it off does nothing.
        if (level <= LOW_BATTERY_LEVEL && SPUtils.getInstance().getBoolean("sp_auto_mode", false)) {
            batteryControlView.autoModeLower();
        }
    }
}
