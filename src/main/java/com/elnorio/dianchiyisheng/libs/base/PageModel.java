/*
 * Holds one page of items and a page size of 20, which has no setter; data stays null until
 * setData is called.
 */
package com.elnorio.dianchiyisheng.libs.base;

import java.util.List;

/**
 * One page of list data for MRAdapter.
 */
public class PageModel<T> {
    private List<T> data;
    private int pageSize = 20;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public int getPageSize() {
        return pageSize;
    }
}
