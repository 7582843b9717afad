/*
 * Connects SettingChildView's three view fields to views in source by id, and clears them again on
 * unbind.
 */
package com.elnorio.dianchiyisheng.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorio.dianchiyisheng.R;

public class SettingChildView_ViewBinding implements Unbinder {
    private SettingChildView target;

    public SettingChildView_ViewBinding(SettingChildView target, View source) {
        this.target = target;

        // findRequired* throws IllegalStateException when the id is missing, and the quoted string
        // names the field in that message.
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.tvSubText = Utils.findRequiredViewAsType(source, R.id.tv_sub_text, "field 'tvSubText'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingChildView target = this.target;
        // A second unbind throws, since target is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the child view no longer holds these views once unbound.
        target.tvText = null;
        target.vLine = null;
        target.tvSubText = null;
    }
}
