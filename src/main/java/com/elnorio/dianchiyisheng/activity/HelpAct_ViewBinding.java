/*
 * Attaches HelpAct.click as the click handler of the seven menu views found under a root view, and
 * removes those handlers in unbind. Each view is kept in its own field only so unbind can reach it
 * again. All seven listeners forward the tapped view, and click tells them apart by id. The
 * single-argument constructor uses the activity's decor view as the root.
 */
package com.elnorio.dianchiyisheng.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.dianchiyisheng.R;

public class HelpAct_ViewBinding implements Unbinder {
  private HelpAct target;

  /**
   * Each of these seven fields holds one menu view assigned in the constructor. They exist only so
   * unbind can detach the listeners.
   */
  private View view7f0803b3;

  private View view7f0803b2;

  private View view7f0803b1;

  private View view7f0803b7;

  private View view7f0803bd;

  private View view7f0803bb;

  private View view7f0803b4;

  public HelpAct_ViewBinding(HelpAct target) {
    // Delegates to the two-argument constructor with the whole window content as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public HelpAct_ViewBinding(final HelpAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so every one of the seven views must exist in
    // the layout.
    view = Utils.findRequiredView(source, R.id.view_interface_problem, "method 'click'");
    view7f0803b3 = view;
    // Debounced, so a burst of taps forwards only one click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_function_problem, "method 'click'");
    view7f0803b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_content_problem, "method 'click'");
    view7f0803b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_other_problem, "method 'click'");
    view7f0803b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_suggest, "method 'click'");
    view7f0803bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The service and logout views use the same handler as the feedback entries; the login check
    // and the confirmation happen inside click.
    view = Utils.findRequiredView(source, R.id.view_service, "method 'click'");
    view7f0803bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_logout, "method 'click'");
    view7f0803b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpAct target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its reference is dropped, so no view keeps calling into the
    // activity after unbind.
    view7f0803b3.setOnClickListener(null);
    view7f0803b3 = null;
    view7f0803b2.setOnClickListener(null);
    view7f0803b2 = null;
    view7f0803b1.setOnClickListener(null);
    view7f0803b1 = null;
    view7f0803b7.setOnClickListener(null);
    view7f0803b7 = null;
    view7f0803bd.setOnClickListener(null);
    view7f0803bd = null;
    view7f0803bb.setOnClickListener(null);
    view7f0803bb = null;
    view7f0803b4.setOnClickListener(null);
    view7f0803b4 = null;
  }
}
