/*
 * Shows four power-saving modes, marks the current one and lets the user apply another through a
 * ModeConfigDialog. The starting mode arrives as the "mode" extra sent by to(int), and initData
 * marks it and loads the low-battery auto-save switch from the SPUtils key "sp_auto_mode". Tapping
 * a mode row builds that mode's list of control settings and opens the dialog. When the dialog
 * reports an open, the name and level are saved under "sp_mode_str" and "sp_mode", a
 * CODE_MODE_CHOOSE event carries the name, the mark moves and the screen closes.
 */
package com.elnorio.dianchiyisheng.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.dailog.ModeConfigDialog;
import com.elnorio.dianchiyisheng.libs.base.BaseActivity;
import com.elnorio.dianchiyisheng.libs.base.EventCode;
import com.elnorio.dianchiyisheng.libs.base.EventData;
import com.elnorio.dianchiyisheng.view.BatteryControlView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * This path must equal the one built in to(), since the two are separate string literals.
 */
@Route(path = "/app/modeChoose")
public class ModeChooseActivity extends BaseActivity {
    @BindView(R.id.iv_back_image)
    ImageView ivBackImage;
    @BindView(R.id.title_iv_opt)
    ImageView titleIvOpt;
    @BindView(R.id.title_ll_opt)
    LinearLayout titleLlOpt;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.title_v_line)
    View titleVLine;
    @BindView(R.id.title_ll_title)
    LinearLayout titleLlTitle;
    @BindView(R.id.mode_choose_tv_open_tip)
    TextView tvOpen;

    @BindView(R.id.mode_choose_iv_choose_1)
    ImageView ivChoose1;
    @BindView(R.id.mode_choose_iv_choose_2)
    ImageView ivChoose2;
    @BindView(R.id.mode_choose_iv_choose_3)
    ImageView ivChoose3;
    @BindView(R.id.mode_choose_iv_choose_4)
    ImageView ivChoose4;

    /**
     * Mirrors the "sp_auto_mode" preference; initData loads it and every tap of the switch text
     * writes it back.
     */
    private boolean autoMode = false;

    /**
     * Set from the "mode" extra by the generated injector; if nothing sets it, it stays 0, which
     * matches no level, so chooseMode leaves all four rows unmarked.
     */
    @Autowired(name = "mode")
    int mode;

    /**
     * Levels 1 to 4 map one to one onto the rows mode_choose_cl_1..4 and the indicators
     * ivChoose1..4.
     */
    public static final int MODE_LEVEL_1 = 1;
    public static final int MODE_LEVEL_2 = 2;
    public static final int MODE_LEVEL_3 = 3;
    public static final int MODE_LEVEL_4 = 4;

    /**
     * Any int is passed through unchecked; a value outside 1..4 opens the screen with no row
     * marked.
     */
    public static void to(int mode) {
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        ARouter.getInstance().build("/app/modeChoose").with(bundle).navigation();
    }

    /**
     * Replaced by a new dialog on each row tap; only the latest one is referenced.
     */
    private ModeConfigDialog modeConfigDialog;

    @Override
    protected int bindLayout() {
        return R.layout.activity_modechoose;
    }

    @Override
    protected void bindView() {
        // The title bar is restyled for this screen: colored background, no divider line, white
        // title, a right-side icon and a left arrow for back.
        titleLlTitle.setBackgroundResource(R.drawable.module_common_bg_color);
        titleVLine.setVisibility(View.GONE);
        titleTvTitle.setTextColor(Color.WHITE);
        setTitleBar("模式");
        titleIvOpt.setImageResource(R.drawable.icon_home_right);
        ivBackImage.setImageResource(R.drawable.base_arrow_left);
    }

    @Override
    protected void initData() {
        // Marks the row for the injected mode; for example mode 3 sets ivChoose3 to the selected
        // image and the other three to the unselected one.
        chooseMode(mode);
        autoMode = SPUtils.getInstance().getBoolean("sp_auto_mode", false);
        // The label names the action a tap will take, the close text while auto-save is on and the
        // open text while it is off.
        tvOpen.setText(autoMode ? "关闭" : "开启");
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag, stores it at once so it survives a restart, then
                // updates the label and toasts the new state.
                autoMode = !autoMode;
                SPUtils.getInstance().put("sp_auto_mode", autoMode);
                tvOpen.setText(autoMode ? "关闭" : "开启");
                ToastUtils.showShort(autoMode ? "已开启低电量自动省电" : "已关闭低电量自动省电");
            }
        });
    }

    @OnClick({R.id.mode_choose_cl_1, R.id.mode_choose_cl_2, R.id.mode_choose_cl_3, R.id.mode_choose_cl_4})
    public void onViewClicked(View view) {
        // Only the four row ids reach here; each passes its own level constant, so
        // showModeConfigDialog never gets a value outside 1..4 from this path.
        switch (view.getId()) {
            case R.id.mode_choose_cl_1:
                showModeConfigDialog(MODE_LEVEL_1);
                break;
            case R.id.mode_choose_cl_2:
                showModeConfigDialog(MODE_LEVEL_2);
                break;
            case R.id.mode_choose_cl_3:
                showModeConfigDialog(MODE_LEVEL_3);
                break;
            case R.id.mode_choose_cl_4:
                showModeConfigDialog(MODE_LEVEL_4);
                break;
        }
    }

    /**
     * The parameter shadows the mode field, so the field stays unchanged until the dialog's onOpen
     * runs.
     */
    private void showModeConfigDialog(int mode) {
        modeConfigDialog = new ModeConfigDialog();
        modeConfigDialog.setOnCallback(new ModeConfigDialog.OnCallback() {
            @Override
            public void onOpen(String modeStr, int mode) {
                // Saves the name and level, then posts CODE_MODE_CHOOSE with the name before this
                // screen closes.
                SPUtils.getInstance().put("sp_mode_str", modeStr);
                SPUtils.getInstance().put("sp_mode", mode);
                EventBus.getDefault().post(new EventData<>(EventCode.CODE_MODE_CHOOSE, modeStr));
                // The callback's own mode parameter shadows the field too, so the qualified
                // ModeChooseActivity.this is needed to store the chosen level.
                ModeChooseActivity.this.mode = mode;
                chooseMode(mode);
                finish();
            }
        });
        // Each item's type is its control's index in BatteryControlView. Items are not added in
        // index order, so the type is not the list position.
        List<ModeConfigDialog.Config> list = new ArrayList<>();
        // Stays empty, with an empty list, for a level outside 1..4.
        String title = "";
        switch (mode) {
            case MODE_LEVEL_1:
                title = "智能省电模式";
                list.add(new ModeConfigDialog.Config(BatteryControlView.INDEX_BRIGHTNESS, "屏幕亮度", "自动"));
                list.add(new ModeConfigDialog.Config(BatteryControlView.INDEX_SCREEN_EXIT, "熄屏", "30s"));
                list.add(new ModeConfigDialog.Config(BatteryControlView.INDEX_VOLUME, "声音", "开"));
                list.add(new ModeConfigDialog.Config(BatteryControlView.INDEX_WIFI, "WI-FI", "不改变"));
                list.add(new ModeConfigDialog.Config(BatteryControlView.INDEX_BLUETOOTH, "蓝牙", "关"));
                list.add(new ModeConfigDialog.Config(BatteryControlView.INDEX_TOUCH_FEEDBACK, "触控反馈", "关"));
                break;
            // Differs from level 1 only in brightness 25% instead of automatic, and Wi-Fi off
            // instead of unchanged.
            case MODE_LEVEL_2:
                title = "超长待机模式";
                list.add(new ModeConfigDialog.Config(BatteryControlView.INDEX_BRIGHTNESS, "屏幕亮度", "25%"));
                list.add(new ModeConfigDialog.Config(BatteryControlView.INDEX_SCREEN_EXIT, "熄屏", "30s"));
                list.add(new ModeConfigDialog.Config(BatteryControlView.INDEX_VOLUME, "声音", "开"));
                list.add(new ModeConfigDialog.Config(BatteryControlView.INDEX_WIFI, "WI-FI", "关"));
                list.add(new ModeConfigDialog.Config(BatteryControlView.INDEX_BLUETOOTH, "蓝牙", "关"));
                list.add(new ModeConfigDialog.Config(BatteryControlView.INDEX_TOUCH_FEEDBACK, "触控反馈", "关"));
                break;
            // Differs from level 1 only in sound off and Wi-Fi off.
            case MODE_LEVEL_3:
                title = "睡眠模式";
                list.add(new ModeConfigDialog.Config(BatteryControlView.INDEX_BRIGHTNESS, "屏幕亮度", "自动"));
                list.add(new ModeConfigDialog.Config(BatteryControlView.INDEX_SCREEN_EXIT, "熄屏", "30s"));
                list.add(new ModeConfigDialog.Config(BatteryControlView.INDEX_VOLUME, "声音", "关"));
                list.add(new ModeConfigDialog.Config(BatteryControlView.INDEX_WIFI, "WI-FI", "关"));
                list.add(new ModeConfigDialog.Config(BatteryControlView.INDEX_BLUETOOTH, "蓝牙", "关"));
                list.add(new ModeConfigDialog.Config(BatteryControlView.INDEX_TOUCH_FEEDBACK, "触控反馈", "关"));
                break;
            // Differs from level 1 only in a 1m screen-off time and Wi-Fi on.
            case MODE_LEVEL_4:
                title = "初始模式";
                list.add(new ModeConfigDialog.Config(BatteryControlView.INDEX_BRIGHTNESS, "屏幕亮度", "自动"));
                list.add(new ModeConfigDialog.Config(BatteryControlView.INDEX_SCREEN_EXIT, "熄屏", "1m"));
                list.add(new ModeConfigDialog.Config(BatteryControlView.INDEX_VOLUME, "声音", "开"));
                list.add(new ModeConfigDialog.Config(BatteryControlView.INDEX_WIFI, "WI-FI", "开"));
                list.add(new ModeConfigDialog.Config(BatteryControlView.INDEX_BLUETOOTH, "蓝牙", "关"));
                list.add(new ModeConfigDialog.Config(BatteryControlView.INDEX_TOUCH_FEEDBACK, "触控反馈", "关"));
                break;
        }
        // The level handed to the dialog is the one it later passes back to onOpen.
        modeConfigDialog.setConfigList(title, mode, list);
        modeConfigDialog.show(this);
    }

    /**
     * All four indicators are reset first so at most one stays marked; a mode outside 1..4 leaves
     * all four unmarked.
     */
    private void chooseMode(int mode) {
        ivChoose1.setBackgroundResource(R.drawable.ic_mode_selection_no);
        ivChoose2.setBackgroundResource(R.drawable.ic_mode_selection_no);
        ivChoose3.setBackgroundResource(R.drawable.ic_mode_selection_no);
        ivChoose4.setBackgroundResource(R.drawable.ic_mode_selection_no);
        switch (mode) {
            case MODE_LEVEL_1:
                ivChoose1.setBackgroundResource(R.drawable.ic_mode_selection_yes);
                break;
            case MODE_LEVEL_2:
                ivChoose2.setBackgroundResource(R.drawable.ic_mode_selection_yes);
                break;
            case MODE_LEVEL_3:
                ivChoose3.setBackgroundResource(R.drawable.ic_mode_selection_yes);
                break;
            case MODE_LEVEL_4:
                ivChoose4.setBackgroundResource(R.drawable.ic_mode_selection_yes);
                break;
        }
    }
}
