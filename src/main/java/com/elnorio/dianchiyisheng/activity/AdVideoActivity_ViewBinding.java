/*
 * Binds the rewarded-video view from the layout into AdVideoActivity and clears it again on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.elnorio.dianchiyisheng.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.ad.AdRewardVideoView;

public class AdVideoActivity_ViewBinding implements Unbinder {
  private AdVideoActivity target;

  public AdVideoActivity_ViewBinding(AdVideoActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AdVideoActivity_ViewBinding(AdVideoActivity target, View source) {
    this.target = target;

    // The required lookup throws if the id is absent from the layout.
    target.adRewardVideoView = Utils.findRequiredViewAsType(source, R.id.adrewardvideoview, "field 'adRewardVideoView'", AdRewardVideoView.class);
  }

  @Override
  public void unbind() {
    AdVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adRewardVideoView = null;
  }
}
