/*
 * Holds the Application and runs one-time startup of the utility, routing, screen-adaptation and
 * HTTP libraries through one lazily created instance. init must run first, because isAppDebug and
 * getApp read the Application it stores and give false or null until then.
 */
package com.elnorio.dianchiyisheng.libs.util;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.elnorio.dianchiyisheng.libs.http.OkHttpUtils;

import java.util.HashMap;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

public class AppUtils {

    private Application mApplication;

    /**
     * The instance is built when this holder class is first loaded, on the first get call, and
     * class loading makes that happen once.
     */
    private static class AppUtilsHolder {
        private static final AppUtils instance = new AppUtils();
    }

    private AppUtils() {}

    public static AppUtils get() {
        return AppUtilsHolder.instance;
    }

    public void init(Application context) {
        mApplication = context;
        Utils.init(mApplication);
        // Runs after mApplication is set, since isAppDebug reads it, and before ARouter.init, so
        // routing starts with its log and debug switches already on.
        initDebug(context);

        ARouter.init(mApplication);

        initAutoSize();

        OkHttpUtils.get().initHttpClient(new HashMap<>());
    }

    private void initDebug(Application application) {
        if (!AppUtils.isAppDebug()) {
            return;
        }
        ARouter.openLog();
        ARouter.openDebug();
    }

    /**
     * 屏幕适配
     */
    private void initAutoSize() {
        AutoSizeConfig.getInstance()
                .getUnitsManager()
                .setSupportDP(true)
                .setSupportSP(true)
                .setSupportSubunits(Subunits.PT);
    }

    public void deplayInit() {
    }

    /**
     * False before init, while the app is not known yet.
     */
    public static boolean isAppDebug() {
        Application app = AppUtils.get().getApp();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public Application getApp() {
        return mApplication;
    }
}
