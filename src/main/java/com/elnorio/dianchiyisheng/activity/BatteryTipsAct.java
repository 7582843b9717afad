/*
 * Shows a fixed list of battery-care tips, each a title paired with body text, in a vertical
 * RecyclerView. The tips live in a static insertion-ordered map that initData copies into
 * BatteryTipsModel objects before handing them to BatteryTipsAdapter. Leaving the screen by the
 * title-bar close button, the back key or onBackPressed first calls gotoWatchAdVideo, which shows
 * a full-screen video ad only when VersionUtils allows full function. Other screens open it
 * through toBatteryTips, which builds the same route path declared on the class.
 */
package com.elnorio.dianchiyisheng.activity;

import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.ad.AdFullScreenVideoUtils;
import com.elnorio.dianchiyisheng.adapter.BatteryTipsAdapter;
import com.elnorio.dianchiyisheng.libs.base.BaseActivity;
import com.elnorio.dianchiyisheng.model.BatteryTipsModel;
import com.elnorio.dianchiyisheng.utils.VersionUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/activity/batteryTip")
public class BatteryTipsAct extends BaseActivity {

    @BindView(R.id.rv_battery_tips)
    RecyclerView rvBatteryTips;
    List<BatteryTipsModel> batteryTipsModels = new ArrayList<>();
    /**
     * Shared by every instance and filled once when the class loads; LinkedHashMap keeps insertion
     * order, so the list shows the tips in their numbered order 1 to 8.
     */
    static Map<String, String> titleList;

    static {
        titleList = new LinkedHashMap<>();
        titleList.put("1、手机电量不要用尽后再充电", "现在智能手机使用的都是锂离子聚合物电池, 这类电池已经没有过去镍镉电池所谓的记忆效应, 所以没有必要将手机的电量用完再充电。事实上如果锂电池长时间处于低电压的 状态, 反而会导致无法充电的现象发生。所以当手机电量下降到百分之20以内就该为它充电了。所以, 如果是长时间不使用的手机也尽量保持在满电状态, 并隔一段时间就为它充充电。");
        titleList.put("2、手机电量充满后不要继续长时间充电", "很多小伙伴喜欢在睡觉的时候充电, 第二天机会自动停正充电, 但充电过程中电池过热, 甚至燃烧都是在充电期间发生的, 我们应该尽量避免让手机在长时间无人看守的情况下充电。");
        titleList.put("3、不要一边充电一边玩手机", "如今智能手机的运算能力十分强大了, 现在用手机玩游戏的动力更大, 然而由于手机内部空间的限制, 不可能安装风扇等散热设备, 即便是铜管散热也不可能想PC那样彻底。所以我们在使用智能手机的过程中, 应当尽量避免过热的情况发生。如果这个时候再玩手机游戏, 电池和处理器散发的热量就会叠加。长此以往, 对电池乃至手机内部的元器件造成不可逆转的损伤, 所以尽量不要边充电边使用手机。");

        titleList.put("4、不要将手机放在沙发/床上充电", "之前已经说了, 发热是导致手机电池寿命缩短的元凶, 而手机只能自散热。如果在沙发或者床上充电, 会导致机身热量堆积, 造成局部过热的情况, 再加上沙发、床单、棉絮均为易燃物, 这个时候如果发生意外, 农灾的可能性将很大。");
        titleList.put("5、不要使用非原装的充电器或充电线", "无论是苹果手机还是安卓手机, 原装的充电器都是标准USB接口, 而且都内置保护芯片。如果使用第三方无名充电器, 一些小的配件厂 商为了节省成本, 生产了一些没有保护芯片的三无充电器使用时, 就有可能会出现功率不稳定甚至电流过大的危险, 导致智能手机损坏。");
        titleList.put("6、不要用电脑USB接口为手机充电", "一些小伙伴和我一样为了图方便, 使用电脑的USB接口为手机充电。但是很多电脑的USB接口电流不到500mA, 为手机充电的过程会非 常漫长。更严重的是, 一些电脑主板的电源机制并不完善, 如果同时连接或者插拔多款USB设备, 就会导致USB接口 输出电流不稳定, 这也不利于智能手机电池的长期使用。");
        titleList.put("7、不要长期用充电宝为手机充电", "虽然现在很多充电宝都能提供1A以上, 甚至2.1A的高电流充电, 但充电宝毕竟不是电源,无法保证电压/电流的持续稳定输出。再加上充电宝在为手机充电时本身也会产生一定的热量, 所以不推荐长期使用充电宝为手机充电, 只能作为应急时使用。");
        titleList.put("8、不要在过冷的情况下长时间使用手机", "锂电池不仅怕热, 而且怕冷, 在寒冷的环壞中, 锂电活性、及负极活性物质的嵌锂活都将受到影响, 电池容量减少, 倍率性能下降。在较低温条件下使用, 严重时会在负极表面形成锂枝晶, 刺破隔膜, 而引起安全事故而安手粗舂气温较低时的续航时闺电 会明显缩短。");
    }

    public static void toBatteryTips() {
        // The path string must stay identical to the @Route value above, or navigation will not
        // find this activity.
        ARouter.getInstance().build("/app/activity/batteryTip").navigation();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_battery_tips;
    }

    @Override
    protected void bindView() {
        setTitleBar("电池贴士");
        // The ad call runs before finish, so the ad check happens while this activity is still
        // alive.
        $(R.id.title_ll_close).setOnClickListener(v -> {
            gotoWatchAdVideo();
            finish();
        });
    }

    @Override
    protected void initData() {
        // Guards the static map; when it is null nothing is loaded and the RecyclerView gets no
        // adapter.
        if (titleList != null) {
            // Clearing first keeps a repeated initData call from appending a second copy of all
            // eight tips.
            batteryTipsModels.clear();
            for (Map.Entry<String, String> stringStringEntry : titleList.entrySet()) {
                batteryTipsModels.add(new BatteryTipsModel(stringStringEntry.getKey(), stringStringEntry.getValue()));
            }
            BatteryTipsAdapter batteryTipsAdapter = new BatteryTipsAdapter(this);
            rvBatteryTips.setAdapter(batteryTipsAdapter);
            rvBatteryTips.setLayoutManager(new LinearLayoutManager(this));
            // Data is added after the adapter is attached, so the list fills from the adapter's
            // addData call.
            batteryTipsAdapter.addData(batteryTipsModels);
        }
    }

    private void gotoWatchAdVideo() {
        if (VersionUtils.isShowFullFunction(BatteryTipsAct.this)) {
            // The listener argument passed is null.
            AdFullScreenVideoUtils.showVideo(null);
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass back handling runs before the ad check here, unlike the close button and
        // key paths, which check first and then finish.
        super.onBackPressed();
        gotoWatchAdVideo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            gotoWatchAdVideo();
            finish();
            // Returning true consumes the back key without calling super, so the superclass key
            // handling is skipped for this key.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
