/*
 * Looks up the splash ad container and the llDisanfang layout by id in the source view tree and
 * assigns them to the activity's fields. It clears those fields on unbind, which may be called
 * only once.
 */
package com.elnorio.dianchiyisheng.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.ad.AdSplashView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.adSplashView = Utils.findRequiredViewAsType(source, R.id.ad_splash_view, "field 'adSplashView'", AdSplashView.class);
    target.llDisanfang = Utils.findRequiredViewAsType(source, R.id.ll_disanfang, "field 'llDisanfang'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adSplashView = null;
    target.llDisanfang = null;
  }
}
