/*
 * Binds the splash ad view, the status spacer and llDisanfang into AdVideoBackgroundActivity, and
 * nulls all three on unbind.
 */
package com.elnorio.dianchiyisheng.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.ad.AdSplashView;

public class AdVideoBackgroundActivity_ViewBinding implements Unbinder {
  private AdVideoBackgroundActivity target;

  public AdVideoBackgroundActivity_ViewBinding(AdVideoBackgroundActivity target) {
    // Uses the window's decor view as the lookup root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public AdVideoBackgroundActivity_ViewBinding(AdVideoBackgroundActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent, so all three fields are non-null once
    // construction succeeds.
    target.adSplashView = Utils.findRequiredViewAsType(source, R.id.ad_splash_view, "field 'adSplashView'", AdSplashView.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.llDisanfang = Utils.findRequiredViewAsType(source, R.id.ll_disanfang, "field 'llDisanfang'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdVideoBackgroundActivity target = this.target;
    // A binding that has already been cleared cannot be unbound a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adSplashView = null;
    target.viewStatus = null;
    target.llDisanfang = null;
  }
}
