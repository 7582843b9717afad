/*
 * Looks up NetEnhanceActivity's four view fields by id, from the window decor view when given only
 * the activity, and clears them in unbind; no listeners are attached. A missing id throws with the
 * field named, and a second unbind throws IllegalStateException.
 */
package com.elnorio.dianchiyisheng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorio.dianchiyisheng.R;

public class NetEnhanceActivity_ViewBinding implements Unbinder {
  private NetEnhanceActivity target;

  public NetEnhanceActivity_ViewBinding(NetEnhanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NetEnhanceActivity_ViewBinding(NetEnhanceActivity target, View source) {
    this.target = target;

    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // Bound as a plain View with no type check; bindView later resizes it to the status bar
    // height.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    NetEnhanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.ivScan = null;
    target.tvNumber = null;
    target.view = null;
  }
}
