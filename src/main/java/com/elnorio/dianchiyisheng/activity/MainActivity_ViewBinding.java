/*
 * Binds MainActivity's view pager and bottom radio group by id with ButterKnife, and clears both
 * fields in unbind. The one-argument constructor searches the activity's decor view, so the layout
 * must be set first. unbind may run only once, since a second call finds the target cleared and
 * throws.
 */
package com.elnorio.dianchiyisheng.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.view.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_vp_content, "field 'viewPager'", CustomViewPager.class);
    target.rgBottom = Utils.findRequiredViewAsType(source, R.id.main_rg_bottom, "field 'rgBottom'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.rgBottom = null;
  }
}
