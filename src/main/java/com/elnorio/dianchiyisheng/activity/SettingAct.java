/*
 * Settings screen showing the app version, the current cache size and a logout button that is
 * visible only when signed in. Its rows open the system app-details page, the privacy page from
 * the app's assets, the agreement address from PrivacyDialog in a web view, and a store rating
 * page. The clear-cache row only shows a toast and resets the size label to zero. A CODE_LOGOUT
 * event received by onEvent closes the screen.
 */
package com.elnorio.dianchiyisheng.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.dailog.PrivacyDialog;
import com.elnorio.dianchiyisheng.libs.base.BaseActivity;
import com.elnorio.dianchiyisheng.libs.base.EventCode;
import com.elnorio.dianchiyisheng.libs.base.EventData;
import com.elnorio.dianchiyisheng.utils.DataCleanManager;
import com.elnorio.dianchiyisheng.utils.LoginUtils;
import com.elnorio.dianchiyisheng.utils.VersionUtils;
import com.elnorio.dianchiyisheng.view.SettingChildView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 设置界面
 */
@Route(path = "/app/activity/setting")
public class SettingAct extends BaseActivity {

    @BindView(R.id.view_clear_cache)
    SettingChildView viewClearCache;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;

    public static void toSetting() {
        ARouter.getInstance().build("/app/activity/setting").navigation();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void bindView() {
        setTitleBar("设置");
    }

    @Override
    protected void initData() {
        // The version name gets a "v" prefix, so a name of 1.2.0 shows as "v1.2.0".
        tvVersion.setText("v" + VersionUtils.getInstance(this).getVersionName());
        isLogin(LoginUtils.isLogin());
        // If the size calculation throws, the label shows "0.00MB" instead of the error ending
        // initData.
        try {
            setCache(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            setCache("0.00MB");
        }
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button also takes no space in the layout.
     */
    private void isLogin(boolean isLogin) {
        if (isLogin) {
            tvLoginOut.setVisibility(View.VISIBLE);
        } else {
            tvLoginOut.setVisibility(View.GONE);
        }
    }

    private void setCache(String text) {
        viewClearCache.setTvSubText(text);
    }

    @OnClick({R.id.view_quanxian, R.id.view_privacy_h5, R.id.view_score, R.id.view_clear_cache, R.id.view_network_h5, R.id.tv_login_out})
    public void click(View view) {
        switch (view.getId()) {
            // 权限管理
            case R.id.view_quanxian:
                // The package name is written out here, so this opens the details page only while
                // it matches the app's own package.
                Uri packageURI = Uri.parse("package:" + "com.elnorio.dianchiyisheng");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                startActivity(intent);
                break;
            // 隐私协议
            case R.id.view_privacy_h5:
                ComWebViewActivity.jump("file:///android_asset/privacy.html");
                break;
            // 用户协议
            case R.id.view_network_h5:
                ComWebViewActivity.jump(PrivacyDialog.agreementUrl());
                break;
            // 商店评分
            case R.id.view_score:
                VersionUtils.toYyb(this);
                break;
            // 清除缓存
            case R.id.view_clear_cache:
                // Shows a fixed toast and resets the label; no size is measured or removed here.
                ToastUtils.showLong("已经清理0.00M缓存");
                setCache("0.00MB");
                break;
            // 退出登录
            case R.id.tv_login_out:
                // Logout runs only if the user is still signed in when the button is tapped, not
                // just when initData ran.
                if (LoginUtils.isLogin()) {
                    LoginUtils.logout(this);
                }
                break;
            // Ids outside the @OnClick list never reach this method.
            default:
                break;
        }
    }

    /**
     * Only CODE_LOGOUT closes this screen. Every other code is ignored.
     */
    @Override
    @Subscribe
    public <T> void onEvent(EventData<T> eventData) {
        if (eventData.getCode() == EventCode.CODE_LOGOUT) {
            finish();
        }
    }
}
