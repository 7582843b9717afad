/*
 * Drives MainActivity's tabs under a battery state faked by BatteryToolsTest.battery. The home
 * fragment shows the level, state and remaining time and opens one tool per button. A low reading
 * changes the stored power mode only when auto mode is on. The mine header follows login through
 * AccountTest.login and logout through an EventBus event.
 */
package com.elnorio.dianchiyisheng.fragment;

import static org.junit.Assert.assertEquals;

import android.os.BatteryManager;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.dianchiyisheng.AppTest;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.activity.AccountTest;
import com.elnorio.dianchiyisheng.activity.BatteryTipsAct;
import com.elnorio.dianchiyisheng.activity.BatteryToolsTest;
import com.elnorio.dianchiyisheng.activity.CoolBatteryAct;
import com.elnorio.dianchiyisheng.activity.CoolDownActivity;
import com.elnorio.dianchiyisheng.activity.DetectionResultActivity;
import com.elnorio.dianchiyisheng.activity.FastRechargeAct;
import com.elnorio.dianchiyisheng.activity.HelpAct;
import com.elnorio.dianchiyisheng.activity.LoginActivity;
import com.elnorio.dianchiyisheng.activity.MainActivity;
import com.elnorio.dianchiyisheng.activity.ModeChooseActivity;
import com.elnorio.dianchiyisheng.activity.NetEnhanceActivity;
import com.elnorio.dianchiyisheng.activity.SettingAct;
import com.elnorio.dianchiyisheng.activity.SystemOptActivity;
import com.elnorio.dianchiyisheng.libs.base.EventData;
import com.elnorio.dianchiyisheng.utils.AccountUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class TabsTest extends AppTest {

    /**
     * Idles first so that pending posted work is done before the click, then takes the next
     * started Intent, which must exist, or getComponent is called on null.
     */
    private static String started(View root, int id) {
        ShadowLooper.idleMainLooper();
        root.findViewById(id).performClick();
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void homeShowsTheBatteryAndOpensEachTool() {
        BatteryToolsTest.battery(64, BatteryManager.BATTERY_STATUS_CHARGING, 300);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops the Intent MainActivity starts during setup, so that started() later sees only
        // what the clicks start.
        nextStarted();
        View home = fragment(main, IndexFragment.class).getView();
        assertEquals("64%", BatteryToolsTest.text(home, R.id.tv_charge_percent));
        assertEquals("充电中", BatteryToolsTest.text(home, R.id.tv_charge_state));
        // The expected text ends with a space, so the match must be exact.
        assertEquals("9 小时 29 分钟 ", BatteryToolsTest.text(home, R.id.tv_remain_time));

        assertEquals(DetectionResultActivity.class.getName(), started(home, R.id.index_detection));
        assertEquals(FastRechargeAct.class.getName(), started(home, R.id.index_fast_recharge));
        assertEquals(CoolDownActivity.class.getName(), started(home, R.id.index_cool_down));
        assertEquals(CoolBatteryAct.class.getName(), started(home, R.id.index_cool_battery));
        assertEquals(SystemOptActivity.class.getName(), started(home, R.id.index_system_opt));
        assertEquals(NetEnhanceActivity.class.getName(), started(home, R.id.index_net_enhance));
        assertEquals(BatteryTipsAct.class.getName(), started(home, R.id.index_battery_tips));
        // Each click reads its own Intent, so one button that started two activities would shift
        // every later check.
        assertEquals(ModeChooseActivity.class.getName(), started(home, R.id.ivChargeModelBackground));
    }

    @Test
    public void lowBatteryLowersThePowerModeOnlyWithAutoSavingOn() {
        BatteryToolsTest.battery(15, BatteryManager.BATTERY_STATUS_DISCHARGING, 300);
        Robolectric.buildActivity(MainActivity.class).setup();
        // getInt defaults to 4 here, so this passes whether the mode was left unset or stored as
        // 4.
        assertEquals(4, SPUtils.getInstance().getInt("sp_mode", 4));

        SPUtils.getInstance().put("sp_auto_mode", true);
        // The activity is already running, so this update reaches the app without a new screen;
        // level and flag change together, so the test does not separate which of them sets mode 2.
        BatteryToolsTest.battery(14, BatteryManager.BATTERY_STATUS_DISCHARGING, 300);
        assertEquals(2, SPUtils.getInstance().getInt("sp_mode", 4));
    }

    @Test
    public void mineHeaderFollowsLoginAndLogout() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        nextStarted();
        View mine = fragment(main, MineFragment.class).getView();
        assertEquals("点击登录", BatteryToolsTest.text(mine, R.id.mine_tv_name));
        assertEquals(LoginActivity.class.getName(), started(mine, R.id.mine_tv_name));
        assertEquals(SettingAct.class.getName(), started(mine, R.id.mine_setting));
        assertEquals(HelpAct.class.getName(), started(mine, R.id.mine_help));

        AccountTest.login(AccountTest.MOBILE);
        await(() -> BatteryToolsTest.text(mine, R.id.mine_tv_name).equals("用户1111"));

        AccountUtils.clearAll();
        // Event 1001 is posted after the account is cleared, and the next line asserts with no
        // wait, so the header must be reset during post() itself.
        EventBus.getDefault().post(new EventData<>(1001));
        assertEquals("点击登录", BatteryToolsTest.text(mine, R.id.mine_tv_name));
    }
}
