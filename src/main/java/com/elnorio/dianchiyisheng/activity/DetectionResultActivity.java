/*
 * Shows a one-screen device report: brand and model, Android release, internal storage use,
 * battery capacity, temperature and voltage, screen size and resolution, CPU ABI and core count,
 * network type and IPv4 address. bindView sizes the status-bar spacer, hides the title bar, wires
 * the back arrow and shows a stored battery-life percentage. initData then fills the other fields
 * from the Easy*Mod helpers and wires the start button. Live charge level and charging state
 * arrive later through the two EventBus handlers on the main thread. The back arrow and the back
 * key both go through gotoWatchAdVideo before the screen closes.
 */
package com.elnorio.dianchiyisheng.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.DeviceUtils;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.ad.AdBannerView;
import com.elnorio.dianchiyisheng.ad.AdFullScreenVideoUtils;
import com.elnorio.dianchiyisheng.libs.base.BaseActivity;
import com.elnorio.dianchiyisheng.libs.receiver.BatteryChangedEvent;
import com.elnorio.dianchiyisheng.libs.receiver.PowerConnEvent;
import com.elnorio.dianchiyisheng.utils.CheckValidityUtil;
import com.elnorio.dianchiyisheng.utils.EasyBatteryMod;
import com.elnorio.dianchiyisheng.utils.EasyCpuMod;
import com.elnorio.dianchiyisheng.utils.EasyDisplayMod;
import com.elnorio.dianchiyisheng.utils.EasyMemoryMod;
import com.elnorio.dianchiyisheng.utils.EasyNetworkMod;
import com.elnorio.dianchiyisheng.utils.VersionUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  手机检测界面
 */
public class DetectionResultActivity extends BaseActivity {

    @BindView(R.id.tvSysVersionName)
    TextView tvSysVersionName;
    @BindView(R.id.ad_banner_view)
    AdBannerView adBannerView;
    @BindView(R.id.tvSysMemoryUsed)
    TextView tvSysMemoryUsed;
    @BindView(R.id.tvSysDiskCanUsable)
    TextView tvSysDiskCanUsable;
    @BindView(R.id.tvDeviceName)
    TextView tvDeviceName;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    /**
     * Opens the "/app/batteryDetection" route through ARouter; being static, callers need no
     * instance of this screen.
     */
    public static void toBatteryDetection(){
        ARouter.getInstance().build("/app/batteryDetection").navigation();
    }

    @Override
    protected boolean isRegEventBus() {
        return true;
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_detection_result;
    }

    @Override
    protected void bindView() {
        // Gives the spacer view the exact status-bar height, so the content starts below the
        // status bar while the regular title bar is hidden.
        LinearLayout.LayoutParams layoutParams =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ImmersionBar.getStatusBarHeight(this));
        view.setLayoutParams(layoutParams);
        setTitleBarShow(false);

        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad is requested before finish, so it is shown as this screen closes.
                gotoWatchAdVideo();
                finish();
            }
        });

        //设置电池信息
        SharedPreferences sp = getSharedPreferences("battery_life", MODE_PRIVATE);
        // -1 marks a value that was never stored. randomRatio never produces it, because its
        // result times 100 falls at about 20 to 90. The figure is made once and saved, so every
        // later visit shows the same percentage.
        int battery = sp.getInt("battery_life", -1);
        if (battery==-1){
            // The cast truncates toward zero, e.g. a ratio of 0.25 is stored as 25.
            battery = (int) (randomRatio()*100);
            sp.edit().putInt("battery_life",battery).apply();
        }
        tvChargePercentage.setText(battery+"%");

    }

    /**
     * px转换成dp
     **/
    public static int px2dip(Context context, float pxValue) {
        // Dividing by density converts pixels to dp, and adding 0.5 before the int cast rounds
        // positive values to the nearest whole number, e.g. 100 px at density 3 gives 33.33 + 0.5
        // = 33.83, returned as 33.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }


    /**
     * Returns a ratio in [0.20, 0.90] with two decimals. Math.random gives [0, 1). Values below
     * 0.30 are raised by 0.20, so 0.123 becomes 0.323 and then 0.32. Values above 0.90 are lowered
     * by 0.10, so 0.954 becomes 0.854 and then 0.85. At most one branch changes a value, because
     * the first one can only lift it to below 0.50.
     */
    private double randomRatio() {
        double v = Math.random();
        if (v < 0.30d){
            v += 0.20d;
        }
        if (v > 0.90d){
            v -=0.1d;
        }
        // BigDecimal with HALF_UP rounds to two places, so 0.895 or more comes out as 0.90, which
        // keeps the result at the top of the range.
        BigDecimal b = new BigDecimal(v);
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    @Override
    protected void initData() {
        //设备名称
        tvDeviceName.setText(Build.BRAND + " " + DeviceUtils.getModel());
        //系统版本
        tvSysVersionName.setText("Android ".concat(CheckValidityUtil.checkValidData(Build.VERSION.RELEASE)));
        //系统内存使用率
        DecimalFormat df = new DecimalFormat("00.00");
        // Share of internal storage in use, as (total - available) * 100 / total. For example, 64
        // GB total with 16 GB free gives 75, shown as "75.00%". The "00.00" pattern pads to two
        // integer digits, so 5.5 shows as "05.50%".
        String mem = df.format((EasyMemoryMod.getTotalInternalMemorySize() - EasyMemoryMod.getAvailableInternalMemorySize()) * 100f / EasyMemoryMod.getTotalInternalMemorySize()).concat("%");
        tvSysMemoryUsed.setText(mem);
        //可用存储设备
        String disk = df.format(EasyMemoryMod.getAvailableInternalMemorySize() * 1f / 1024 / 1024 / 1024).concat("G");
        tvSysDiskCanUsable.setText(disk);
        //电池容量
        tvChargeMaxValue.setText(String.valueOf(EasyBatteryMod.getBatteryCapacity(this)).concat("mAh"));
        //屏幕尺寸
        DecimalFormat df1 = new DecimalFormat("0.0");
        // The "0.0" pattern keeps one decimal, e.g. 6.53 shows as "6.5 in".
        tvScreenSizeValue.setText(df1.format(EasyDisplayMod.getDensitySize(this)).concat(" in"));
        //分辨率
        tvScreenDpValue.setText(EasyDisplayMod.getDensityWidthPixels(this));
        tvChargeTempValue.setText(EasyBatteryMod.getBatteryTemperature(this) + "°C");
        //电池电压
        DecimalFormat df2 = new DecimalFormat("###.0");
        // The reading is rounded, treated as millivolts and divided by 1000. For example, 4012
        // gives 4.012, which "###.0" formats as "4.0V".
        String vol = df2.format(Math.round(EasyBatteryMod.getBatteryVoltage(this)) / 1000f).concat("V");
        tvVoltageValue.setText(vol);

        //CPU架构
        tvCPU.setText(EasyCpuMod.getSupportedABIS()[0]);
        //CPU核心
        tvCoresValue.setText(String.valueOf(EasyCpuMod.getCpuCores()));
        //运行内存
        tvRunMemoryValue.setText(EasyMemoryMod.getTotalCacheSize(this));
        //硬盘内存
        String diskMemory = df1.format(EasyMemoryMod.getAvailableInternalMemorySize() * 1f / 1024 / 1024 / 1024).concat("G可用; ")
                .concat(df1.format(EasyMemoryMod.getTotalInternalMemorySize() * 1f / 1024 / 1024 / 1024)).concat("G总共");
        tvDiskMemoryValue.setText(diskMemory);
        //网络类型
        tvNetWorkType.setText(EasyNetworkMod.getNetworkType(this));
        //ip地址
        tvIPAddress.setText(EasyNetworkMod.getIPv4Address());

        // The start button opens the phone detection screen and closes this one without requesting
        // an ad.
        tvStartDetect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetectBatteryActivity.toDetectPhone();
                finish();
            }
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBatteryTimRemainingUpdate(BatteryChangedEvent batteryEvent) {
        tvChargeValue.setText(batteryEvent.getLevel());
        // UNKNOWN and NOT_CHARGING share the same label. Any other status falls to default and
        // leaves the previous label unchanged.
        switch (batteryEvent.status) {
            case BatteryManager.BATTERY_STATUS_UNKNOWN:
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                tvChargeStatus.setText("未充电");
                break;
            case BatteryManager.BATTERY_STATUS_CHARGING:
                tvChargeStatus.setText("充电中");
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                tvChargeStatus.setText("充电完成");
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                tvChargeStatus.setText("放电中");
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPowerConnCallBack(PowerConnEvent powerEvent) {
        // This handler and onBatteryTimRemainingUpdate both write tvChargeStatus, so whichever
        // event arrives last decides the label. A later FULL battery event can therefore replace
        // "充电中".
        if (powerEvent.isPowerConnected) {
            tvChargeStatus.setText("充电中");
        } else {
            tvChargeStatus.setText("放电中");
        }
    }
    /**
     * ButterKnife binds these fields to the layout ids. The bound view here is the status-bar
     * spacer sized in bindView.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tvChargeInfo)
    TextView tvChargeInfo;
    @BindView(R.id.tvChargeTempTips)
    TextView tvChargeTempTips;
    @BindView(R.id.tvChargeTempValue)
    TextView tvChargeTempValue;
    @BindView(R.id.ivChargeMaxValue)
    ImageView ivChargeMaxValue;
    @BindView(R.id.tvChargeMaxValueTips)
    TextView tvChargeMaxValueTips;
    @BindView(R.id.tvChargeMaxValue)
    TextView tvChargeMaxValue;
    @BindView(R.id.tvChargePercentage)
    TextView tvChargePercentage;
    @BindView(R.id.tvChargeStatusTips)
    TextView tvChargeStatusTips;
    @BindView(R.id.tvChargeStatus)
    TextView tvChargeStatus;
    @BindView(R.id.tvChargeValueTips)
    TextView tvChargeValueTips;
    @BindView(R.id.tvChargeValue)
    TextView tvChargeValue;
    @BindView(R.id.ivChargeTotalValue)
    ImageView ivChargeTotalValue;
    @BindView(R.id.tvChargeTotalValueTips)
    TextView tvChargeTotalValueTips;
    @BindView(R.id.tvChargeTotalValue)
    TextView tvChargeTotalValue;
    @BindView(R.id.tvVoltageTips)
    TextView tvVoltageTips;
    @BindView(R.id.ll_space_left)
    LinearLayout llSpaceLeft;
    @BindView(R.id.tv_space_left_title)
    TextView tvSpaceLeftTitle;
    @BindView(R.id.tvVoltageValue)
    TextView tvVoltageValue;
    @BindView(R.id.ivScreenSize)
    ImageView ivScreenSize;
    @BindView(R.id.tvScreenSizeTips)
    TextView tvScreenSizeTips;
    @BindView(R.id.tvScreenSizeValue)
    TextView tvScreenSizeValue;
    @BindView(R.id.ivScreenDp)
    ImageView ivScreenDp;
    @BindView(R.id.tvScreenDpTips)
    TextView tvScreenDpTips;
    @BindView(R.id.tvScreenDpValue)
    TextView tvScreenDpValue;
    @BindView(R.id.tvNetWorkType)
    BLTextView tvNetWorkType;
    @BindView(R.id.tvIPAddress)
    BLTextView tvIPAddress;
    @BindView(R.id.tvSubnetMask)
    BLTextView tvSubnetMask;
    @BindView(R.id.tvProductValue)
    TextView tvProductValue;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tvCoresValue)
    BLTextView tvCoresValue;
    @BindView(R.id.tvRunMemoryValue)
    BLTextView tvRunMemoryValue;
    @BindView(R.id.tvDiskMemoryValue)
    BLTextView tvDiskMemoryValue;
    @BindView(R.id.ll_phone_info)
    LinearLayout llPhoneInfo;
    @BindView(R.id.tvNetworkInfo)
    BLTextView tvNetworkInfo;
    @BindView(R.id.tvProductTips)
    TextView tvProductTips;
    @BindView(R.id.tvCPUTips)
    BLTextView tvCPUTips;
    @BindView(R.id.tvCPU)
    BLTextView tvCPU;
    @BindView(R.id.tvCoresTips)
    BLTextView tvCoresTips;
    @BindView(R.id.tvRunMemoryTips)
    BLTextView tvRunMemoryTips;
    @BindView(R.id.tvDiskMemoryTips)
    BLTextView tvDiskMemoryTips;
    @BindView(R.id.tvHardwareInfo)
    BLTextView tvHardwareInfo;
    @BindView(R.id.blvDev1)
    View blvDev1;
    @BindView(R.id.blvDev2)
    BLView blvDev2;
    @BindView(R.id.blvDev3)
    BLView blvDev3;
    @BindView(R.id.tv_memory_used_title)
    TextView tvMemoryUsedTitle;
    @BindView(R.id.ll_memory_used)
    LinearLayout llMemoryUsed;
    @BindView(R.id.tvNetWorkTips)
    BLTextView tvNetWorkTips;
    @BindView(R.id.tvIPAddressTips)
    BLTextView tvIPAddressTips;
    @BindView(R.id.tvSubnetMaskTips)
    BLTextView tvSubnetMaskTips;
    @BindView(R.id.tv_start_detect)
    TextView tvStartDetect;

    private void gotoWatchAdVideo() {
        // The full-screen video is requested only when VersionUtils allows the full feature set. A
        // null argument is passed, so no result is handled here.
        if (VersionUtils.isShowFullFunction(this)) {
            //看全屏视频广告
            AdFullScreenVideoUtils.showVideo(null);
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the screen is already finishing when the ad is requested.
        super.onBackPressed();
        gotoWatchAdVideo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, the ad and finish run here, and returning true without calling super
        // consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            gotoWatchAdVideo();
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }



}
