/*
 * Binds ShareCodeDialog's close icon, copy button and container to its layout, and forwards taps
 * on the first two to onViewClicked. Each lookup throws an exception naming the field if the id is
 * missing or the view has the wrong type. unbind nulls the fields, detaches both listeners and
 * throws if it is called a second time.
 */
package com.elnorio.dianchiyisheng.dailog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.dianchiyisheng.R;

public class ShareCodeDialog_ViewBinding implements Unbinder {
    private ShareCodeDialog target;

    /**
     * Kept so unbind can detach their listeners. llDialog gets no listener, so no view is stored
     * for it.
     */
    private View viewIvClose;
    private View viewTvTpCopy;

    public ShareCodeDialog_ViewBinding(ShareCodeDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        // Taps go through a debouncing listener that drops rapid repeats before reaching
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tp_copy, "field 'tvTpCopy' and method 'onViewClicked'");
        target.tvTpCopy = Utils.castView(view, R.id.tv_tp_copy, "field 'tvTpCopy'", TextView.class);
        viewTvTpCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The container is bound only as a field and has no click handling.
        target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShareCodeDialog target = this.target;
        // A null target marks this binder as already spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.tvTpCopy = null;
        target.llDialog = null;

        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewTvTpCopy.setOnClickListener(null);
        viewTvTpCopy = null;
    }
}
