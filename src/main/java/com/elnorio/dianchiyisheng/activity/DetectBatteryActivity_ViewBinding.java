/*
 * Assigns DetectBatteryActivity's five view fields from its layout. Each lookup throws if the id
 * is missing or the view has the wrong type. unbind clears them together with target, and a second
 * call throws.
 */
package com.elnorio.dianchiyisheng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorio.dianchiyisheng.R;

public class DetectBatteryActivity_ViewBinding implements Unbinder {
    private DetectBatteryActivity target;

    public DetectBatteryActivity_ViewBinding(DetectBatteryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DetectBatteryActivity_ViewBinding(DetectBatteryActivity target, View source) {
        this.target = target;

        // Stored as a plain View. initData only changes its layout params, so no cast is needed.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvOpt = Utils.findRequiredViewAsType(source, R.id.tv_opt, "field 'tvOpt'", TextView.class);
    }

    @Override
    public void unbind() {
        DetectBatteryActivity target = this.target;
        // Null here means unbind was already called once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.rlBack = null;
        target.ivScan = null;
        target.tvNumber = null;
        target.tvOpt = null;
    }
}
