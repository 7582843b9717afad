/*
 * ListView row holder. get inflates a new row and stores the holder as the row view's tag, or
 * returns the holder from that tag for a recycled row, so each row view keeps one holder for its
 * lifetime.
 */
package com.elnorio.dianchiyisheng.libs.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<View>();
    private View                    mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
        // Runs ButterKnife binding on the inflated row view.
        ButterKnife.bind(mConvertView);
    }

    /**
     * On reuse, layoutId is ignored and the tag must be a ViewHolder of this class. Recycled views
     * must therefore all come from this method with the same layout.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (null == convertView) {
            return new ViewHolder(context, parent, layoutId);
        } else {
            return (ViewHolder) convertView.getTag();
        }
    }

    /**
     * Caches each child by id after the first findViewById.
     */
    public <T extends View> T $(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }

        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

}
