/*
 * Assigns CoolDownActivity's six view fields from the layout and loads its title from the string
 * resources. Each view lookup throws if the id is missing or the view has the wrong type. unbind
 * clears the views and target, and a second call throws.
 */
package com.elnorio.dianchiyisheng.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorio.dianchiyisheng.R;

public class CoolDownActivity_ViewBinding implements Unbinder {
    private CoolDownActivity target;

    public CoolDownActivity_ViewBinding(CoolDownActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CoolDownActivity_ViewBinding(CoolDownActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredView(source, R.id.title_ll_title, "field 'titleView'");
        target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
        target.textScreenTemperature = Utils.findRequiredViewAsType(source, R.id.text_screen_temperature, "field 'textScreenTemperature'", TextView.class);
        target.textCoreTemperature = Utils.findRequiredViewAsType(source, R.id.text_core_temperature, "field 'textCoreTemperature'", TextView.class);
        target.textBatteryTemperature = Utils.findRequiredViewAsType(source, R.id.text_battery_temperature, "field 'textBatteryTemperature'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.cool_battery_rv_list, "field 'rvList'", RecyclerView.class);

        // The string comes from the resources of the root view's context. unbind does not clear
        // title, so it keeps its value afterwards.
        Context context = source.getContext();
        target.title = context.getResources().getString(R.string.battery_cool_down);
    }

    @Override
    public void unbind() {
        CoolDownActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.loading = null;
        target.textScreenTemperature = null;
        target.textCoreTemperature = null;
        target.textBatteryTemperature = null;
        target.rvList = null;
    }
}
