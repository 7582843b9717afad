/*
 * Mutable holder describing one installed app by package name, display name and icon, filled
 * through setters. Every field stays null until its setter runs.
 */
package com.elnorio.dianchiyisheng.model;

import android.graphics.drawable.Drawable;

public class AppInfoModel {
    private String packageName;
    private String appName;
    /**
     * Keeps the Drawable object handed to setLogo itself.
     */
    private Drawable logo;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Drawable getLogo() {
        return logo;
    }

    public void setLogo(Drawable logo) {
        this.logo = logo;
    }
}
