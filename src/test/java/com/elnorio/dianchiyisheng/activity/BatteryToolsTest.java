/*
 * Checks the battery tool screens: phone check and scan, cool-down and power-drain optimisation,
 * their shared result screen with its quick toggles, fast charge, the power modes and the tips
 * list. battery() sends a sticky ACTION_BATTERY_CHANGED, so screens created later read the same
 * state, and @Before sets 55% charging at 36.5°C before every test. Timed screens are moved on by
 * idling the main looper for set durations, after which nextStarted shows what they opened.
 * installUserApp adds packages to the shadow package manager for the screens that close user apps.
 */
package com.elnorio.dianchiyisheng.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.elnorio.dianchiyisheng.AppTest;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.dailog.CommonDialog;
import com.elnorio.dianchiyisheng.dailog.ModeConfigDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class BatteryToolsTest extends AppTest {

    /** Sets the battery as the system reports it, to the screens open and to those that open. */
    public static void battery(int level, int status, int temperature) {
        // Scale is fixed at 100, so level is already a percent; temperature is in tenths of a
        // degree, so 365 shows as 36.5°C, and 4180 mV of voltage shows as 4.2V.
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4180);
        // A sticky broadcast is what registerReceiver returns to screens created afterwards;
        // idling the looper delivers it to the receivers already registered.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(intent);
        ShadowLooper.idleMainLooper();
    }

    /**
     * The id must name a TextView in the tree under root.
     */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * applicationInfo.flags stays 0, so FLAG_SYSTEM is clear and the package counts as a user app.
     */
    static void installUserApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Before
    public void charging() {
        // The install-time permissions that a device grants with the manifest.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.KILL_BACKGROUND_PROCESSES);
        // Every test starts from 55% charging at 36.5°C, and tests that need another state call
        // battery again.
        battery(55, BatteryManager.BATTERY_STATUS_CHARGING, 365);
    }

    @Test
    public void phoneCheckShowsTheDeviceAndFollowsTheBattery() {
        DetectionResultActivity check = Robolectric.buildActivity(DetectionResultActivity.class).setup().get();
        View root = check.getWindow().getDecorView();
        assertEquals("55%", text(root, R.id.tvChargeValue));
        assertEquals("充电中", text(root, R.id.tvChargeStatus));
        assertEquals("36.5°C", text(root, R.id.tvChargeTempValue));
        assertEquals("4.2V", text(root, R.id.tvVoltageValue));
        // The core count follows the JVM running the test; screen size is shown as WxH and memory
        // in G.
        assertEquals(String.valueOf(Runtime.getRuntime().availableProcessors()), text(root, R.id.tvCoresValue));
        assertTrue(text(root, R.id.tvScreenDpValue).matches("\\d+x\\d+"));
        assertTrue(text(root, R.id.tvRunMemoryValue).endsWith("G"));

        // The open screen follows a new report without being recreated.
        battery(80, BatteryManager.BATTERY_STATUS_DISCHARGING, 300);
        assertEquals("80%", text(root, R.id.tvChargeValue));
        assertEquals("放电中", text(root, R.id.tvChargeStatus));

        check.findViewById(R.id.tv_start_detect).performClick();
        assertEquals(DetectBatteryActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void phoneScanRunsTenSecondsThenOpensTheCheck() {
        DetectBatteryActivity scan = Robolectric.buildActivity(DetectBatteryActivity.class).setup().get();
        // Ten seconds of looper time take the count to 100 with a toast, and the next screen opens
        // one second later.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("100", text(scan.getWindow().getDecorView(), R.id.tv_number));
        assertEquals("检测完成", toast());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(DetectionResultActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void coolDownClosesTheUserAppsThenShowsTheResult() {
        installUserApp("com.example.game");
        installUserApp("com.example.video");
        // The endless spinner moves the clock on, so the closing loop has run once the screen is up.
        // Leaving and coming back while it runs keeps the one closing loop.
        CoolDownActivity coolDown = Robolectric.buildActivity(CoolDownActivity.class).create().start().resume()
                .pause().resume().visible().get();
        // The screen shows the temperature from the sticky battery report.
        assertEquals("36.5°C", text(coolDown.getWindow().getDecorView(), R.id.text_battery_temperature));

        // Within 1.5 s of looper time the closing ends, the screen finishes and the result opens
        // with the temperature shown.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(coolDown.isFinishing());
        Intent result = nextStarted();
        assertEquals("已完成一键降温", result.getStringExtra("title"));
        assertTrue(result.getBooleanExtra("showTemperature", false));
        // Only one result is started, so the one closing loop ran once.
        assertNull(nextStarted());
    }

    @Test
    public void powerDrainOptimisationShowsItsOwnResult() {
        installUserApp("com.example.game");
        // The title extra sets the heading and also picks which result title follows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoolBatteryAct.class).putExtra("title", "耗电优化");
        CoolBatteryAct act = Robolectric.buildActivity(CoolBatteryAct.class, intent).create().start().resume()
                .pause().resume().visible().get();
        assertEquals("耗电优化", text(act.getWindow().getDecorView(), R.id.cool_battery_tv_title));
        // One second of looper time ends the optimisation and opens its own result, once.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("已完成耗电优化", nextStarted().getStringExtra("title"));
        assertNull(nextStarted());
    }

    @Test
    public void coolDownWithoutTheKillPermissionExplainsIt() {
        // Without the kill permission the app list stays empty and a CommonDialog explains why.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.KILL_BACKGROUND_PROCESSES);
        CoolDownActivity coolDown = Robolectric.buildActivity(CoolDownActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((RecyclerView) coolDown.findViewById(R.id.cool_battery_rv_list)).getAdapter().getItemCount());
        assertTrue(fragment(coolDown, CommonDialog.class) != null);
    }

    @Test
    public void resultShowsTemperaturesAndTheQuickToggles() {
        // The title, content and showTemperature extras set what the result shows, and haveAd is
        // false.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoolBatteryResultAct.class)
                .putExtra("title", "已完成一键降温").putExtra("content", "为您关闭发热应用")
                .putExtra("showTemperature", true).putExtra("haveAd", false);
        CoolBatteryResultAct result = Robolectric.buildActivity(CoolBatteryResultAct.class, intent).setup().get();
        View root = result.getWindow().getDecorView();
        assertEquals("已完成一键降温", text(root, R.id.cool_battery_tip_title));
        assertEquals(View.VISIBLE, result.findViewById(R.id.cool_battery_ll_temperature).getVisibility());
        // Both the battery and the core field show the battery report's 36.5°C.
        assertEquals("36.5°C", text(root, R.id.cool_battery_tv_tem_battery));
        assertEquals("36.5°C", text(root, R.id.cool_battery_tv_tem_core));
        // The toggle grid is the RecyclerView placed as the first child of cool_battery_control,
        // with six items.
        RecyclerView grid = (RecyclerView) ((LinearLayout) result.findViewById(R.id.cool_battery_control)).getChildAt(0);
        assertEquals(6, grid.getAdapter().getItemCount());
    }

    @Test
    public void fastChargeShowsLevelAndAnimatesTheCellsWhileCharging() {
        FastRechargeAct fast = Robolectric.buildActivity(FastRechargeAct.class).setup().get();
        View root = fast.getWindow().getDecorView();
        assertEquals("充电中", text(root, R.id.tv_battery_state));
        assertEquals("36.5°C", text(root, R.id.tv_battery_thermometer));
        LinearLayout cells = fast.findViewById(R.id.ll_battery_bg);
        // Twenty cells, one for each 5%: 55% lights 11 and 100% lights 20.
        assertEquals(20, cells.getChildCount());
        // Each charging report goes on with the one loop, which lights one more cell every 500 ms.
        battery(55, BatteryManager.BATTERY_STATUS_CHARGING, 365);
        battery(55, BatteryManager.BATTERY_STATUS_CHARGING, 365);
        // While charging, the animation starts from at least the level's eleven cells.
        int lit = lit(cells);
        assertTrue(lit >= 11);
        // Half a second of looper time lights exactly one more cell.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(lit + 1, lit(cells));

        // At rest the cells show the level.
        battery(55, BatteryManager.BATTERY_STATUS_DISCHARGING, 365);
        // Discharging stops the animation, and the cells show the level again, 11 for 55%.
        assertEquals("放电中", text(root, R.id.tv_battery_state));
        assertEquals(11, lit(cells));
        // Full status at 100% lights all twenty cells.
        battery(100, BatteryManager.BATTERY_STATUS_FULL, 365);
        assertEquals(20, lit(cells));
    }

    private static int lit(LinearLayout cells) {
        int lit = 0;
        for (int i = 0; i < cells.getChildCount(); i++) {
            ImageView cell = (ImageView) cells.getChildAt(i);
            // A cell counts as lit when its drawable was made from charging_anim_middle.
            if (shadowOf(cell.getDrawable()).getCreatedFromResId() == R.drawable.charging_anim_middle) {
                lit++;
            }
        }
        return lit;
    }

    @Test
    public void powerModeIsSavedAndAppliedByTheGrid() {
        // A result screen with its toggle grid is set up first and stays alive while the mode is
        // chosen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoolBatteryResultAct.class).putExtra("title", "t");
        Robolectric.buildActivity(CoolBatteryResultAct.class, intent).setup();
        ModeChooseActivity mode = Robolectric.buildActivity(ModeChooseActivity.class).setup().get();
        // The second card opens the mode dialog, and its open button applies that mode.
        mode.findViewById(R.id.mode_choose_cl_2).performClick();
        ShadowLooper.idleMainLooper();
        View dialog = fragment(mode, ModeConfigDialog.class).getView();
        assertEquals("超长待机模式", text(dialog, R.id.dialog_mode_tv_title));
        dialog.findViewById(R.id.dialog_mode_tv_open).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(mode.isFinishing());
        // Mode 2 is stored under sp_mode and sets brightness to 25, the screen timeout to 30 s and
        // Wi-Fi to off.
        assertEquals(2, SPUtils.getInstance().getInt("sp_mode"));
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(25, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0));
        assertEquals(30000, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0));
        assertFalse(((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled());
    }

    @Test
    public void shownModeDialogComesBackWithItsScreen() {
        ActivityController<ModeChooseActivity> controller = Robolectric.buildActivity(ModeChooseActivity.class).setup();
        controller.get().findViewById(R.id.mode_choose_cl_1).performClick();
        ShadowLooper.idleMainLooper();
        // As on rotation: the dialog is restored before any mode is given to it.
        controller.recreate();
        // The recreated activity still holds the restored dialog fragment.
        assertTrue(fragment(controller.get(), ModeConfigDialog.class) != null);
    }

    @Test
    public void lowBatteryAutoSavingSwitchIsStored() {
        ModeChooseActivity mode = Robolectric.buildActivity(ModeChooseActivity.class).setup().get();
        TextView toggle = mode.findViewById(R.id.mode_choose_tv_open_tip);
        // The label offers to switch on before the click, and the click stores true and toasts.
        assertEquals("开启", toggle.getText().toString());
        toggle.performClick();
        assertTrue(SPUtils.getInstance().getBoolean("sp_auto_mode"));
        assertEquals("已开启低电量自动省电", toast());
    }

    @Test
    public void quickTogglesWriteTheSystemSettings() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoolBatteryResultAct.class).putExtra("title", "t");
        CoolBatteryResultAct result = Robolectric.buildActivity(CoolBatteryResultAct.class, intent).setup().get();
        RecyclerView grid = (RecyclerView) ((LinearLayout) result.findViewById(R.id.cool_battery_control)).getChildAt(0);
        // Measuring and laying out the grid creates its item views; findViewByPosition finds none
        // before that.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 600);
        Context app = RuntimeEnvironment.getApplication();
        // Starting from 30 s, item 1 moves the screen timeout to 60 s.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        grid.getLayoutManager().findViewByPosition(1).performClick();
        assertEquals(60000, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0));
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Item 4 flips Wi-Fi from whatever state it starts in, so the test compares against that
        // state.
        boolean wasOn = wifi.isWifiEnabled();
        ShadowLooper.idleMainLooper();
        grid.getLayoutManager().findViewByPosition(4).performClick();
        assertEquals(!wasOn, wifi.isWifiEnabled());
    }

    @Test
    public void networkBoostAndSystemOptimisationEndInTheirResults() {
        NetEnhanceActivity net = Robolectric.buildActivity(NetEnhanceActivity.class).setup().get();
        // Twelve seconds of looper time let the network boost finish, open its result and close
        // the screen.
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
        assertEquals("已完成网络增强", nextStarted().getStringExtra("title"));
        assertTrue(net.isFinishing());

        SystemOptActivity opt = Robolectric.buildActivity(SystemOptActivity.class).setup().get();
        // The start button hides once pressed, and the run then takes the same twelve seconds.
        opt.findViewById(R.id.tv_opt).performClick();
        assertEquals(View.GONE, opt.findViewById(R.id.tv_opt).getVisibility());
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
        assertEquals("已完成系统优化", nextStarted().getStringExtra("title"));
    }

    @Test
    public void batteryTipsListsEightTips() {
        BatteryTipsAct tips = Robolectric.buildActivity(BatteryTipsAct.class).setup().get();
        // The tips list has eight entries.
        assertEquals(8, ((RecyclerView) tips.findViewById(R.id.rv_battery_tips)).getAdapter().getItemCount());
    }
}
