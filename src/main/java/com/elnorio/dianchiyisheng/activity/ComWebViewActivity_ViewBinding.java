/*
 * Binds the web_view view of the activity's layout to ComWebViewActivity.webView and clears it on
 * unbind. The one-argument constructor searches the window's decor view, and unbind may run only
 * once: a second call throws IllegalStateException because target is already null.
 */
package com.elnorio.dianchiyisheng.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorio.dianchiyisheng.R;

public class ComWebViewActivity_ViewBinding implements Unbinder {
  private ComWebViewActivity target;

  @UiThread
  public ComWebViewActivity_ViewBinding(ComWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComWebViewActivity_ViewBinding(ComWebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks web_view or it is not a WebView, so the
    // layout must provide it.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
