/*
 * Finds the guide's background layout and its next button by id in the source view tree and
 * assigns them to the activity's fields. It clears those fields on unbind. The one-argument
 * constructor searches the window's decor view.
 */
package com.elnorio.dianchiyisheng.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorio.dianchiyisheng.R;

public class WallpaperGuideActivity_ViewBinding implements Unbinder {
  private WallpaperGuideActivity target;

  public WallpaperGuideActivity_ViewBinding(WallpaperGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WallpaperGuideActivity_ViewBinding(WallpaperGuideActivity target, View source) {
    this.target = target;

    target.rlGuideView = Utils.findRequiredViewAsType(source, R.id.rl_guide_view, "field 'rlGuideView'", RelativeLayout.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  public void unbind() {
    WallpaperGuideActivity target = this.target;
    // Unbinding twice throws, since the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlGuideView = null;
    target.btnNext = null;
  }
}
