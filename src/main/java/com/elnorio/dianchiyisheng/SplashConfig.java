/*
 * Initializes the ad SDKs behind TTAdManagerHolder and GDTADManager with the given context.
 */
package com.elnorio.dianchiyisheng;

import android.content.Context;

import com.qq.e.comm.managers.GDTADManager;

public class SplashConfig {

    public static void init(Context context) {
        TTAdManagerHolder.init(context);
        GDTADManager.getInstance().initWith(context, "YOUR_GDT_APP_ID");
    }
}
