/*
 * Connects FeedBackAct's annotated fields and its commit click to views found under a root view,
 * and undoes that in unbind. The single-argument constructor uses the activity's decor view as
 * that root. unbind may run once and throws if called again.
 */
package com.elnorio.dianchiyisheng.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.dianchiyisheng.R;

public class FeedBackAct_ViewBinding implements Unbinder {
  private FeedBackAct target;

  /**
   * Holds the commit view only so unbind can remove its click listener.
   */
  private View view7f080382;

  public FeedBackAct_ViewBinding(FeedBackAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackAct_ViewBinding(final FeedBackAct target, View source) {
    this.target = target;

    View view;
    target.tvInfoTips = Utils.findRequiredViewAsType(source, R.id.tv_info_tips, "field 'tvInfoTips'", TextView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
    target.tvCurrInputLength = Utils.findRequiredViewAsType(source, R.id.tv_curr_input_length, "field 'tvCurrInputLength'", TextView.class);
    // The commit view is both a bound field and a click source, so it is found once, then cast and
    // stored separately.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'click'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f080382 = view;
    // The debouncing listener drops taps that arrive in quick succession before forwarding to
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching fields already
    // cleared.
    this.target = null;

    target.tvInfoTips = null;
    target.etInfo = null;
    target.tvCurrInputLength = null;
    target.tvCommit = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    view7f080382.setOnClickListener(null);
    view7f080382 = null;
  }
}
