/*
 * Cools the phone by clearing other apps' background processes one at a time. On resume, if the
 * kill-background-processes permission is granted, it starts a spinner and collects the eligible
 * installed apps into appInfoModelList. A main-looper Handler then takes one entry every 500 ms,
 * kills that package's background processes and removes the row from the list view. Once the list
 * is empty it opens the result screen and finishes. BatteryChangedEvent deliveries refresh the
 * three temperature labels. onDestroy stops the spinner and drops pending messages so the loop
 * cannot outlive the screen.
 */
package com.elnorio.dianchiyisheng.activity;

import android.Manifest;
import android.animation.Animator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.adapter.CoolBatteryAdapter;
import com.elnorio.dianchiyisheng.libs.base.BaseActivity;
import com.elnorio.dianchiyisheng.libs.receiver.BatteryChangedEvent;
import com.elnorio.dianchiyisheng.model.AppInfoModel;
import com.elnorio.dianchiyisheng.utils.AnimatorManager;
import com.elnorio.dianchiyisheng.utils.ThermalInfoUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 一键降温
 */
public class CoolDownActivity extends BaseActivity {
    @BindView(R.id.cool_battery_rv_list)
    RecyclerView rvList;
    @BindString(R.string.battery_cool_down)
    String title;
    @BindView(R.id.title_ll_title)
    View titleView;
    @BindView(R.id.loading)
    View loading;
    @BindView(R.id.text_screen_temperature)
    TextView textScreenTemperature;
    @BindView(R.id.text_core_temperature)
    TextView textCoreTemperature;
    @BindView(R.id.text_battery_temperature)
    TextView textBatteryTemperature;
    /**
     * Stays null until a resume that has the permission creates the spinner, which is why
     * onDestroy checks it.
     */
    Animator animator;
    private ActivityManager activityManager;
    private CoolBatteryAdapter coolBatteryAdapter;
    /**
     * getRunningApp appends to this list, and the handler drains it from the front. The same list
     * object is given to the adapter in bindView.
     */
    private List<AppInfoModel> appInfoModelList = new ArrayList<AppInfoModel>();


    /**
     * Opens the screen registered under the ARouter route /app/coolDown, with no extras.
     */
    public static void to() {
        ARouter.getInstance().build("/app/coolDown").navigation();
    }

    @Override
    protected void bindView() {
        setTitleBar(title, Color.parseColor("#FFFFFF"));
        hideBackIcon();
        titleView.setBackgroundResource(R.drawable.module_common_bg_color);
        titleLineShow(false);
        coolBatteryAdapter = new CoolBatteryAdapter(this);
        // The adapter receives the list while it is still empty. getRunningApp fills it later and
        // then calls notifyDataSetChanged.
        coolBatteryAdapter.setDataList(appInfoModelList);
        rvList.setAdapter(coolBatteryAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_cool_down;
    }

    @Override
    protected void initData() {
        // killApp needs this manager, so it must be set before the first message 1 is handled.
        activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A closing loop that an earlier resume started runs on, and is not started a second time.
        if (handler.hasMessages(1)) {
            return;
        }
        // Without the permission, no spinner or loop starts. Instead a request dialog with code
        // 203 is shown, and a later resume checks again.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.KILL_BACKGROUND_PROCESSES)) {
            // A rotation of 2500 ms on the loading view, cancelled only in onDestroy.
            animator = AnimatorManager.getRotateAnimation(loading, 2500);
            animator.start();
            getRunningApp(this);
        } else {
            showPermissionRequestDialog(203);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (animator != null) {
            animator.cancel();
        }
        // A null token removes every pending message and callback. This stops a queued message 1
        // from calling killApp or finish after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe
    public void onBatteryTimRemainingUpdate(BatteryChangedEvent event) {
        // The screen and core helpers take the raw temperature divided by 10f, so 365 becomes
        // 36.5f. The battery label is given the raw value.
        textBatteryTemperature.setText(getBatteryTempStr(event.temperature));
        textScreenTemperature.setText(ThermalInfoUtil.getScreenTemperature(event.temperature / 10f));
        textCoreTemperature.setText(ThermalInfoUtil.getCpuTemperature(event.temperature / 10f));
    }

    /**
     * Kills the package's background processes and then tells the adapter that row 0 is gone. The
     * caller must already have removed element 0 from the list so the adapter's count matches.
     */
    public void killApp(String pkgName) {
        activityManager.killBackgroundProcesses(pkgName);
        coolBatteryAdapter.notifyItemRemoved(0);
    }

    /**
     * Runs on the main looper, so killApp and the adapter updates happen on the UI thread. Only
     * message code 1 is ever sent.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Example with three apps: the messages at about 500, 1000 and 1500 ms each kill one
            // app, and the one at 2000 ms finds the list empty and opens the result screen.
            if (appInfoModelList.size() > 0) {
                AppInfoModel appInfoModel = appInfoModelList.remove(0);//每次移除第一个元素
                killApp(appInfoModel.getPackageName());//删除应用并分发通知
                handler.sendEmptyMessageDelayed(1, 500);//通知自身继续移除
            } else {
                CoolBatteryResultAct.to("已完成一键降温", "为您关闭发热应用，降低CPU能耗，让手机恢复正常温度", true, true);
                finish();
            }
        }
    };

    /**
     * Despite its name, this builds the list from every installed package, not only running ones.
     * It skips this app and any system, updated-system or stopped app, then schedules the first
     * loop message. Entries are appended without clearing the list first.
     */
    public void getRunningApp(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packinfos = pm.getInstalledPackages(0);
        for (int i = 0; i < packinfos.size(); i++) {
            PackageInfo info = packinfos.get(i);
            // Keeps the text before the first colon. A name with no colon is kept whole.
            String pkgName = info.packageName.split(":")[0];
            if (getPackageName().equals(pkgName)) {//自身包名过滤
                continue;
            }
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {//系统应用筛除
                continue;
            }
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) > 0) {//已更新的系统应用筛除
                continue;
            }
            // The stopped flag is also set on apps that have not been launched since install, so
            // those are skipped too.
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) > 0) {//已停止应用筛除
                continue;
            }

            AppInfoModel appInfoModel = new AppInfoModel();
            appInfoModel.setPackageName(pkgName);
            // The app is added only if the label and icon lookups succeed. A NameNotFoundException
            // drops that package and the scan moves on.
            try {
                ApplicationInfo amInfo = pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
                String appName = pm.getApplicationLabel(amInfo).toString();
                appInfoModel.setAppName(appName);
                Drawable drawable = pm.getApplicationIcon(amInfo);
                appInfoModel.setLogo(drawable);
                appInfoModelList.add(appInfoModel);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // Notified once after the scan instead of once per added item.
        coolBatteryAdapter.notifyDataSetChanged();
        // If nothing qualified, this first message goes straight to the result screen.
        handler.sendEmptyMessageDelayed(1, 500);
    }
}
