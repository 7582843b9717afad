/*
 * Binds ModeChooseActivity's view fields by id and routes clicks on the four mode rows to
 * onViewClicked, then undoes both in unbind. Built with only the activity, it searches the
 * window's decor view. Each required lookup fails with an exception naming the field or method
 * when its id is absent from the layout. unbind clears every field and detaches the four row
 * listeners; a second call throws IllegalStateException.
 */
package com.elnorio.dianchiyisheng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.dianchiyisheng.R;

public class ModeChooseActivity_ViewBinding implements Unbinder {
  private ModeChooseActivity target;

  /**
   * Each clickable row is kept so unbind can remove its listener; one field per row, named from
   * its id value.
   */
  private View view7f080161;

  private View view7f080162;

  private View view7f080163;

  private View view7f080164;

  public ModeChooseActivity_ViewBinding(ModeChooseActivity target) {
    // The decor view is the window's root, so every id in the inflated layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public ModeChooseActivity_ViewBinding(final ModeChooseActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent or the found view is not of the given class, naming the field
    // in the message.
    target.titleLlTitle = Utils.findRequiredViewAsType(source, R.id.title_ll_title, "field 'titleLlTitle'", LinearLayout.class);
    target.titleVLine = Utils.findRequiredView(source, R.id.title_v_line, "field 'titleVLine'");
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.titleLlOpt = Utils.findRequiredViewAsType(source, R.id.title_ll_opt, "field 'titleLlOpt'", LinearLayout.class);
    target.titleIvOpt = Utils.findRequiredViewAsType(source, R.id.title_iv_opt, "field 'titleIvOpt'", ImageView.class);
    target.ivBackImage = Utils.findRequiredViewAsType(source, R.id.iv_back_image, "field 'ivBackImage'", ImageView.class);
    target.ivChoose1 = Utils.findRequiredViewAsType(source, R.id.mode_choose_iv_choose_1, "field 'ivChoose1'", ImageView.class);
    target.ivChoose2 = Utils.findRequiredViewAsType(source, R.id.mode_choose_iv_choose_2, "field 'ivChoose2'", ImageView.class);
    target.ivChoose3 = Utils.findRequiredViewAsType(source, R.id.mode_choose_iv_choose_3, "field 'ivChoose3'", ImageView.class);
    target.ivChoose4 = Utils.findRequiredViewAsType(source, R.id.mode_choose_iv_choose_4, "field 'ivChoose4'", ImageView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.mode_choose_tv_open_tip, "field 'tvOpen'", TextView.class);
    // The row is looked up as a plain View because only its click is used.
    view = Utils.findRequiredView(source, R.id.mode_choose_cl_1, "method 'onViewClicked'");
    view7f080161 = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
    // open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the tapped row itself, so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_choose_cl_2, "method 'onViewClicked'");
    view7f080162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_choose_cl_3, "method 'onViewClicked'");
    view7f080163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode_choose_cl_4, "method 'onViewClicked'");
    view7f080164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ModeChooseActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the listener fields
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the guard above.
    this.target = null;

    target.titleLlTitle = null;
    target.titleVLine = null;
    target.titleTvTitle = null;
    target.titleLlOpt = null;
    target.titleIvOpt = null;
    target.ivBackImage = null;
    target.ivChoose1 = null;
    target.ivChoose2 = null;
    target.ivChoose3 = null;
    target.ivChoose4 = null;
    target.tvOpen = null;

    // Each listener is removed before its reference is dropped, so the row no longer calls into
    // the activity after unbinding.
    view7f080161.setOnClickListener(null);
    view7f080161 = null;
    view7f080162.setOnClickListener(null);
    view7f080162 = null;
    view7f080163.setOnClickListener(null);
    view7f080163 = null;
    view7f080164.setOnClickListener(null);
    view7f080164 = null;
  }
}
