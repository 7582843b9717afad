/*
 * Looks up the tips RecyclerView in the activity's layout, stores it in the activity's field, and
 * clears that field again on unbind.
 */
package com.elnorio.dianchiyisheng.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorio.dianchiyisheng.R;

public class BatteryTipsAct_ViewBinding implements Unbinder {
  private BatteryTipsAct target;

  @UiThread
  public BatteryTipsAct_ViewBinding(BatteryTipsAct target) {
    // With no explicit root, the window's decor view is searched, so the whole activity layout is
    // in scope.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatteryTipsAct_ViewBinding(BatteryTipsAct target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not a RecyclerView, naming the field in the
    // message.
    target.rvBatteryTips = Utils.findRequiredViewAsType(source, R.id.rv_battery_tips, "field 'rvBatteryTips'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatteryTipsAct target = this.target;
    // Unbinding twice fails here because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBatteryTips = null;
  }
}
