/*
 * Builds a horizontal row that shows six device settings as a grid of tiles: brightness, screen
 * timeout, touch sounds, ringer or vibrate, Wi-Fi and Bluetooth. In the home layout a mode picker
 * sits to the left of the grid. Tapping a tile steps that setting but does not write to the tile.
 * Instead the handler's poll re-reads every setting into the shared list and refreshes the
 * adapter. The poll repeats every five seconds while the view is attached, and the tap handlers
 * pull it forward. A saved mode applies a whole preset of settings when a mode-choose event
 * arrives or when autoModeLower runs. Missing permissions are requested through the hosting
 * activity, which is cast to BaseActivity or Activity.
 */
package com.elnorio.dianchiyisheng.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.activity.ModeChooseActivity;
import com.elnorio.dianchiyisheng.adapter.BatteryControlAdapter;
import com.elnorio.dianchiyisheng.libs.base.BaseActivity;
import com.elnorio.dianchiyisheng.libs.base.EventCode;
import com.elnorio.dianchiyisheng.libs.base.EventData;
import com.elnorio.dianchiyisheng.utils.AudioUtil;
import com.elnorio.dianchiyisheng.utils.EasyBluetoothMod;
import com.elnorio.dianchiyisheng.utils.EasyDisplayMod;
import com.elnorio.dianchiyisheng.utils.SettingUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 屏幕电池 模式 自定义view
 */
public class BatteryControlView extends LinearLayout {
    /**
     * Adapter that renders mBatteryControlList; the click listener set in the constructor maps its
     * positions back to the INDEX_ constants.
     */
    private final BatteryControlAdapter mControlAdapter = new BatteryControlAdapter();
    /**
     * One entry per tile, filled in INDEX_ order so that list position, adapter position and
     * INDEX_ constant always agree; the update methods mutate these entries in place and rely on
     * that order.
     */
    private final List<BatteryControlAdapter.BatteryControl> mBatteryControlList = new ArrayList<>();
    /**
     * Message code of the refresh poll; every place that schedules it removes pending ones first,
     * so at most one is queued.
     */
    private static final int WHAT_POLL = 123;
    /**
     * Main-looper handler that drives the refresh loop: each WHAT_POLL refreshes all tiles and
     * then queues the next poll five seconds later.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_POLL) {
                updateData();
                // Drops any poll queued in the meantime, for example by postPoll, so the loop
                // keeps a single pending message.
                mainHandler.removeMessages(WHAT_POLL);
                // This is the handler's own sendEmptyMessageDelayed, so the loop continues every
                // 5000 ms until onDetachedFromWindow removes the message.
                sendEmptyMessageDelayed(WHAT_POLL, 5000);
            }
        }
    };

    /**
     * Tile positions. The constructor adds the tiles in this order, and both the click switch and
     * the update methods index the list with these values.
     */
    public static final int INDEX_BRIGHTNESS = 0;
    public static final int INDEX_SCREEN_EXIT = 1;
    public static final int INDEX_TOUCH_FEEDBACK = 2;
    public static final int INDEX_VOLUME = 3;
    public static final int INDEX_WIFI = 4;
    public static final int INDEX_BLUETOOTH = 5;

    /**
     * Field initializers run after the LinearLayout super constructor, so getContext() already
     * returns the view's context here.
     */
    private final EasyBluetoothMod easyBluetoothMod = new EasyBluetoothMod(getContext());
    /**
     * Mode level currently applied. It is read from the "sp_mode" preference, with MODE_LEVEL_4 as
     * the default, and autoModeLower compares against it to avoid reapplying the same preset.
     */
    private int chooseMode;

    public BatteryControlView(Context context) {
        this(context, null);
    }

    public BatteryControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.BatteryControlView);
        // Attribute index 0 selects the layout. The value 0 gives the home layout with the mode
        // picker and a two-column grid; any other value gives a padded three-column grid.
        int layoutModel = array.getInt(0, 0);
        array.recycle();

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        int spanCount = layoutModel == 0 ? 2 : 3;

        mBatteryControlList.clear();
        mBatteryControlList.add(INDEX_BRIGHTNESS, new BatteryControlAdapter.BatteryControl("屏幕亮度"));
        mBatteryControlList.add(INDEX_SCREEN_EXIT, new BatteryControlAdapter.BatteryControl("熄屏"));
        mBatteryControlList.add(INDEX_TOUCH_FEEDBACK, new BatteryControlAdapter.BatteryControl("触控反馈").setImg(R.drawable.ic_battery_touch_feedback_open));
        mBatteryControlList.add(INDEX_VOLUME, new BatteryControlAdapter.BatteryControl("声音").setImg(R.drawable.ic_battery_volume_vibrate));
        mBatteryControlList.add(INDEX_WIFI, new BatteryControlAdapter.BatteryControl("WI-FI").setImg(R.drawable.ic_battery_wifi_open));
        mBatteryControlList.add(INDEX_BLUETOOTH, new BatteryControlAdapter.BatteryControl("蓝牙").setImg(R.drawable.ic_battery_bluetooth_open));

        // 根据数据返回行数, 横向最后一行
        int rowCount = mBatteryControlList.size() / spanCount;
        // Ceiling division. Six tiles give 3 rows with two columns (lastSpanIndex 2) and 2 rows
        // with three columns (lastSpanIndex 1).
        if (mBatteryControlList.size() % spanCount != 0) rowCount++;
        int lastSpanIndex = rowCount - 1;

        GridLayoutManager gridLayout = new GridLayoutManager(context, spanCount);

        if (layoutModel == 0) {
            // 设置左侧的模式选择view
            chooseMode = SPUtils.getInstance().getInt("sp_mode", ModeChooseActivity.MODE_LEVEL_4);
            // Inflated with this as parent only to get layout params. It is added before the grid,
            // so in the horizontal row it sits on the left.
            View modelView = layoutInflater.inflate(R.layout.battery_home_control_left, this, false);
            // The lambda reads chooseMode at click time, so it passes the mode current at that
            // moment rather than the one read here.
            modelView.findViewById(R.id.ivChargeModelBackground).setOnClickListener(v -> ModeChooseActivity.to(chooseMode));
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = SizeUtils.dp2px(25);
            addView(modelView, layoutParams);
            // Called after addView so that findViewById can reach tvChargeModel inside the
            // inflated picker.
            uploadModeChoose();
        } else {
            // 整个布局展示,设置padding
            setPadding(0, SizeUtils.dp2px(20), 0, SizeUtils.dp2px(20));
        }

        // Positions map one-to-one to the INDEX_ constants. Each handler changes a system setting,
        // and most then schedule a poll to refresh the tile.
        mControlAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case INDEX_BRIGHTNESS:
                        changeScreenBrightness();
                        break;
                    case INDEX_SCREEN_EXIT: // 休眠
                        changeDormant();
                        break;
                    case INDEX_TOUCH_FEEDBACK:
                        changeSoundEffect();
                        break;
                    case INDEX_VOLUME:
                        switchVibrate();
                        break;
                    case INDEX_WIFI:
                        changeWifiSwitch();
                        break;
                    case INDEX_BLUETOOTH:
                        changeBluetoothSwitch();
                        break;
                }
            }
        });

        mControlAdapter.addControlList(mBatteryControlList);

        RecyclerView recyclerView = new RecyclerView(context);
        // The grid sits in a non-scrolling row, so nested scrolling and overscroll effects are
        // turned off.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(gridLayout);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // An item's row is its position divided by spanCount, and every row except the
                // last gets a 17dp bottom gap. For example, with two columns position 5 falls in
                // row 2, the last row, and gets no gap.
                int childAdapterPosition = parent.getChildViewHolder(view).getBindingAdapterPosition();
                if (childAdapterPosition / spanCount != lastSpanIndex) {
                    outRect.bottom = SizeUtils.dp2px(17);
                }
            }
        });
        recyclerView.setAdapter(mControlAdapter);

        // Zero width with weight 1 makes the grid take all horizontal space left after the
        // optional mode picker.
        LayoutParams layoutParams = new LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.CENTER;
        addView(recyclerView, layoutParams);
    }

    /**
     * Events arrive on the main thread, and only while the view is attached, because registration
     * happens in onAttachedToWindow. The saved mode is reloaded first so that the preset applied
     * matches the preference.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceiver(EventData eventData) {
        if (eventData.getCode() == EventCode.CODE_MODE_CHOOSE) {
            uploadModeChoose();
            onChangeModeChoose();
        }
    }

    /**
     * 模式降级
     */
    public void autoModeLower() {
        // Applies and persists the MODE_LEVEL_2 preset only when a different mode is active, so
        // repeated calls do nothing.
        if (chooseMode != ModeChooseActivity.MODE_LEVEL_2) {
            chooseMode = ModeChooseActivity.MODE_LEVEL_2;
            SPUtils.getInstance().put("sp_mode", chooseMode);
            onChangeModeChoose();
        }
    }


    /**
     * Sets the mode label from the "sp_mode_str" preference and reloads chooseMode. Without the
     * picker, findViewById returns null, the instanceof check fails, and only chooseMode is
     * updated.
     */
    private void uploadModeChoose() {
        @SuppressLint("WrongViewCast")
        View modeText = BatteryControlView.this.findViewById(R.id.tvChargeModel);
        if (modeText instanceof TextView) {
            ((TextView) modeText).setText(SPUtils.getInstance().getString("sp_mode_str", "初始模式"));
        }
        chooseMode = SPUtils.getInstance().getInt("sp_mode", ModeChooseActivity.MODE_LEVEL_4);
    }

    /**
     * Applies the preset for chooseMode. Every known level sets brightness, screen timeout and
     * ringer mode, turns Bluetooth off and turns sound effects off; MODE_LEVEL_2 also turns Wi-Fi
     * off. Brightness failures are ignored, and an unknown level changes nothing but still
     * schedules the refresh.
     */
    private void onChangeModeChoose() {
        // Stops the poll so no refresh runs in the middle of the preset; postPoll at the end
        // restarts it.
        mainHandler.removeMessages(WHAT_POLL);
        switch (chooseMode) {
            case ModeChooseActivity.MODE_LEVEL_2:
                try {
                    // 关闭自动亮度, 亮度设为25
                    EasyDisplayMod.autoBrightness(getContext(), false);
                    // Manual brightness 25 on the 0-255 scale the tile uses. updateBrightness
                    // changes the tile text, which appears at the next adapter refresh.
                    EasyDisplayMod.setScreenBrightness(getContext(), 25);
                    updateBrightness();
                } catch (Exception ignore) {
                }

                // Setting the timeout can fail; the catch assumes the host is a BaseActivity and
                // shows its permission dialog 201.
                try {
                    // 锁屏30秒
                    EasyDisplayMod.setDormant(getContext(), 30000);
                } catch (Exception exception) {
                    ((BaseActivity) getContext()).showPermissionRequestDialog(201);
                }

                // false selects ringer (bell) mode instead of vibrate.
                switchVibrate(false);

                // 关闭wifi
                if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.CHANGE_WIFI_STATE)) {
                    // When the direct switch returns false on API 29 or later, the Wi-Fi settings
                    // panel opens with request code 203 so the user can turn Wi-Fi off.
                    if (!SettingUtil.switchWifi(getContext(), false) && Build.VERSION.SDK_INT >= 29) {
                        SettingUtil.startSettingPanelForWifi((Activity) getContext(), 203);
                    }
                } else {
                    // Without CHANGE_WIFI_STATE only the request with code 1005 is made, and Wi-Fi
                    // is left as it is for this run of the preset.
                    EasyPermissions.requestPermissions((Activity) getContext(), "该功能需要相关权限", 1005, Manifest.permission.CHANGE_WIFI_STATE);
                }

                // 关闭蓝牙
                changeBluetoothSwitch(false);

                // 0 turns sound effects off; changeSoundEffect passes 1 to turn them back on.
                AudioUtil.enableSoundEffect(getContext(), 0);

                break;
            case ModeChooseActivity.MODE_LEVEL_1:
                try {
                    // Level 1 turns auto brightness on and stores 255 as the manual value; if auto
                    // takes effect, the tile shows "A".
                    EasyDisplayMod.autoBrightness(getContext(), true);
                    EasyDisplayMod.setScreenBrightness(getContext(), 255);
                    updateBrightness();
                } catch (Exception ignore) {
                }
                try {
                    EasyDisplayMod.setDormant(getContext(), 30000);
                } catch (Exception exception) {
                    ((BaseActivity) getContext()).showPermissionRequestDialog(201);
                }
                switchVibrate(false);
                changeBluetoothSwitch(false);
                AudioUtil.enableSoundEffect(getContext(), 0);

                break;
            // Same as level 1 except the ringer is put into vibrate mode.
            case ModeChooseActivity.MODE_LEVEL_3:
                try {
                    EasyDisplayMod.autoBrightness(getContext(), true);
                    EasyDisplayMod.setScreenBrightness(getContext(), 255);
                    updateBrightness();
                } catch (Exception ignore) {
                }

                // 设置震动
                switchVibrate(true);
                try {
                    EasyDisplayMod.setDormant(getContext(), 30000);
                } catch (Exception exception) {
                    ((BaseActivity) getContext()).showPermissionRequestDialog(201);
                }
                changeBluetoothSwitch(false);
                AudioUtil.enableSoundEffect(getContext(), 0);

                break;
            // Same as level 1 except the screen timeout is 60 seconds.
            case ModeChooseActivity.MODE_LEVEL_4:
                try {
                    EasyDisplayMod.autoBrightness(getContext(), true);
                    EasyDisplayMod.setScreenBrightness(getContext(), 255);
                    updateBrightness();
                } catch (Exception ignore) {
                }
                try {
                    EasyDisplayMod.setDormant(getContext(), 60000);
                } catch (Exception exception) {
                    ((BaseActivity) getContext()).showPermissionRequestDialog(201);
                }
                switchVibrate(false);

                changeBluetoothSwitch(false);

                AudioUtil.enableSoundEffect(getContext(), 0);
                break;
        }
        // Restarts the refresh loop 500 ms after the preset so the tiles show the new state.
        postPoll(500L);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts an immediate refresh on attach; removing first prevents a second chain if a poll
        // was still queued.
        mainHandler.removeMessages(WHAT_POLL);
        mainHandler.sendEmptyMessage(WHAT_POLL);
        // Register and unregister are paired with attach and detach, so events reach the view only
        // while it is attached to a window.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop, so the handler no longer posts work for a detached view.
        mainHandler.removeMessages(WHAT_POLL);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Writes fresh text and icons into the shared list entries, then a single notifyDataSetChanged
     * redraws all six tiles.
     */
    private void updateData() {
        updateBrightness();
        updateDormant();
        updateSoundEffect();
        updateVolume();
        updateWifi();
        updateBluetooth();
        mControlAdapter.notifyDataSetChanged();
    }

    private void updateBrightness() {
        // Auto mode shows "A". Manual mode shows the 0-255 value as a rounded percentage: 128 /
        // 255 * 100 = 50.2 gives "50%", and 19 gives "7%".
        if (EasyDisplayMod.isAutoBrightness(getContext())) {
            mBatteryControlList.get(INDEX_BRIGHTNESS).setText("A");
        } else {
            int anInt = EasyDisplayMod.getScreenBrightness(getContext());
            mBatteryControlList.get(INDEX_BRIGHTNESS).setText(String.format("%.0f%%", anInt / 255f * 100));
        }
    }


    // 屏幕亮度切换, 19, 64(25%), 128(50%), 192(75%), 255, auto;
    private void changeScreenBrightness() {
        // The cycle is 19 → 64 → 128 → 192 → 255 → auto → 19, and a manual value outside it, such
        // as 25 from MODE_LEVEL_2, goes to 19. Only SecurityException is caught; it shows the
        // dialog if the host is a BaseActivity and posts no poll.
        try {
            if (!EasyDisplayMod.isAutoBrightness(getContext())) {
                int anInt = EasyDisplayMod.getScreenBrightness(getContext());
                switch (anInt) {
                    case 255:
                        // 开启自动调节
                        EasyDisplayMod.autoBrightness(getContext(), true);
                        break;
                    case 192:
                        // 最高
                        EasyDisplayMod.autoBrightness(getContext(), false);
                        EasyDisplayMod.setScreenBrightness(getContext(), 255);
                        break;
                    case 128:
                        EasyDisplayMod.autoBrightness(getContext(), false);
                        EasyDisplayMod.setScreenBrightness(getContext(), 192);
                        break;
                    case 64:
                        EasyDisplayMod.autoBrightness(getContext(), false);
                        EasyDisplayMod.setScreenBrightness(getContext(), 128);
                        break;
                    case 19:
                        EasyDisplayMod.autoBrightness(getContext(), false);
                        EasyDisplayMod.setScreenBrightness(getContext(), 64);
                        break;
                    default:
                        EasyDisplayMod.setScreenBrightness(getContext(), 19);
                        break;
                }
            } else {
                // 从19开始
                EasyDisplayMod.autoBrightness(getContext(), false);
                EasyDisplayMod.setScreenBrightness(getContext(), 19);
            }
            postPoll(500L);
        } catch (SecurityException exception) {
            if (getContext() instanceof BaseActivity) {
                ((BaseActivity) getContext()).showPermissionRequestDialog(201);
            }
        }
    }

    private void changeDormant() {
        try {
            // Cycles 30 s → 60 s → 120 s, and any other timeout, including longer ones, goes back
            // to 30 s. The poll is posted even when the write fails.
            float dormant = EasyDisplayMod.getDormant(getContext());
            if (30000F == dormant) {
                EasyDisplayMod.setDormant(getContext(), 60000);
            } else if (60000F == dormant) {
                EasyDisplayMod.setDormant(getContext(), 120000);
            } else {
                EasyDisplayMod.setDormant(getContext(), 30000);
            }
        } catch (SecurityException exception) {
            if (getContext() instanceof BaseActivity) {
                ((BaseActivity) getContext()).showPermissionRequestDialog(201);
            }
        }
        postPoll(500L);
    }

    private void updateDormant() {
        // Exactly 30000 ms shows "30s"; anything else is shown in whole minutes, truncated. For
        // example, 60000 gives "1m", 45000 gives "0m", and anything over ten minutes, such as
        // 660000 (11), shows the fixed no-timeout label.
        float dormant = EasyDisplayMod.getDormant(getContext());
        if (dormant == 30000F) {
            mBatteryControlList.get(INDEX_SCREEN_EXIT).setText("30s");
        } else {
            int minute = (int) (dormant / 1000f / 60);
            if (minute > 10) {
                mBatteryControlList.get(INDEX_SCREEN_EXIT).setText("永不");
            } else {
                mBatteryControlList.get(INDEX_SCREEN_EXIT).setText(minute + "m");
            }
        }
    }

    private void changeSoundEffect() {
        try {
            // Flips the state: if effects are enabled it writes 0, otherwise 1. The poll is posted
            // only when no SecurityException is thrown.
            AudioUtil.enableSoundEffect(getContext(), AudioUtil.hasSoundEffectEnable(getContext()) ? 0 : 1);
            postPoll(500L);
        } catch (SecurityException exception) {
            if (getContext() instanceof BaseActivity) {
                ((BaseActivity) getContext()).showPermissionRequestDialog(201);
            }
        }
    }


    private void updateSoundEffect() {
        mBatteryControlList.get(INDEX_TOUCH_FEEDBACK).setImg(AudioUtil.hasSoundEffectEnable(getContext()) ? R.drawable.ic_battery_touch_feedback_open : R.drawable.ic_battery_touch_feedback_close);
    }

    private void updateVolume() {
        // The volume tile shows the vibrate or bell icon according to the ringer state reported by
        // SettingUtil.isVIBRATE.
        boolean vibrate = SettingUtil.isVIBRATE(getContext());
        mBatteryControlList.get(INDEX_VOLUME).setImg(vibrate ? R.drawable.ic_battery_volume_vibrate : R.drawable.ic_battery_volume_bell);
    }


    private void switchVibrate() {
        // Inverts the current ringer state and refreshes after 500 ms, even when a permission
        // prompt was shown instead of a change.
        switchVibrate(!SettingUtil.isVIBRATE(getContext()));
        postPoll(500L);
    }

    private void switchVibrate(boolean isVibrate) {
        // The host is cast to BaseActivity up front, so this method needs one even on paths that
        // never use it.
        BaseActivity context = (BaseActivity) getContext();
        // From API 23, changing the ringer needs notification policy access. Without it, dialog
        // 202 is shown and nothing changes; a null NotificationManager skips the check and tries
        // the change.
        if (Build.VERSION.SDK_INT >= 23) {
            NotificationManager mNotificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (mNotificationManager != null && !mNotificationManager.isNotificationPolicyAccessGranted()) {
                context.showPermissionRequestDialog(202);
            } else {
                if (isVibrate) {
                    SettingUtil.setVIBRATE(getContext());
                } else {
                    SettingUtil.setBell(getContext());
                }
            }
        } else {
            // Below API 23, VIBRATE and then MODIFY_AUDIO_SETTINGS are checked. Each call requests
            // at most one missing permission (codes 1001 and 1003), so the change only happens on
            // a later call once both are granted.
            if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.VIBRATE)) {
                if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.MODIFY_AUDIO_SETTINGS)) {
                    if (isVibrate) {
                        SettingUtil.setVIBRATE(getContext());
                    } else {
                        SettingUtil.setBell(getContext());
                    }
                } else {
                    EasyPermissions.requestPermissions(context, "该功能需要相关权限", 1003, Manifest.permission.MODIFY_AUDIO_SETTINGS);
                }
            } else {
                EasyPermissions.requestPermissions(context, "该功能需要相关权限", 1001, Manifest.permission.VIBRATE);
            }
        }
    }

    private void changeWifiSwitch() {
        BaseActivity context = (BaseActivity) getContext();
        // The state is read before switching, so the toast describes the new state: enabled
        // beforehand means Wi-Fi was just turned off.
        boolean wifiEnable = SettingUtil.isWifiEnable(getContext());
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.CHANGE_WIFI_STATE)) {
            // If switchWifi returns false on API 29 or later, the code falls back to the system
            // Wi-Fi panel with request 203; on older versions nothing more happens.
            if (SettingUtil.switchWifi(getContext(), !wifiEnable)) {
                ToastUtils.showLong(wifiEnable ? "Wifi已关闭" : "Wifi已打开");
            } else if (Build.VERSION.SDK_INT >= 29) {
                SettingUtil.startSettingPanelForWifi(context, 203);
            }
        } else {
            EasyPermissions.requestPermissions(context, "该功能需要相关权限", 1005, Manifest.permission.CHANGE_WIFI_STATE);
        }
        // Refreshes after 2 seconds whichever branch was taken.
        postPoll(2000);
    }

    private void updateWifi() {
        boolean wifiEnable = SettingUtil.isWifiEnable(getContext());
        mBatteryControlList.get(INDEX_WIFI).setImg(wifiEnable ? R.drawable.ic_battery_wifi_open : R.drawable.ic_battery_wifi_close);
    }


    private void updateBluetooth() {
        // The icon reflects the enabled state reported by easyBluetoothMod.
        mBatteryControlList.get(INDEX_BLUETOOTH).setImg(easyBluetoothMod.isBluetoothEnable() ? R.drawable.ic_battery_bluetooth_open : R.drawable.ic_battery_bluetooth_close);
    }

    /**
     * Package-private toggle that requests the opposite of the current state and refreshes after 3
     * seconds.
     */
    void changeBluetoothSwitch() {
        changeBluetoothSwitch(!easyBluetoothMod.isBluetoothEnable());
        postPoll(3000L);
    }

    @SuppressLint("CheckResult")
    private void changeBluetoothSwitch(boolean isEnable) {
        BaseActivity context = (BaseActivity) getContext();
        // Without a Bluetooth adapter it shows a toast and returns before any permission check.
        if (easyBluetoothMod.noBluetoothModel()) {
            ToastUtils.showLong("本地蓝牙不可用");
            return;
        }
        // BLUETOOTH and then BLUETOOTH_ADMIN are checked. One missing permission is requested per
        // call (codes 1006 and 1007), and no switch happens on that call.
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.BLUETOOTH)) {
            if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.BLUETOOTH_ADMIN)) {
                easyBluetoothMod.switchBluetooth(getContext(), isEnable);
            } else {
                EasyPermissions.requestPermissions(context, "该功能需要相关权限", 1007, Manifest.permission.BLUETOOTH_ADMIN);
            }
        } else {
            EasyPermissions.requestPermissions(context, "该功能需要相关权限", 1006, Manifest.permission.BLUETOOTH);
        }
    }

    /**
     * Replaces any queued poll with one due after postTime ms; once it fires, the handler returns
     * to the five-second cadence.
     */
    private void postPoll(long postTime) {
        mainHandler.removeMessages(WHAT_POLL);
        mainHandler.sendEmptyMessageDelayed(WHAT_POLL, postTime);
    }
}
