/*
 * Lists apps by name and icon in item_cool_battery rows. Every item reports view type 0, so each
 * row uses that one layout, and onConvertView sets the name text and the logo drawable.
 */
package com.elnorio.dianchiyisheng.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.libs.base.BaseRAdapter;
import com.elnorio.dianchiyisheng.libs.base.MRAdapter;
import com.elnorio.dianchiyisheng.model.AppInfoModel;

public class CoolBatteryAdapter extends MRAdapter<AppInfoModel> {
    public CoolBatteryAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onConvertView(BaseRAdapter.ViewHolder holder, AppInfoModel item, int position) {
        ImageView logoView = holder.$(R.id.item_cool_battery_iv);
        TextView appNameView = holder.$(R.id.item_cool_battery_tv);

        appNameView.setText(item.getAppName());
        // The logo drawable is set as the view's background, not as its image source.
        logoView.setBackground(item.getLogo());
    }

    @Override
    protected int onBindView(int viewType) {
        return R.layout.item_cool_battery;
    }

    @Override
    protected int onSetItemViewType(AppInfoModel item, int position) {
        return 0;
    }
}
