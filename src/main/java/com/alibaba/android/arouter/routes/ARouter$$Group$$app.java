/*
 * Registers the app group's navigation routes. loadInto fills the caller's map with one RouteMeta
 * per path string. Each RouteMeta names an activity or fragment class, the path, the group "app",
 * an optional map of parameter names to integer codes, and the fixed values -1 and
 * Integer.MIN_VALUE. Nothing is kept between calls, and each call writes the same 22 entries into
 * whatever map it receives.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elnorio.dianchiyisheng.activity.AdVideoActivity;
import com.elnorio.dianchiyisheng.activity.AdVideoBackgroundActivity;
import com.elnorio.dianchiyisheng.activity.BatteryTipsAct;
import com.elnorio.dianchiyisheng.activity.CancelAccountAct;
import com.elnorio.dianchiyisheng.activity.ComWebViewActivity;
import com.elnorio.dianchiyisheng.activity.CoolBatteryAct;
import com.elnorio.dianchiyisheng.activity.CoolBatteryResultAct;
import com.elnorio.dianchiyisheng.activity.CoolDownActivity;
import com.elnorio.dianchiyisheng.activity.DetectBatteryActivity;
import com.elnorio.dianchiyisheng.activity.DetectionResultActivity;
import com.elnorio.dianchiyisheng.activity.FastRechargeAct;
import com.elnorio.dianchiyisheng.activity.FeedBackAct;
import com.elnorio.dianchiyisheng.activity.HelpAct;
import com.elnorio.dianchiyisheng.activity.LoginActivity;
import com.elnorio.dianchiyisheng.activity.MainActivity;
import com.elnorio.dianchiyisheng.activity.ModeChooseActivity;
import com.elnorio.dianchiyisheng.activity.NetEnhanceActivity;
import com.elnorio.dianchiyisheng.activity.SettingAct;
import com.elnorio.dianchiyisheng.activity.SystemOptActivity;
import com.elnorio.dianchiyisheng.activity.WallpaperGuideActivity;
import com.elnorio.dianchiyisheng.fragment.IndexFragment;
import com.elnorio.dianchiyisheng.fragment.MineFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields, so one instance can fill any number of maps. The group name "app" is repeated
 * in every entry rather than stored once.
 */
public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Writes into the map it is given instead of returning a new one. Entries already present under
   * these keys are overwritten, other keys are left alone, and a null map fails on the first put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The first argument decides how the route is opened: ACTIVITY here, and FRAGMENT only for the
    // two fragment entries below.
    atlas.put("/app/activity/advideo", RouteMeta.build(RouteType.ACTIVITY, AdVideoActivity.class, "/app/activity/advideo", "app", null, -1, Integer.MIN_VALUE));
    // The map key keeps its mixed case, /app/activity/batteryTip, while the path stored in the
    // meta is lower-cased, /app/activity/batterytip. A case-sensitive lookup on the map therefore
    // needs the mixed-case form.
    atlas.put("/app/activity/batteryTip", RouteMeta.build(RouteType.ACTIVITY, BatteryTipsAct.class, "/app/activity/batterytip", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/cancelAccount", RouteMeta.build(RouteType.ACTIVITY, CancelAccountAct.class, "/app/activity/cancelaccount", "app", null, -1, Integer.MIN_VALUE));
    // The anonymous HashMap subclass fills the parameter map in its initializer, pairing each
    // extra's name with an integer code, here title with 8. Entries without parameters pass null
    // rather than an empty map.
    atlas.put("/app/activity/coolbattery", RouteMeta.build(RouteType.ACTIVITY, CoolBatteryAct.class, "/app/activity/coolbattery", "app", new java.util.HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Four parameters share one map, and their names are unique within it, so no later put
    // replaces an earlier one.
    atlas.put("/app/activity/coolbatteryResult", RouteMeta.build(RouteType.ACTIVITY, CoolBatteryResultAct.class, "/app/activity/coolbatteryresult", "app", new java.util.HashMap<String, Integer>() {{put("showTemperature", 0); put("title", 8); put("haveAd", 0); put("content", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/fastRecharge", RouteMeta.build(RouteType.ACTIVITY, FastRechargeAct.class, "/app/activity/fastrecharge", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/feedBack", RouteMeta.build(RouteType.ACTIVITY, FeedBackAct.class, "/app/activity/feedback", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/help", RouteMeta.build(RouteType.ACTIVITY, HelpAct.class, "/app/activity/help", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/activity/login", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/setting", RouteMeta.build(RouteType.ACTIVITY, SettingAct.class, "/app/activity/setting", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/activity/webview", RouteMeta.build(RouteType.ACTIVITY, ComWebViewActivity.class, "/app/activity/webview", "app", new java.util.HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/backgroundVideo", RouteMeta.build(RouteType.ACTIVITY, AdVideoBackgroundActivity.class, "/app/backgroundvideo", "app", null, -1, Integer.MIN_VALUE));
    // Keys and class names do not line up: /app/batteryDetection opens DetectionResultActivity,
    // and /app/detectPhone opens DetectBatteryActivity. Check the class before renaming a route.
    atlas.put("/app/batteryDetection", RouteMeta.build(RouteType.ACTIVITY, DetectionResultActivity.class, "/app/batterydetection", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/coolDown", RouteMeta.build(RouteType.ACTIVITY, CoolDownActivity.class, "/app/cooldown", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/detectPhone", RouteMeta.build(RouteType.ACTIVITY, DetectBatteryActivity.class, "/app/detectphone", "app", null, -1, Integer.MIN_VALUE));
    // Fragment routes use the same argument layout as activities; only the RouteType differs.
    atlas.put("/app/fragment/index", RouteMeta.build(RouteType.FRAGMENT, IndexFragment.class, "/app/fragment/index", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/fragment/mine", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/app/fragment/mine", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, Integer.MIN_VALUE));
    // mode is the only parameter with code 3; every other listed parameter uses 0 or 8.
    atlas.put("/app/modeChoose", RouteMeta.build(RouteType.ACTIVITY, ModeChooseActivity.class, "/app/modechoose", "app", new java.util.HashMap<String, Integer>() {{put("mode", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/netEnhance", RouteMeta.build(RouteType.ACTIVITY, NetEnhanceActivity.class, "/app/netenhance", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/systemOpt", RouteMeta.build(RouteType.ACTIVITY, SystemOptActivity.class, "/app/systemopt", "app", null, -1, Integer.MIN_VALUE));
    // All 22 keys are distinct, so the order of these puts has no effect on the final map.
    atlas.put("/app/wallpaper", RouteMeta.build(RouteType.ACTIVITY, WallpaperGuideActivity.class, "/app/wallpaper", "app", null, -1, Integer.MIN_VALUE));
  }
}
