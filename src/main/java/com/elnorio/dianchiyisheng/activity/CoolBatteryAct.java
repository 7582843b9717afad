/*
 * Lists installed apps that are neither system nor stopped and ends their background processes one
 * by one while a rotating image plays, then opens the result screen. onResume checks the
 * kill-background permission, starts the animation and calls getRunningApp, which fills
 * appInfoModelList, the list the adapter from bindView displays. The main-thread handler then
 * takes the first entry every 500 ms, kills it and removes its row until the list is empty, then
 * routes to CoolBatteryResultAct and finishes. onDestroy drops pending messages so the loop stops
 * with the activity.
 */
package com.elnorio.dianchiyisheng.activity;

import android.Manifest;
import android.animation.Animator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.adapter.CoolBatteryAdapter;
import com.elnorio.dianchiyisheng.libs.base.BaseActivity;
import com.elnorio.dianchiyisheng.model.AppInfoModel;
import com.elnorio.dianchiyisheng.utils.AnimatorManager;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/app/activity/coolbattery")
public class CoolBatteryAct extends BaseActivity {

    @BindView(R.id.cool_battery_tv_title)
    TextView tvTitle;
    @BindView(R.id.cool_battery_iv_tip)
    ImageView ivTip;
    @BindView(R.id.cool_battery_iv_anim)
    ImageView ivAnim;
    @BindView(R.id.cool_battery_rv_list)
    RecyclerView rvList;
    @Autowired
    String title;

    private ActivityManager activityManager;
    private CoolBatteryAdapter coolBatteryAdapter;
    /**
     * Shared with the adapter through setDataList, so every change here must be followed by a
     * matching adapter notification.
     */
    private List<AppInfoModel> appInfoModelList = new ArrayList<>();
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // With an empty list, including when no app qualified, the first message goes straight
            // to the result screen with temperatures hidden and ads shown.
            if (appInfoModelList.size() > 0) {
                // Index 0 is removed before killApp notifies the adapter of position 0, keeping
                // list and rows in step; for example, 3 entries take about 1.5 s to drain before
                // the result screen opens.
                AppInfoModel appInfoModel = appInfoModelList.remove(0);
                killApp(appInfoModel.getPackageName());
                handler.sendEmptyMessageDelayed(1, 500);
            } else {
                // 结束页
                CoolBatteryResultAct.to("已完成耗电优化", "为您清理后台应用，提高待机时长", false, true);
                finish();
            }
        }
    };

    /**
     * Puts the title in a Bundle under the key the Autowired injector reads.
     */
    public static void to(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        ARouter.getInstance().build("/app/activity/coolbattery")
                .with(bundle)
                .navigation();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_cool_battery;
    }

    @Override
    protected void bindView() {
        // Hides the base title bar; the layout's own tvTitle shows the injected title instead.
        titleBarShow(false);
        coolBatteryAdapter = new CoolBatteryAdapter(this);
        coolBatteryAdapter.setDataList(appInfoModelList);
        rvList.setAdapter(coolBatteryAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        tvTitle.setText(title);
    }

    @Override
    protected void initData() {
        // Kept for killApp, which the handler calls for each queued package.
        activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A closing loop that an earlier resume started runs on, and is not started a second time.
        if (handler.hasMessages(1)) {
            return;
        }
        // 如果有权限，就开始杀应用动画
        if (EasyPermissions.hasPermissions(this, Manifest.permission.KILL_BACKGROUND_PROCESSES)) {
            startAnim();
            getRunningApp(this);
        } else {
            // Request code 203 is handed to the base class's dialog; the permission check repeats
            // the next time the activity resumes.
            showPermissionRequestDialog(203);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so no kill or navigation runs
        // after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    // 开始动画
    private void startAnim() {
        Animator animator = AnimatorManager.getRotateAnimation(ivAnim, 2500);
        animator.start();
    }

    /**
     * Asks the system to end the package's background processes, then notifies row 0, because the
     * handler has just removed index 0 of the shared list.
     */
    public void killApp(String packageName) {
        activityManager.killBackgroundProcesses(packageName);
        coolBatteryAdapter.notifyItemRemoved(0);    // 删除这个item
    }

    public void getRunningApp(Context context) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo packageInfo = packageInfos.get(i);
            // Anything after a colon is dropped, so "pkg:remote" becomes "pkg"; a name with no
            // colon is unchanged.
            String packageName = packageInfo.packageName.split(":")[0];
            // This app itself is never added, so it never kills its own processes.
            if (!getPackageName().equals(packageName)) {
                // Both flags must be clear: apps that came with the system image, updated or not,
                // are skipped.
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0) {
                    // Apps in the stopped state are skipped, so only apps that may have processes
                    // are listed.
                    if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_STOPPED) == 0) {
                        AppInfoModel appInfoModel = new AppInfoModel();
                        appInfoModel.setPackageName(packageName);
                        try {
                            // Label and icon are looked up again by name; if the package is gone
                            // by then, NameNotFoundException is printed and the app is left out.
                            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                            appInfoModel.setAppName(pm.getApplicationLabel(applicationInfo).toString());
                            appInfoModel.setLogo(pm.getApplicationIcon(applicationInfo));
                            appInfoModelList.add(appInfoModel);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        // One redraw after the whole scan; the first kill follows 500 ms later.
        coolBatteryAdapter.notifyDataSetChanged();

        // 使用 handler 来每隔 500 毫秒删除一个应用
        handler.sendEmptyMessageDelayed(1, 500);
    }

}
