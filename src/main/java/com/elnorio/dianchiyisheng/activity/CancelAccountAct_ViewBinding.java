/*
 * Finds the three text views of the cancellation screen and stores them in the activity, and
 * routes clicks on the close view to onViewClicked. unbind reverses all of this: it nulls the
 * fields and removes the click listener.
 */
package com.elnorio.dianchiyisheng.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.dianchiyisheng.R;

public class CancelAccountAct_ViewBinding implements Unbinder {
  private CancelAccountAct target;

  /**
   * Kept so unbind can remove the click listener from the close view.
   */
  private View tvCloseView;

  @UiThread
  public CancelAccountAct_ViewBinding(CancelAccountAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAccountAct_ViewBinding(final CancelAccountAct target, View source) {
    this.target = target;

    View view;
    target.tvCancelLatioinDays = Utils.findRequiredViewAsType(source, R.id.tvCancelLatioinDays, "field 'tvCancelLatioinDays'", TextView.class);
    target.tvCancelAccountInfo = Utils.findRequiredViewAsType(source, R.id.tvCancelAccountInfo, "field 'tvCancelAccountInfo'", TextView.class);
    // Looked up once as a plain View so the same instance serves both the field cast and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before its reset, so quick
    // double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelAccountAct target = this.target;
    // A second unbind throws because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancelLatioinDays = null;
    target.tvCancelAccountInfo = null;
    target.tvClose = null;

    // Removing the listener stops the view from holding a path back to the activity through the
    // listener.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
