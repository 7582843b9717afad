/*
 * Holds one group of ad items together with a show position and a show style string, read and
 * written through plain getters and setters with no validation.
 */
package com.elnorio.dianchiyisheng.model;

import java.util.List;

public class AdGroupModel {

    private String ad;
    /**
     * The setter stores the caller's list reference itself, so later changes to that list show
     * through here.
     */
    private List<AdItemModel> itemsGroup;
    private int showIndex;
    private String showStyle;

    public String getAd() {
        return ad;
    }

    public void setAd(String ad) {
        this.ad = ad;
    }

    public List<AdItemModel> getItemsGroup() {
        return itemsGroup;
    }

    public void setItemsGroup(List<AdItemModel> itemsGroup) {
        this.itemsGroup = itemsGroup;
    }

    public int getShowIndex() {
        return showIndex;
    }

    public void setShowIndex(int showIndex) {
        this.showIndex = showIndex;
    }

    public String getShowStyle() {
        return showStyle;
    }

    public void setShowStyle(String showStyle) {
        this.showStyle = showStyle;
    }

}
