/*
 * Binds LoginActivity's views with ButterKnife: the constructor looks up each required view by id
 * in a source view, stores it in the activity's field, and hooks four of them to the activity's
 * single onViewClicked handler. unbind reverses this by clearing the fields and detaching the
 * listeners. It must be called at most once, since a second call finds the target already null and
 * throws.
 */
package com.elnorio.dianchiyisheng.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.dianchiyisheng.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so it also serves as the flag that the bindings are already gone.
   */
  private LoginActivity target;

  /**
   * Kept only so unbind can remove each click listener; the activity's own fields are nulled
   * separately.
   */
  private View btnSendMsgView;
  private View btnLoginView;
  private View tvAgreement1View;
  private View tvAgreement2View;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity before
    // this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    // The description naming both the field and the method only appears in the exception thrown
    // when the id is absent from the source view.
    view = Utils.findRequiredView(source, R.id.btn_send_msg, "field 'btnSendMsg' and method 'onViewClicked'");
    target.btnSendMsg = Utils.castView(view, R.id.btn_send_msg, "field 'btnSendMsg'", Button.class);
    btnSendMsgView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until a reset posted to the
    // main thread runs, so a double tap on send or login reaches the activity once. Every
    // clickable view passes itself to onViewClicked, which must tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement1, "field 'tvAgreement1' and method 'onViewClicked'");
    target.tvAgreement1 = Utils.castView(view, R.id.tv_agreement1, "field 'tvAgreement1'", TextView.class);
    tvAgreement1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement2, "field 'tvAgreement2' and method 'onViewClicked'");
    target.tvAgreement2 = Utils.castView(view, R.id.tv_agreement2, "field 'tvAgreement2'", TextView.class);
    tvAgreement2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guard against a second unbind, which would otherwise work on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etVerifyCode = null;
    target.btnSendMsg = null;
    target.btnLogin = null;
    target.tvAgreement1 = null;
    target.tvAgreement2 = null;
    target.checkBox = null;
    target.tvCheck = null;

    // Detaching the listeners means the views no longer hold handlers that reference the activity.
    btnSendMsgView.setOnClickListener(null);
    btnSendMsgView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvAgreement1View.setOnClickListener(null);
    tvAgreement1View = null;
    tvAgreement2View.setOnClickListener(null);
    tvAgreement2View = null;
  }
}
