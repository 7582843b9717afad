/*
 * Result screen after an optimization. It shows the passed title and content, optionally a panel
 * of battery, screen and core temperatures that follows battery events, and, when ads are allowed,
 * a list of ad items fetched page by page from the server plus one SDK ad slot. bindView sets
 * everything up and requests the first page; scrolling until the loading view is visible asks for
 * the next page, and isLoading keeps requests from overlapping. Leaving through the back key or
 * the back view first tries a full-screen video ad.
 */
package com.elnorio.dianchiyisheng.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.ad.AdFeedImageView;
import com.elnorio.dianchiyisheng.ad.AdFullScreenVideoUtils;
import com.elnorio.dianchiyisheng.adapter.AdItemAdapter;
import com.elnorio.dianchiyisheng.libs.base.BaseActivity;
import com.elnorio.dianchiyisheng.libs.base.MRAdapter;
import com.elnorio.dianchiyisheng.libs.http.business.HttpCallback;
import com.elnorio.dianchiyisheng.libs.receiver.BatteryChangedEvent;
import com.elnorio.dianchiyisheng.model.AdGroupModel;
import com.elnorio.dianchiyisheng.model.AdItemModel;
import com.elnorio.dianchiyisheng.model.AdResponseModel;
import com.elnorio.dianchiyisheng.model.ResultModel;
import com.elnorio.dianchiyisheng.net.DataServe;
import com.elnorio.dianchiyisheng.utils.ThermalInfoUtil;
import com.elnorio.dianchiyisheng.utils.VersionUtils;
import com.elnorio.dianchiyisheng.view.BatteryControlView;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/app/activity/coolbatteryResult")
public class CoolBatteryResultAct extends BaseActivity {
    private AdItemAdapter adItemAdapter;

    @BindView(R.id.cool_battery_iv_ad)
    AdFeedImageView ivAd;
    @BindView(R.id.cool_battery_tip_content)
    TextView tvTipContent;
    @BindView(R.id.cool_battery_tip_title)
    TextView tvTipTitle;
    @BindView(R.id.cool_battery_tip_status)
    ImageView ivTipStatus;
    @BindView(R.id.cool_battery_tv_tem_battery)
    TextView tvTemBattery;
    @BindView(R.id.cool_battery_smartrefreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.cool_battery_rv_ad_list)
    RecyclerView rvAdList;
    @BindView(R.id.cool_battery_control)
    BatteryControlView batteryControlView;
    @BindView(R.id.cool_battery_tv_tem_screen)
    TextView tvTemScreen;
    @BindView(R.id.cool_battery_tv_tem_core)
    TextView tvTemCore;
    @BindView(R.id.cool_battery_ll_temperature)
    LinearLayout llTemperature;
    @BindView(R.id.cool_battery_ll_tem_battery)
    LinearLayout llTemBattery;
    @BindView(R.id.cool_battery_ll_tem_screen)
    LinearLayout llTemScreen;
    @BindView(R.id.cool_battery_ll_tem_core)
    LinearLayout llTemCore;
    @BindView(R.id.list_scroll_view)
    NestedScrollView listScrollView;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.tv_loading_more)
    TextView tvLoadingMore;

    /**
     * Set once the SDK slot is inserted; it stops a second insertion and is subtracted from the
     * offset sent to the server.
     */
    private boolean haveAddAdToList = false;

    @Autowired
    boolean haveAd;
    @Autowired
    boolean showTemperature;
    @Autowired
    String title;
    @Autowired
    String content;
    private List<AdItemModel> adItemModelList = new ArrayList<>();
    private int lastBatteryTemperature = 0;            // 上一次的电池温度
    private boolean isLoading = false;

    public static void to(String title, String content, boolean showTemperature, boolean haveAd) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putBoolean("showTemperature", showTemperature);
        bundle.putBoolean("haveAd", haveAd);
        ARouter.getInstance().build("/app/activity/coolbatteryResult")
                .with(bundle)
                .navigation();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_cool_battery_result;
    }

    @Override
    protected void bindView() {
        titleBarShow(false);

        // Sizes the placeholder view to the system status bar height so content starts below the
        // status bar.
        statusBar.getLayoutParams().height = ImmersionBar.getStatusBarHeight(this);
        statusBar.setLayoutParams(statusBar.getLayoutParams());
        // The layout's own refresh and load-more gestures are off; paging is driven by the scroll
        // listener below.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);
        // Nested scrolling is off so the list scrolls along with the surrounding NestedScrollView.
        rvAdList.setNestedScrollingEnabled(false);

        tvTipTitle.setText(title);
        tvTipContent.setText(content);
        if (showTemperature) {
            llTemperature.setVisibility(View.VISIBLE);
        } else {
            llTemperature.setVisibility(View.GONE);
        }

        // The ad list is only built when both haveAd and VersionUtils allow it; otherwise
        // adItemAdapter stays null and the loading view is hidden.
        if (haveAd && VersionUtils.isShowFullFunction(this)) {
            adItemAdapter = new AdItemAdapter(this);
            adItemAdapter.setDataList(adItemModelList);
            rvAdList.setLayoutManager(new LinearLayoutManager(this));
            rvAdList.setAdapter(adItemAdapter);
            adItemAdapter.setOnItemClickListener(new MRAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // Opens the clicked item's url in the web screen with an empty title.
                    ComWebViewActivity.jump(adItemAdapter.getDataList().get(position).getUrl());
                }
            });
            // Loads the first page; passing false bypasses the isLoading guard.
            getDetail(false);
        } else {
            tvLoadingMore.setVisibility(View.GONE);
        }

        listScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // getLocalVisibleRect returns true while any part of tvLoadingMore is on screen,
                // so every scroll event in that state calls getDetail(true), and isLoading drops
                // the repeats.
                Rect rect = new Rect();
                listScrollView.getHitRect(rect);
                // 加载更多图标可见
                if (tvLoadingMore.getLocalVisibleRect(rect)) {
                    // 下拉刷新更多数据
                    getDetail(true);
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @OnClick(R.id.ivBack)
    public void click(View view) {
        if (view.getId() == R.id.ivBack) {
            gotoWatchAdVideo();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        gotoWatchAdVideo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here: the video ad is tried, then the screen finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 播放全屏视频广告
            gotoWatchAdVideo();
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void gotoWatchAdVideo() {
        // The video is only attempted when VersionUtils allows full function; showVideo receives
        // null.
        if (VersionUtils.isShowFullFunction(this)) {
            AdFullScreenVideoUtils.showVideo(null);
        }
    }

    /**
     * 接收电池信息相关事件
     */
    @Subscribe
    public void onBatteryTimRemainingUpdate(BatteryChangedEvent event) {
        // Views are rewritten only when the event temperature differs from lastBatteryTemperature;
        // the value is divided by 10, so 356 is passed to the helpers as 35.6f.
        if (lastBatteryTemperature != event.temperature) {
            tvTemBattery.setText(getBatteryTempStr(event.temperature));
            tvTemScreen.setText(ThermalInfoUtil.getScreenTemperature(event.temperature / 10f));
            tvTemCore.setText(ThermalInfoUtil.getCpuTemperature(event.temperature / 10f));
        }
    }

    /**
     * 请求广告数据
     */
    public void getDetail(boolean loadMore) {
        // 如果正在加载，就不加载. The first page sets the flag too, so load-more waits for it.
        if (loadMore && isLoading) {
            return;
        }
        // Set before the request and cleared in both callbacks. Offset example: with 5 server
        // items plus the SDK slot, the list holds 6 and 5 is sent.
        isLoading = true;
        // The SDK ad added to the list is not one of the server's, so it is not counted.
        DataServe.getInstance().getAdList(adItemModelList.size() - (haveAddAdToList ? 1 : 0), new HttpCallback<AdResponseModel>() {
            @Override
            public void onSuccess(AdResponseModel data) {
                isLoading = false;
                // Only status 100 is accepted; any other status, or a null response, ends loading
                // with nothing added.
                if (data == null || data.getStatus() != 100) {
                    return;
                }
                ResultModel resultModel = data.getData();
                // 如果没有更多了，隐藏加载更多
                if (resultModel.getHasNext() != 1) {
                    Log.e("XXX", "没有更多了...");
                    tvLoadingMore.setVisibility(View.GONE);
                }
                List<AdGroupModel> itemGroups = resultModel.getItemGroups();
                // Only the first item of each non-empty group is kept, marked with from 0 as a
                // server item; null or empty groups are skipped.
                for (int i = 0; i < itemGroups.size(); i++) {
                    List<AdItemModel> list = itemGroups.get(i).getItemsGroup();
                    if (list == null || list.size() == 0) {
                        continue;
                    } else {
                        AdItemModel adItemModel = list.get(0);
                        adItemModel.setFrom(0);
                        adItemModelList.add(adItemModel);
                    }
                }
                adItemAdapter.notifyDataSetChanged();

                // 添加SDK的广告
                addADFromSDK();

            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
                isLoading = false;
            }
        });
    }

    /**
     * 把SDK数据添加在列表中
     */
    public void addADFromSDK() {
        // Inserts at most one item marked with from 1, and only when haveAd is set. It goes at
        // index 1 when the list holds two or more items, otherwise at the end; for example, a
        // first page of 4 gives server, SDK, server, server, server.
        if (!haveAd) {
            return;
        }
        if (haveAddAdToList) {
            return;
        }
        // Set before inserting, so later pages never add a second SDK slot.
        haveAddAdToList = true;
        AdItemModel model = new AdItemModel();
        model.setFrom(1);
        // 在第一个item后面插入sdk广告
        if (adItemModelList.size() > 1) {
            adItemModelList.add(1, model);
        } else {
            adItemModelList.add(model);
        }
    }
}
