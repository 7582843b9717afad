/*
 * Immutable pair of a title and a subtitle, both fixed by the constructor and never changed
 * afterwards.
 */
package com.elnorio.dianchiyisheng.model;

public class BatteryTipsModel {
    private String title;
    private String subTitle;

    public BatteryTipsModel(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
