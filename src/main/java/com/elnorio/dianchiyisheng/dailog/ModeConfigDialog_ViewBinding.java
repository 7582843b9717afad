/*
 * ButterKnife binder for ModeConfigDialog: the constructor fills its three view fields from the
 * inflated layout, and unbind clears them again.
 */
package com.elnorio.dianchiyisheng.dailog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorio.dianchiyisheng.R;

public class ModeConfigDialog_ViewBinding implements Unbinder {
    private ModeConfigDialog target;

    @UiThread
    public ModeConfigDialog_ViewBinding(ModeConfigDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in its message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_mode_tv_title, "field 'tvTitle'", TextView.class);
        target.llInfo = Utils.findRequiredViewAsType(source, R.id.dialog_mode_ll_info, "field 'llInfo'", LinearLayout.class);
        target.tvOpen = Utils.findRequiredViewAsType(source, R.id.dialog_mode_tv_open, "field 'tvOpen'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModeConfigDialog target = this.target;
        // The target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.llInfo = null;
        target.tvOpen = null;
    }
}
