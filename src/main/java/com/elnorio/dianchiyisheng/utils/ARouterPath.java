/*
 * String route paths for the app's screens, kept as interface constants. Routes for activities sit
 * under "/app/activity/", and routes for fragments sit directly under "/app/".
 */
package com.elnorio.dianchiyisheng.utils;

public interface ARouterPath {
    /** 用户登录 */
    String PATH_LOGIN = "/app/activity/login";
    
    /** 问题反馈 */
    String PATH_FEED_BACK = "/app/activity/feedBack";
    
    /** 帮助 */
    String PATH_HELP = "/app/activity/help";
    
    /** 网页 */
    String PATH_WEB = "/app/activity/webview";
    
    /** 通过路由注册的activity */
    String PATH_BATTERY_SETTING = "/app/activity/setting";
    String PATH_FAST_RECHARGE = "/app/activity/fastRecharge";
    String PATH_CANCEL_ACCOUNT = "/app/activity/cancelAccount";
    String PATH_BATTERY_TIP = "/app/activity/batteryTip";
    String PATH_BATTERY_COOL = "/app/activity/coolbattery";
    String PATH_BATTERY_COOL_RESULT = "/app/activity/coolbatteryResult";
    String PATH_AD_VIDEO = "/app/activity/advideo";
    String PATH_AD_FULL_SCREEN = "/app/activity/fullScreen";
    
    /** 通过路由注册的fragment */
    String PATH_BATTERY_DETECTION = "/app/batteryDetection";
    /**
     * Fragment routes leave out the "/activity" segment that each activity route above carries.
     * The prefix of a path therefore shows which kind of screen it names.
     */
    String PATH_MODE_CHOOSE = "/app/modeChoose";
    String PATH_COOL_DOWN = "/app/coolDown";
    String PATH_BACKGROUND_VIDEO = "/app/backgroundVideo";
    String PATH_NET_ENHANCE = "/app/netEnhance";
    String PATH_DETECT_PHONE = "/app/detectPhone";
    String PATH_SYSTEM_OPT = "/app/systemOpt";
}
