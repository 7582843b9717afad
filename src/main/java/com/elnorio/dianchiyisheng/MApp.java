/*
 * Application class that sets up routing when the process starts and, once appInit is called, the
 * tracker, statistics, one-tap login and two ad SDKs, then watches the app moving between
 * foreground and background. onCreate only stores the static instance and initializes ARouter, so
 * nothing else is set up until appInit runs. The foreground listener shares becameBackgroundTime
 * with onBecameBackground. When an app activity leaves, the time is recorded. When an app activity
 * returns after more than 10 seconds, and VersionUtils allows it and the last full-screen ad was
 * over a minute ago, AdVideoBackgroundActivity opens.
 */
package com.elnorio.dianchiyisheng;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnorio.dianchiyisheng.activity.AdVideoBackgroundActivity;
import com.elnorio.dianchiyisheng.activity.SplashActivity;
import com.elnorio.dianchiyisheng.activity.WallpaperGuideActivity;
import com.elnorio.dianchiyisheng.ad.AdFullScreenVideoUtils;
import com.elnorio.dianchiyisheng.libs.util.AppUtils;
import com.elnorio.dianchiyisheng.libs.util.ToolUtils;
import com.elnorio.dianchiyisheng.utils.DemoHelper;
import com.elnorio.dianchiyisheng.utils.LoginUtils;
import com.elnorio.dianchiyisheng.utils.VersionUtils;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.activity.base.TTDelegateActivity;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.qq.e.comm.managers.GDTADManager;
import com.umeng.commonsdk.UMConfigure;
import com.weidai.lib.tracker.Tracker;
import com.weidai.lib.tracker.lifecycle.ITrackerContext;
import com.weidai.lib.tracker.model.TrackerMode;

public class MApp extends Application implements ITrackerContext {

    /**
     * Time in milliseconds when an app activity last went to the background; 0 means none has yet,
     * so the first return to the foreground never opens the ad.
     */
    private long becameBackgroundTime = 0;
    /**
     * Assigned in onCreate, so it stays null until the process has created the application.
     */
    public static MApp applicationContext;
    @Override
    public void onCreate() {
        super.onCreate();
        applicationContext = this;

        ARouter.init(this);
    }

    /**
     * Not called from onCreate: none of these SDKs nor the foreground listener exist until
     * something calls this, and AppUtils is initialized before all of them.
     */
    public void appInit()
    {
        AppUtils.get().init(this);
        //日志上报
        initTracker();

        //友盟
        initUMeng();

        //初始化闪验sdk一键登录
        initShanyan();

        //穿山甲
        initCSJ();
        //优量汇
        initYLH();

        // Device ids are requested with a callback that ignores the result.
        DemoHelper.getDeviceIds(MApp.this, deviceIdModel -> {
        });

        ForegroundCallbacks.init(this);
        ForegroundCallbacks.get().addListener(new ForegroundCallbacks.Listener() {
            @Override
            public void onBecameForeground(Activity activity) {
                Log.i("---MAPP----", "onBecameForeground" + ":  " + activity.getClass().getName());

                if(activity instanceof TTDelegateActivity) {
                    Log.i("---MAPP----", "onBecameForeground" + ":  " + activity.getClass().getName());
                }
                // Returning to the splash screen or to the background ad screen itself never
                // starts another ad.
                if (activity instanceof SplashActivity || activity instanceof AdVideoBackgroundActivity) {
                    return;
                }
                // Only the app's own activities count, so activities from other packages, such as
                // those of the ad SDKs, neither trigger the ad nor update the background time.
                if (activity.getClass().getName().startsWith("com.elnorio")) {
                    // No ad opens when WallpaperGuideActivity was the last app screen to leave the
                    // foreground.
                    if(WallpaperGuideActivity.class.equals(lastClazz)) {
                        return;
                    }
                    if (becameBackgroundTime > 0)
                    {
                        long backIntervalTime = System.currentTimeMillis() - becameBackgroundTime;

                        // Example: backgrounded at t=0 and back at t=15 s gives 15000 > 10000;
                        // with the last full-screen ad at t=-30 s the gap is 45000 < 60000 and
                        // nothing opens, while an ad at t=-90 s gives 105000 and
                        // AdVideoBackgroundActivity starts.
                        if (backIntervalTime > 1000 * 10 && VersionUtils.isShowFullFunction(activity))
                        {
                            //后台回来时间大于10s
                            //1分钟只能触发1次
                            if(System.currentTimeMillis() - AdFullScreenVideoUtils.lastFullScreenAdTime > 60 * 1000) {
                                AdVideoBackgroundActivity.to();
                            }
                        }

                    }


                }
            }

            //记录上一个回退的页面
            private Class lastClazz;
            @Override
            public void onBecameBackground(Activity activity) {
                Log.i("---MAPP----", "onBecameBackground:  " + activity.getClass().getName());
                // Class and time are recorded only for the app's own activities, so the interval
                // in onBecameForeground is measured from the last app screen that left.
                if (activity.getClass().getName().startsWith("com.elnorio")) {
                    lastClazz = activity.getClass();
                    becameBackgroundTime = System.currentTimeMillis();
                }
            }
        });
    }

    /**
     * MultiDex.install runs here, before onCreate, so classes in secondary dex files can be loaded
     * by the time onCreate and appInit run.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //mutiDex分包
        MultiDex.install(base);
    }
    /**
     * 初始化日志上传
     */
    private void initTracker() {
        // Both static fields are set before initialize is called.
        Tracker.channelId = ToolUtils.getUMChannel();//channelId非常重要，请正确设置 IMPORTANT
        Tracker.projectName =   "bn_dianchiyisheng";
        Tracker.INSTANCE.setMode(TrackerMode.RELEASE);
        //init
        Tracker.INSTANCE.initialize(this);
    }

    /**
     * 初始化友盟
     */
    private void initUMeng() {
        //友盟统计
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY",null,UMConfigure.DEVICE_TYPE_PHONE,null);
        UMConfigure.setProcessEvent(false);
    }

    private void initShanyan() {
        /**
         * 在此处进行一键登录预取号
         */
        OneKeyLoginManager.getInstance().init(this, "YOUR_SHANYAN_APP_ID", new InitListener() {
            @Override
            public void getInitStatus(int code, String result) {
                // Only code 1002 takes the success branch; any other code is logged with its
                // result text and no number prefetch happens.
                if (code == 1002) {
                    Log.e("ZZZ", "OneKeyLoginManager init success");
                    // Prefetching is skipped for a user who is already logged in, and its outcome
                    // is only logged, with 1022 treated as success.
                    if(!LoginUtils.isLogin()) {
                        //如果没有登录，预取号
                        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
                            @Override
                            public void getPhoneInfoStatus(int code, String result) {
                                if (code == 1022) {
                                    Log.e("ZZZ", "OneKeyLoginManager getPhoneInfoStatus success");
                                }else{
                                    Log.e("ZZZ", "OneKeyLoginManager getPhoneInfoStatus fail: "+result);
                                }
                            }
                        });
                    }

                } else {
                    Log.e("ZZZ", "OneKeyLoginManager init fail: "+result);
                }
            }
        });
    }

    private void initCSJ() {
        TTAdSdk.init(this, new TTAdConfig.Builder()
                .appId("YOUR_CSJ_APP_ID")
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .directDownloadNetworkType()
                .appName("电池医生_Android")
                .titleBarTheme(1)
                .supportMultiProcess(false) //新增是否支持多进程，true支持
                .customController(new TTCustomController() {
                    // Both permission checks return false, so the ad SDK is told not to use
                    // location or phone state.
                    @Override
                    public boolean isCanUseLocation() {
                        return false;
                    }
                    @Override
                    public boolean isCanUsePhoneState() {
                        return false;
                    }
                })
                .build());

    }


    private void initYLH() {
        GDTADManager.getInstance().initWith(this, "YOUR_GDT_APP_ID");
    }

}
