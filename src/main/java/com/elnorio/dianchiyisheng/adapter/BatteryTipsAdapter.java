/*
 * Binds battery tip items into a single row layout, setting a title and a subtitle from each
 * model. Every item reports view type 0, so all rows share item_battery_tips.
 */
package com.elnorio.dianchiyisheng.adapter;

import android.content.Context;
import android.widget.TextView;

import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.libs.base.BaseRAdapter;
import com.elnorio.dianchiyisheng.libs.base.MRAdapter;
import com.elnorio.dianchiyisheng.model.BatteryTipsModel;

public class BatteryTipsAdapter extends MRAdapter<BatteryTipsModel> {
    public BatteryTipsAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onConvertView(BaseRAdapter.ViewHolder holder, BatteryTipsModel item, int position) {
        TextView title = holder.$(R.id.tv_item_title);
        TextView subTitle = holder.$(R.id.tv_item_subtitle);
        title.setText(item.getTitle());
        subTitle.setText(item.getSubTitle());
    }

    @Override
    protected int onBindView(int viewType) {
        return R.layout.item_battery_tips;
    }

    @Override
    protected int onSetItemViewType(BatteryTipsModel item, int position) {
        // A constant type means onBindView always receives 0 and returns the same layout.
        return 0;
    }
}
