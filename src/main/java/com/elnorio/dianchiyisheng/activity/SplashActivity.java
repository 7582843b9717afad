/*
 * Runs the launch sequence: privacy consent, a storage permission prompt shown at most every two
 * days, a fetch of the server version, an optional splash ad, and then routing to the wallpaper
 * guide on first run or to the main screen. Each stage reaches the next only through callbacks.
 * The consent dialog leads to the permission gate, and every permission outcome leads to
 * getCommonBaseFirst. Both of its network outcomes lead to showAd, and showAd or the ad's finish
 * leads to toNext. The consent flag and the two timing keys live in shared preferences, so later
 * launches skip stages.
 */
package com.elnorio.dianchiyisheng.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.elnorio.dianchiyisheng.MApp;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.ad.AdSplashView;
import com.elnorio.dianchiyisheng.dailog.PrivacyDialog;
import com.elnorio.dianchiyisheng.libs.base.BaseActivity;
import com.elnorio.dianchiyisheng.libs.http.Response.ResponseData;
import com.elnorio.dianchiyisheng.libs.http.business.HttpCallback;
import com.elnorio.dianchiyisheng.net.DataServe;
import com.elnorio.dianchiyisheng.net.model.VersionInfoModel;
import com.elnorio.dianchiyisheng.utils.AccountUtils;
import com.elnorio.dianchiyisheng.utils.AdSdkHelper;
import com.elnorio.dianchiyisheng.utils.VersionUtils;
import com.elnorio.dianchiyisheng.view.PermissionsDialog;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.ad_splash_view)
    AdSplashView adSplashView;
    @BindView(R.id.ll_disanfang)
    LinearLayout llDisanfang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launcher icon starts an extra instance on top of an existing task, that
        // instance finishes itself, revealing the activity already running beneath it.
        if (!isTaskRoot()) { // 解决安装后点击icon启动多个相同的activity
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                }
            }
        }
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void bindView() {
        immersionBar.statusBarColor("#000000").init();
        titleBarShow(false);
    }

    @Override
    protected void initData() {
        AccountUtils.getAccountNewId();
        initSplashData();
    }

    /**
     * Whatever the network outcome, the flow moves on to showAd, so a failed request does not
     * stall the splash.
     */
    final void getCommonBaseFirst() {
        DataServe.getInstance().getCommonBase(new HttpCallback<ResponseData<VersionInfoModel>>() {
            @Override
            public void onSuccess(ResponseData<VersionInfoModel> data) {
                // A null result skips saving, leaving any earlier stored version in the version
                // preferences file.
                if (data.getResult() != null) {
                    String version = data.getResult().getVersionInfoVo().getVersion();
                    SharedPreferences prefs = getSharedPreferences("version", MODE_PRIVATE);
                    prefs.edit().putString("version", version).apply();
                }
                showAd();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                showAd();
            }
        });
    }

    private void initSplashData() {
        // Refusing consent closes the dialog and finishes the activity with nothing saved, so the
        // dialog returns on the next launch. Accepting runs appInit and then records consent, so
        // later launches take the else branch and call appInit directly.
        if (!SPStaticUtils.getBoolean("PRIVACY_FLAG", false)) { // 是否同意隐私协议，否，弹出隐私协议
            final PrivacyDialog dialog = PrivacyDialog.newInstance();
            dialog.show(this);
            dialog.setOnAgreeInterface(isAgree -> {
                if (isAgree) { // 同意按钮回调
                    MApp.applicationContext.appInit();
                    SPStaticUtils.put("PRIVACY_FLAG", true);
                    dialog.close();
                    // The default of one millisecond before now makes the check pass when no time
                    // has been stored yet, so the first run always shows the permission dialog.
                    if (SPUtils.getInstance().getLong("NEXT_PERMISSIONS_TIME", System.currentTimeMillis() - 1) <= System.currentTimeMillis()) {
                        PermissionsDialog pd = new PermissionsDialog(SplashActivity.this, new PermissionsDialog.PermissionsInterfaces() {
                            @Override
                            public void permissionRight() {
                                requestPermission();
                            }

                            @Override
                            public void close() {
                                getCommonBaseFirst();
                            }
                        });
                        // The next allowed time is stored before the dialog is shown, so it counts
                        // as shown whatever the user picks. 1000*60*60*24*2 is 172,800,000 ms, two
                        // days, computed in int before being added to the long time; a span beyond
                        // about 24 days would overflow int.
                        SPUtils.getInstance().put("NEXT_PERMISSIONS_TIME", System.currentTimeMillis() + 1000 * 60 * 60 * 24 * 2);
                        pd.show();
                    } else {
                        getCommonBaseFirst();
                    }
                } else {
                    dialog.close();
                    finish();
                }
            });
        } else { // 已同意隐私协议
            MApp.applicationContext.appInit();
            if (SPUtils.getInstance().getLong("NEXT_PERMISSIONS_TIME", System.currentTimeMillis() - 1) <= System.currentTimeMillis()) {
                PermissionsDialog pd = new PermissionsDialog(SplashActivity.this, new PermissionsDialog.PermissionsInterfaces() {
                    @Override
                    public void permissionRight() {
                        requestPermission();
                    }

                    @Override
                    public void close() {
                        getCommonBaseFirst();
                    }
                });
                SPUtils.getInstance().put("NEXT_PERMISSIONS_TIME", System.currentTimeMillis() + 1000 * 60 * 60 * 24 * 2);
                pd.show();
            } else {
                getCommonBaseFirst();
            }
        }
    }

    private void showAd() {
        // With full function off, no ad is loaded and the flow goes straight on.
        if (VersionUtils.isShowFullFunction(SplashActivity.this)) {
            adSplashView.setVisibility(View.VISIBLE);
            // The key passed is "AdSplashViewSplashActivity", and the returned network picks which
            // ad loader runs. In both cases onFinish continues to toNext, and onAdshow reveals
            // llDisanfang only once an ad is actually shown.
            switch (AdSdkHelper.convert("AdSplashView" + SplashActivity.this.getClass().getSimpleName())) {
                case QQ:
                    adSplashView.setQQAdSplash("YOUR_QQ_SPLASH_AD_ID", new AdSplashView.OnCallback() {
                        @Override
                        public void onFinish() {
                            toNext();
                        }

                        @Override
                        public void onAdshow() {
                            llDisanfang.setVisibility(View.VISIBLE);
                        }
                    });
                    break;
                case PANGLE:
                    adSplashView.setTTAdSplash("YOUR_PANGLE_SPLASH_AD_ID", new AdSplashView.OnCallback() {
                        @Override
                        public void onFinish() {
                            toNext();
                        }

                        @Override
                        public void onAdshow() {
                            llDisanfang.setVisibility(View.VISIBLE);
                        }
                    });
                    break;
            }
        } else {
            toNext();
        }
    }

    final void requestPermission() {
        String[] mustRequestPermissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        // Request code 99 is not checked when the result arrives.
        requestPermissions(mustRequestPermissions, 99);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The flow continues whether the permissions were granted or denied, and for any request
        // code.
        getCommonBaseFirst();
    }

    private void toNext() {
        // 首次进入壁纸引导界面
        int showDuration = SPUtils.getInstance()
                .getInt("Wallpaper_Guide_Display_Duration", 0);
        SPUtils.getInstance().put("Wallpaper_Guide_Display_Duration", 1);
        if (showDuration == 0) {
            ARouter.getInstance()
                    .build("/app/wallpaper")
                    .navigation();
            // Finishing in both branches keeps the splash out of the back stack.
            finish();
            return;
        }
        ARouter.getInstance().build("/app/main").navigation();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1001 resumes the flow; any other result leaves the splash where it is.
        if (resultCode == 1001) {
            toNext();
        }
    }

}
