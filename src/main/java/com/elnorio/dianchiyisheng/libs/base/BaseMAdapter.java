/*
 * Base ListView adapter over a typed list. getView gets a holder through ViewHolder.get, which
 * inflates the subclass's getRootViewId layout for a new row or returns the holder tagged on a
 * recycled row. It then passes that holder and the item at the position to the subclass's
 * convertView.
 */
package com.elnorio.dianchiyisheng.libs.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMAdapter<T> extends BaseAdapter {

    private Context                                  context;
    /**
     * The constructor overwrites this list with the passed reference, so the adapter reads, and
     * getDataList returns, the caller's own list.
     */
    private List<T>                                  dataList      = new ArrayList<>();

    public BaseMAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList == null ? null : dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh = ViewHolder.get(context, view, viewGroup, getRootViewId());
        convertView(vh, dataList.get(i), i);
        return vh.getConvertView();
    }

    protected abstract void convertView(ViewHolder holder, T bean, int postion);

    public abstract int getRootViewId();


    public List<T> getDataList() {
        return dataList;
    }

    public Context getContext() {
        return context;
    }
}
