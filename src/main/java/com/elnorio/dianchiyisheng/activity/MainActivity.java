/*
 * Hosts the app's two main tabs: a view pager of two router-built fragments, kept in step with a
 * bottom radio group, plus start-up work in initData. bindView wires the radio listener, builds
 * the fragments, then trims the radio group and sets the tab icons. lastIndex is the shared
 * selected index that the radio listener, the pager listener and onBackData all read. initData
 * sends a channel report, fetches version info that may show an update dialog, and reads an invite
 * code from the clipboard. Intents, EventBus events and setPageIndex switch tabs from outside.
 */
package com.elnorio.dianchiyisheng.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.dailog.UpdateDialog;
import com.elnorio.dianchiyisheng.libs.base.BaseActivity;
import com.elnorio.dianchiyisheng.libs.base.BaseFragment;
import com.elnorio.dianchiyisheng.libs.base.BaseFragmentPagerAdapter;
import com.elnorio.dianchiyisheng.libs.base.EventCode;
import com.elnorio.dianchiyisheng.libs.base.EventData;
import com.elnorio.dianchiyisheng.libs.http.Response.ResponseData;
import com.elnorio.dianchiyisheng.libs.http.business.HttpCallback;
import com.elnorio.dianchiyisheng.libs.util.ToolUtils;
import com.elnorio.dianchiyisheng.model.BottomItem;
import com.elnorio.dianchiyisheng.net.DataServe;
import com.elnorio.dianchiyisheng.net.model.VersionInfoModel;
import com.elnorio.dianchiyisheng.utils.AccountUtils;
import com.elnorio.dianchiyisheng.utils.LoginUtils;
import com.elnorio.dianchiyisheng.utils.UUidUtils;
import com.elnorio.dianchiyisheng.utils.VersionUtils;
import com.elnorio.dianchiyisheng.view.CustomViewPager;
import com.elnorio.dianchiyisheng.view.RedRadioButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * App 主界面
 */
@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity {

    @BindView(R.id.main_vp_content)
    CustomViewPager viewPager;
    @BindView(R.id.main_rg_bottom)
    RadioGroup rgBottom;
    /**
     * Icon pairs, one per tab, indexed the same way as the radio group's remaining children and
     * the fragment list.
     */
    private List<BottomItem> bottomItemList = new ArrayList<>();
    /**
     * Selected tab index shared by both listeners. Each listener updates it before the other
     * fires, so the echo from the other side sees no change.
     */
    private int lastIndex = 0;

    private List<Fragment> frameLayoutList = new ArrayList<>();

    @Override
    protected int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void bindView() {
        titleBarShow(false);
        viewPager.setNoScroll(true);
        rgBottom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked id back to a child position; index stays -1 only if no child
                // has that id.
                int index = -1;
                for (int i = 0; i < group.getChildCount(); i++) {
                    if(checkedId == group.getChildAt(i).getId()){
                        index = i;
                        break;
                    }
                }
                // Also catches the echo from onPageSelected's performClick, which checks the tab
                // already recorded there, so the two listeners do not call each other endlessly.
                if(lastIndex==index){
                    return;
                }
                toggleBottomItem(lastIndex,false);
                toggleBottomItem(index,true);
                // Set before the pager moves, so when onPageSelected fires for index it re-selects
                // the same tab, and its performClick returns early above.
                lastIndex = index;

                // false switches pages without the sliding animation.
                viewPager.setCurrentItem(index,false);
            }
        });

        // Fragments are built before the icons; the icon setup then trims the radio group to match
        // the two tabs.
        initFragment();
        initBottomView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // page picks the bottom tab. childPage, defaulting to -1 for none, is handed to that tab's
        // fragment as its own "page" argument.
        int page = intent.getIntExtra("page",0);
        int childPage = intent.getIntExtra("childPage",-1);
        if(childPage!=-1){
            Bundle bundle = new Bundle();
            bundle.putInt("page",childPage);
            Fragment fragment = frameLayoutList.get(page);
            // setArguments cannot be called once the fragment's state is saved, so in that case
            // the child page is dropped instead of throwing.
            if(!fragment.isStateSaved()){
                fragment.setArguments(bundle);
            }
        }
        if(page>-1&&page<5){
            // Checking the radio child triggers the listener set in bindView, which moves the
            // pager.
            int id = rgBottom.getChildAt(page).getId();
            rgBottom.check(id);
        }

        // EXIT finishes the activity after any tab switch above has been applied.
        boolean isExit = intent.getBooleanExtra("EXIT",false);
        if(isExit){
            finish();
        }
    }

    @Override
    protected void onBackData(Intent intent) {
        super.onBackData(intent);
        // Forwards the returned data to whichever tab is showing, as tracked by lastIndex.
        Fragment fragment = frameLayoutList.get(lastIndex);
        if(fragment instanceof BaseFragment){
            ((BaseFragment)fragment).onBackData(intent);
        }
    }


    @Override
    protected void initData() {
        Log.i("---MainActivity---","finish get device id");
        // Sends its request only on one channel, before the version request starts.
        sendThirdMonitorRequest(UUidUtils.getOaid());


        DataServe.getInstance().getCommonBase(new HttpCallback<ResponseData<VersionInfoModel>>() {
            @Override
            public void onSuccess(ResponseData<VersionInfoModel> data) {
                // Without a result, nothing is stored and no dialog shows.
                if (data.getResult() != null) {

                    String remote = data.getResult().getVersionInfoVo().getVersion();

                    // The remote version is saved even when it is not newer than the installed
                    // one.
                    SharedPreferences versionSp = getSharedPreferences("version", MODE_PRIVATE);
                    versionSp.edit().putString("version", remote).apply();

                    // Compared part by part, so "1.10.0" is newer than "1.9.9".
                    if (VersionUtils.compare(remote, AppUtils.getAppVersionName()) > 0) {

                        // A forced update always shows the dialog. An optional one shows only
                        // while key_local_version differs from the installed version name.
                        if (data.getResult().getVersionInfoVo().isForceUp()) {
                            UpdateDialog updateDialog = new UpdateDialog();
                            updateDialog.setData(data.getResult());
                            updateDialog.show(MainActivity.this);

                        } else {

                            String localVersionCode = SPUtils.getInstance().getString("key_local_version", "");
                            if (!localVersionCode.equals(AppUtils.getAppVersionName())) {
                                UpdateDialog updateDialog = new UpdateDialog();
                                updateDialog.setData(data.getResult());
                                updateDialog.show(MainActivity.this);
                            }
                        }
                    }
                }
            }
        });


        try {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null) {
                // 取剪切板内容API
                ClipData primaryClip = clipboardManager.getPrimaryClip();
                if (primaryClip != null) {
                    // 如果有复制内容的话（这里指单条文字内容）
                    if (primaryClip.getItemCount() > 0) {
                        // 取当前复制内容
                        ClipData.Item item = primaryClip.getItemAt(0);
                        if (item != null) {
                            // 复制内容为text格式，取文字的API
                            CharSequence charSequence = item.getText();
                            // 复制的内容
                            String content = charSequence.toString();

                            // Text shorter than 10 characters is ignored before any marker search.
                            if (TextUtils.isEmpty(content)) {
                                return;
                            }
                            if (content.length() < 10) {
                                return;
                            }

                            // The expected text holds "$$DIANCHIYISHENGI_ELNORIO$$" and "##code##",
                            // for example "$$DIANCHIYISHENGI_ELNORIO$$##AB12##", which stores
                            // "AB12".
                            int start = content.indexOf("$$");
                            if (start == -1) {
                                return;
                            }
                            // Traced with the example: the first "$$" is at 0, so start becomes 2
                            // and end is 23, the length of the app name. The "##" search then
                            // restarts from the beginning of the text and finds 27, so start 29
                            // and end 4 give "AB12".
                            start += 2;
                            String temp = content.substring(start);
                            int end = temp.indexOf("$$");
                            if (end == -1) {
                                return;
                            }
                            String appName = temp.substring(0, end);
                            Log.e("ZZZ", "start appName = " + appName);
                            if (!appName.equals("DIANCHIYISHENGI_ELNORIO")) {
                                return;
                            }

                            start = content.indexOf("##");
                            if (start == -1) {
                                return;
                            }
                            start += 2;
                            temp = content.substring(start);
                            end = temp.indexOf("##");
                            if (end == -1) {
                                return;
                            }
                            String inviteCode = temp.substring(0, end);

                            // After the code is stored, the clipboard is overwritten with empty
                            // text so the same code is not read again on a later launch.
                            SPUtils.getInstance().put("key_share_invite_code", inviteCode);

                            clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", ""));
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Any failure while reading or parsing the clip, such as a clip with no text, is only
            // printed, and the rest is skipped.
            ex.printStackTrace();
        }
    }

    public void initBottomView() {
        try {
            // 22dp icons; the same size is applied as each drawable's bounds in toggleBottomItem.
            int width = SizeUtils.dp2px(22);
            int height = SizeUtils.dp2px(22);
            bottomItemList.clear();

            BottomItem bottomItem1 = new BottomItem(R.mipmap.app_bottom_1, R.mipmap.app_bottom_1_s, width, height);
            bottomItemList.add(bottomItem1);
            BottomItem bottomItem2 = new BottomItem(R.mipmap.app_bottom_4, R.mipmap.app_bottom_4_s, width, height);
            bottomItemList.add(bottomItem2);



            // Removing index 1 and then index 2 of the shortened group drops the second and fourth
            // children. The loop below then needs no more children left than there are
            // BottomItems.
            rgBottom.removeViewAt(1);
            rgBottom.removeViewAt(2);

            for (int i = 0; i < rgBottom.getChildCount(); i++) {
                toggleBottomItem(i, i == 0);
            }
            // The first tab starts selected, matching the pager's initial page.
            lastIndex = 0;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void toggleBottomItem(int index, boolean isSelect) {
        // index must be valid for both bottomItemList and the radio group, or the lookup throws.
        BottomItem item = bottomItemList.get(index);
        RedRadioButton rb = (RedRadioButton) rgBottom.getChildAt(index);
        Drawable drawable = getDrawable(isSelect ? item.getImgSelected() : item.getImg());
        if(drawable==null){
            return;
        }
        // setCompoundDrawables uses the drawable's bounds as given, so without setBounds the icon
        // would have no size.
        drawable.setBounds(0,0, item.getImgWidth(), item.getImgHeight());
        // The icon is placed above the button's text.
        rb.setCompoundDrawables(null, drawable, null, null);
    }

    private void initFragment() {
        try {
            frameLayoutList.clear();
            // The router builds each fragment from its path. The list order fixes the tab order:
            // index first, then mine.
            BaseFragment indexFragment = (BaseFragment) ARouter.getInstance().build("/app/fragment/index").navigation();
            frameLayoutList.add(indexFragment);

            BaseFragment mineFragment = (BaseFragment) ARouter.getInstance().build("/app/fragment/mine").navigation();
            frameLayoutList.add(mineFragment);

            BaseFragmentPagerAdapter<Fragment> adapter = new BaseFragmentPagerAdapter<>(getSupportFragmentManager(), frameLayoutList);
            viewPager.setAdapter(adapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
                @Override
                public void onPageSelected(int position) {
                    Log.i("TTTT","---"+position);
                    // Fires for setPageIndex and radio taps alike. performClick then checks the
                    // matching radio button, whose listener returns early because lastIndex
                    // already equals position.
                    toggleBottomItem(lastIndex,  false);
                    toggleBottomItem(position,  true);
                    lastIndex = position;
                    rgBottom.getChildAt(position).performClick();
                }
                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void sendThirdMonitorRequest(String oaid){
        String channel = ToolUtils.getUMChannel();
        // Only the mkjrtt channel reports; other channels skip both requests.
        if (channel.equals("mkjrtt")) {
            long last = SPUtils.getInstance().getLong("LAST_THIRD_MONITOR_TIME", 0);
            // 0 means no successful first report yet. The time is stored only on success, so a
            // failed request is tried again on the next launch.
            if (last == 0) {
                String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                Map<String, Object> map = new HashMap<>();
                map.put("androidId", androidId);
                map.put("oaid", oaid);
                DataServe.getInstance().thirdMonitor(map, new HttpCallback<ResponseData<Boolean>>(false) {
                    @Override
                    public void onSuccess(ResponseData<Boolean> data) {
                        SPUtils.getInstance().put("LAST_THIRD_MONITOR_TIME", System.currentTimeMillis());
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });

            } else {
                // report a stay only on the calendar day right after the last monitored day
                long lastTime = last - last % (1000 * 60 * 60 * 24);
                // Both times are cut down to a multiple of 86,400,000 ms, the start of their UTC
                // day. For example, a last report at 1.5 days and now at 2.2 days give 86,400,000
                // and 172,800,000, a difference of exactly one day.
                long thisTime = System.currentTimeMillis();
                thisTime = thisTime - thisTime % (1000 * 60 * 60 * 24);
                long diff = thisTime - lastTime;
                // The stored time never changes in this branch, so the stay request goes out on
                // every launch during that one following day and on no later day.
                if (diff == 1000 * 60 * 60 * 24) {
                    String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    Map<String, Object> map = new HashMap<>();
                    map.put("androidId", androidId);
                    map.put("oaid", oaid);
                    DataServe.getInstance().thirdStay(map, new HttpCallback<ResponseData<Boolean>>(false) {
                        @Override
                        public void onSuccess(ResponseData<Boolean> data) {

                        }

                        @Override
                        public void onFail(Exception e) {

                        }
                    });
                }
            }
        }
    }

    /**
     * Guards against calls before the views are bound. The default smooth switch still fires
     * onPageSelected, which updates the bottom bar.
     */
    public void setPageIndex(int index){
        if(viewPager!=null){
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Replaces the fragment state saved under the support fragments key with null, so
        // recreation does not restore old fragments next to the ones initFragment builds.
        outState.putParcelable("android:support:fragments", null);
    }

    /**
     * Time of the last back press that showed the exit hint.
     */
    private long exitTime = 0;
    @Override
    public void onBackPressed() {
        // A second press within 2000 ms ends the process. Presses at 10,000 and 11,500 ms exit,
        // while presses at 10,000 and 12,500 ms only show the hint again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.showShort("再按一次返回键退出");
            exitTime = System.currentTimeMillis();
        } else {
            System.exit(0);
        }

    }


    @Override
    @Subscribe
    public <T> void onEvent(EventData<T> event) {
        switch (event.getCode()) {
            case EventCode.CODE_TOKEN_EXPIRED:
            {
                //清除所有用户相关信息

                AccountUtils.clearAll();
                // After the account is cleared, it opens login and posts CODE_LOGOUT to other
                // subscribers.
                LoginUtils.startLogin(this);
                // Posted after startLogin, so other subscribers react once the account data is
                // already cleared.
                EventBus.getDefault().post(new EventData<>(EventCode.CODE_LOGOUT));
                break;
            }

            case EventCode.CODE_ACCOUNT_EXPIRED:
            {

                //这里刷新我自己的信息
                AccountUtils.getAccountNewId();
                break;
            }

            //跳转到固定的 tab
            case EventCode.CODE_MAIN_INDEX_SEL:
            {
                // The event data must hold an Integer here, and only tabs 0 to 3 are passed on.
                int jumpTab = (int) event.getData();
                if (jumpTab >= 0 && jumpTab <= 3) {
                    setPageIndex(jumpTab);
                }
                break;
            }

        }
    }
}
