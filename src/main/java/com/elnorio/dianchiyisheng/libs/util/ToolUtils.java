/*
 * Reads values from the app's manifest meta-data through the utility library's Application.
 */
package com.elnorio.dianchiyisheng.libs.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

public class ToolUtils {

    /**
     * 友盟渠道
     */
    public static String getUMChannel() {
        return getMetaData("UMENG_CHANNEL");
    }

    /**
     * 读取 meta-data 值
     * @param key
     * @return
     */
    public static String getMetaData(String key) {
        String resultData = "";
        try {
            ApplicationInfo applicationInfo = Utils.getApp().getPackageManager().
                    getApplicationInfo(com.blankj.utilcode.util.AppUtils.getAppPackageName(), PackageManager.GET_META_DATA);
            resultData = applicationInfo.metaData.getString(key);
            if (TextUtils.isEmpty(resultData)) {
                // Numeric meta-data is stored as an int, so getString gives null and the int is
                // turned into text. For example, a value of 1001 becomes "1001", and a missing key
                // becomes "0". If the app has no meta-data at all, the exception is caught and ""
                // is returned.
                resultData = String.valueOf(applicationInfo.metaData.getInt(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultData;
    }
}
