/*
 * Connects PrivacyDialog's view fields to the views in its layout and routes taps on the agree and
 * exit views to onViewClicked. The constructor looks up each view by id and fails with an
 * exception naming the field if a view is missing or has the wrong type. unbind reverses this and
 * may run only once.
 */
package com.elnorio.dianchiyisheng.dailog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.dianchiyisheng.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
    private PrivacyDialog target;

    private View viewTvAgree;
    private View viewTvExitApp;

    /**
     * Both clickable views are also kept in this binder's own fields, so unbind can still detach
     * their listeners after the dialog's fields are set to null.
     */
    public PrivacyDialog_ViewBinding(PrivacyDialog target, View source) {
        this.target = target;

        target.tvAgreementContent = Utils.findRequiredViewAsType(source, R.id.tvAgreementContent, "field 'tvAgreementContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvAgree, "field 'tvAgree' and method 'onViewClicked'");
        target.tvAgree = Utils.castView(view, R.id.tvAgree, "field 'tvAgree'", TextView.class);
        viewTvAgree = view;
        // DebouncingOnClickListener drops rapid repeated taps, so a burst of taps calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvExitApp, "field 'tvExitApp' and method 'onViewClicked'");
        target.tvExitApp = Utils.castView(view, R.id.tvExitApp, "field 'tvExitApp'", TextView.class);
        viewTvExitApp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PrivacyDialog target = this.target;
        // target is cleared first, so a second unbind call fails here instead of reaching views
        // that have already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAgreementContent = null;
        target.tvAgree = null;
        target.tvExitApp = null;

        viewTvAgree.setOnClickListener(null);
        viewTvAgree = null;
        viewTvExitApp.setOnClickListener(null);
        viewTvExitApp = null;
    }
}
