/*
 * Binds the dialog's two text views by resource id when constructed and clears them on unbind;
 * unbind throws if it is called a second time.
 */
package com.elnorio.dianchiyisheng.dailog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorio.dianchiyisheng.R;

public class CancellationDialog_ViewBinding implements Unbinder {
  private CancellationDialog target;

  public CancellationDialog_ViewBinding(CancellationDialog target) {
    // With no source view given, lookups search the dialog window's decor view, so the dialog's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CancellationDialog_ViewBinding(CancellationDialog target, View source) {
    this.target = target;

    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", TextView.class);
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
  }

  @Override
  public void unbind() {
    CancellationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClose = null;
    target.tvAgree = null;
  }
}
