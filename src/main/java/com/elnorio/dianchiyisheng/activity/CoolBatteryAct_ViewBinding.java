/*
 * Binds the title text, tip image, animation image and app list of CoolBatteryAct's layout to its
 * fields, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view.
 */
package com.elnorio.dianchiyisheng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorio.dianchiyisheng.R;

public class CoolBatteryAct_ViewBinding implements Unbinder {
  private CoolBatteryAct target;

  @UiThread
  public CoolBatteryAct_ViewBinding(CoolBatteryAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoolBatteryAct_ViewBinding(CoolBatteryAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // define all four.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.cool_battery_tv_title, "field 'tvTitle'", TextView.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.cool_battery_iv_tip, "field 'ivTip'", ImageView.class);
    target.ivAnim = Utils.findRequiredViewAsType(source, R.id.cool_battery_iv_anim, "field 'ivAnim'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.cool_battery_rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoolBatteryAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call fails with
    // IllegalStateException instead of clearing again.
    this.target = null;

    target.tvTitle = null;
    target.ivTip = null;
    target.ivAnim = null;
    target.rvList = null;
  }
}
