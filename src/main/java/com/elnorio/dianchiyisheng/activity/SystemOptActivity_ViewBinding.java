/*
 * Binds the six views SystemOptActivity uses by looking each one up by id in the source view tree
 * and assigning it to the matching field. It nulls those fields on unbind, which may be called
 * only once. The one-argument constructor searches the window's decor view.
 */
package com.elnorio.dianchiyisheng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorio.dianchiyisheng.R;

public class SystemOptActivity_ViewBinding implements Unbinder {
  private SystemOptActivity target;

  public SystemOptActivity_ViewBinding(SystemOptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemOptActivity_ViewBinding(SystemOptActivity target, View source) {
    this.target = target;

    // The spacer is fetched as a plain View, so no type check is made for it; each of the others
    // is checked against its declared widget type.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvOpt = Utils.findRequiredViewAsType(source, R.id.tv_opt, "field 'tvOpt'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemOptActivity target = this.target;
    // A repeated unbind throws, because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.rlBack = null;
    target.ivScan = null;
    target.tvNumber = null;
    target.tvOpt = null;
    target.tvDesc = null;
  }
}
