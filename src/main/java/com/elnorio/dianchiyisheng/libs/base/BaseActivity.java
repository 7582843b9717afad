/*
 * Builds the shell and lifecycle of every screen, and the order of onCreate matters. It nests the
 * page inside base_content, binds views, injects route extras, styles the status bar, reads the
 * charge, joins EventBus and runs both hooks, and only then starts the battery receiver. onDestroy
 * undoes those registrations. Title-bar helpers, a permission dialog and the loading dialog are
 * shared by all subclasses.
 */
package com.elnorio.dianchiyisheng.libs.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.dailog.CommonDialog;
import com.elnorio.dianchiyisheng.libs.receiver.BatteryReceiver;
import com.elnorio.dianchiyisheng.libs.util.LoadingFactory;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: a title bar above the page from bindLayout(). After the views are bound
 * and the route extras injected, bindView() and then initData() run. While isRegEventBus() is
 * true the screen receives EventBus events, the battery events included.
 */
public abstract class BaseActivity extends AppCompatActivity implements ICommonBusiness {

    /**
     * Built after the layout exists, because titleBar needs R.id.title_ll_title to be in the view
     * tree.
     */
    protected ImmersionBar immersionBar;
    /** Battery charge in percent, read when the screen is created. */
    protected int chargeLevel;

    /**
     * Set in onCreate and released in onDestroy; onDestroy assumes that onCreate got this far.
     */
    private Unbinder unbinder;
    /**
     * Stays null when isRegEventBus() is false, which tells onDestroy whether there is a receiver
     * to unregister.
     */
    private BatteryReceiver batteryReceiver;

    protected abstract int bindLayout();

    protected abstract void bindView();

    protected abstract void initData();

    protected boolean isRegEventBus() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);
        // attachToRoot is true, so the page's views sit inside base_content before ButterKnife
        // binds them below.
        getLayoutInflater().inflate(bindLayout(), findViewById(R.id.base_content), true);
        $(R.id.title_ll_close).setOnClickListener(v -> finish());
        unbinder = ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        immersionBar = ImmersionBar.with(this).titleBar(R.id.title_ll_title).statusBarDarkFont(true);
        immersionBar.init();
        // A single read at creation; later battery events do not update it.
        chargeLevel = BatteryReceiver.chargeLevel(this);
        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if (isRegEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bindView();
        initData();
        // Registered once the page is ready: the current battery state is replayed at once.
        if (isRegEventBus()) {
            batteryReceiver = new BatteryReceiver();
            BatteryReceiver.register(this, batteryReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters only what was registered; unregisterReceiver throws IllegalArgumentException
        // for a receiver that was never registered.
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        super.onDestroy();
    }

    @Subscribe
    public <T> void onEvent(EventData<T> event) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result reaches onBackData, whatever its request or result code, and data
        // may be null.
        onBackData(data);
    }

    protected void onBackData(Intent intent) {
    }

    public <T extends View> T $(int id) {
        return findViewById(id);
    }

    protected void titleBarShow(boolean show) {
        $(R.id.title_ll_title).setVisibility(show ? View.VISIBLE : View.GONE);
        $(R.id.title_v_line).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected void setTitleBarShow(boolean show) {
        titleBarShow(show);
    }

    public void setTitleBar(String title) {
        titleBarShow(true);
        ((TextView) $(R.id.title_tv_title)).setText(title);
    }

    protected void setTitleBar(String title, int titleColor) {
        setTitleBar(title);
        ((TextView) $(R.id.title_tv_title)).setTextColor(titleColor);
    }

    /**
     * The close area is also made unclickable, so the hidden icon cannot still finish the screen.
     */
    protected void hideBackIcon() {
        $(R.id.iv_back_image).setVisibility(View.INVISIBLE);
        $(R.id.title_ll_close).setClickable(false);
    }

    protected void titleLineShow(boolean show) {
        $(R.id.title_v_line).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Temperature in tenths of a degree as text: 365 gives "36.5°C". */
    protected String getBatteryTempStr(int temperature) {
        return temperature / 10f + "°C";
    }

    /**
     * Explains a missing permission and opens its system page: 201 modify system settings, 202
     * do-not-disturb access, 203 this app's details.
     */
    public void showPermissionRequestDialog(int code) {
        String content;
        Intent intent;
        // Any code other than 201 or 202 falls through to the app-details page, so an unknown code
        // still gives a usable dialog.
        if (code == 201) {
            content = "调节亮度与熄屏时间需要“修改系统设置”权限，请在设置中开启";
            intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
        } else if (code == 202) {
            content = "切换声音模式需要“勿扰权限”，请在设置中开启";
            intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
        } else {
            content = "该功能需要相关权限，请在应用详情中开启";
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        }
        // The intent starts only from the common action's listener; nothing here checks the
        // permission again afterwards.
        CommonDialog.newInstance()
                .setTitle("权限申请")
                .setContent(content)
                .setLeftAction("取消")
                .setCommonAction("去设置")
                .setCommonActionListener(dialog -> startActivity(intent))
                .show(this);
    }

    @Override
    public void showLoading() {
        LoadingFactory.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingFactory.dismissLoadingDialog();
    }
}
