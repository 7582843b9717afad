/*
 * Holds one page of ad groups and an integer hasNext flag, set and read through plain accessors.
 */
package com.elnorio.dianchiyisheng.model;

import java.util.List;

public class ResultModel {

    private int hasNext;
    private List<AdGroupModel> itemGroups;

    public List<AdGroupModel> getItemGroups() {
        return itemGroups;
    }

    public void setItemGroups(List<AdGroupModel> itemGroups) {
        this.itemGroups = itemGroups;
    }

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

}
