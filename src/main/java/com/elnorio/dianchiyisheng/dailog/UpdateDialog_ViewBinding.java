/*
 * Binds UpdateDialog's title, content, update button, container and close icon to its layout, and
 * forwards taps on the close icon to the no-argument onViewClicked. The update button gets no
 * listener here, because its handler is set in the dialog's initView. unbind clears the fields and
 * the close listener, and fails if it is called twice.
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

public class UpdateDialog_ViewBinding implements Unbinder {
    private UpdateDialog target;

    /**
     * Only the close icon gets a listener from this binder, so only its view is kept for unbind.
     */
    private View viewIvClose;

    public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
        target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        // Clicks pass through a debouncing listener, so rapid repeated taps on close call
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UpdateDialog target = this.target;
        // A null target means the bindings were already cleared, which stops a second unbind here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvUpdate = null;
        target.llDialog = null;
        target.ivClose = null;

        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
