/*
 * Wires a SettingAct's views to its fields and to its single click handler, and undoes that wiring
 * on unbind. The constructor looks up each view by id in the source tree and stores three of them
 * into the activity's fields. It attaches a debouncing listener to six views that all forward to
 * target.click, so click has to tell the views apart itself. The six view references are kept here
 * only so unbind can detach their listeners; unbind may run once, after which the target is
 * released.
 */
package com.elnorio.dianchiyisheng.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.view.SettingChildView;

public class SettingAct_ViewBinding implements Unbinder {
  private SettingAct target;

  private View tvLoginOutView;

  private View viewClearCacheView;

  private View viewNetworkH5View;

  private View viewPrivacyH5View;

  private View viewScoreView;

  private View viewQuanxianView;

  public SettingAct_ViewBinding(SettingAct target) {
    // Binding against the window's decor view lets the lookups reach any view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SettingAct_ViewBinding(final SettingAct target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the quoted text only names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'click'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    tvLoginOutView = view;
    // DebouncingOnClickListener accepts a click and then ignores further clicks on any view it
    // guards until the main thread runs the task it posts, so a quick double tap reaches click
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_clear_cache, "field 'viewClearCache' and method 'click'");
    target.viewClearCache = Utils.castView(view, R.id.view_clear_cache, "field 'viewClearCache'", SettingChildView.class);
    viewClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The next four views are bound for their click only and are never stored on the activity.
    view = Utils.findRequiredView(source, R.id.view_network_h5, "method 'click'");
    viewNetworkH5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_privacy_h5, "method 'click'");
    viewPrivacyH5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_score, "method 'click'");
    viewScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_quanxian, "method 'click'");
    viewQuanxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingAct target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLoginOut = null;
    target.tvVersion = null;
    target.viewClearCache = null;

    // Detaching the listeners drops their references to the activity, so a view that outlives it
    // does not keep it alive.
    tvLoginOutView.setOnClickListener(null);
    tvLoginOutView = null;
    viewClearCacheView.setOnClickListener(null);
    viewClearCacheView = null;
    viewNetworkH5View.setOnClickListener(null);
    viewNetworkH5View = null;
    viewPrivacyH5View.setOnClickListener(null);
    viewPrivacyH5View = null;
    viewScoreView.setOnClickListener(null);
    viewScoreView = null;
    viewQuanxianView.setOnClickListener(null);
    viewQuanxianView = null;
  }
}
