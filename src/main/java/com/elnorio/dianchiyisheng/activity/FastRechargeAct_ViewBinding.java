/*
 * Fills the @BindView fields of FastRechargeAct from its layout and clears them again on unbind,
 * searching from the window's decor view unless another root is passed.
 */
package com.elnorio.dianchiyisheng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.ad.AdFeedImageView;

public class FastRechargeAct_ViewBinding implements Unbinder {
  private FastRechargeAct target;

  public FastRechargeAct_ViewBinding(FastRechargeAct target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException quoting the field if the id is missing or the view is
   * not of the expected class; titleVLine is taken as a plain View with no cast.
   */
  public FastRechargeAct_ViewBinding(FastRechargeAct target, View source) {
    this.target = target;

    target.titleLlTitle = Utils.findRequiredViewAsType(source, R.id.title_ll_title, "field 'titleLlTitle'", LinearLayout.class);
    target.titleVLine = Utils.findRequiredView(source, R.id.title_v_line, "field 'titleVLine'");
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.titleLlOpt = Utils.findRequiredViewAsType(source, R.id.title_ll_opt, "field 'titleLlOpt'", LinearLayout.class);
    target.titleIvOpt = Utils.findRequiredViewAsType(source, R.id.title_iv_opt, "field 'titleIvOpt'", ImageView.class);
    target.ivBackImage = Utils.findRequiredViewAsType(source, R.id.iv_back_image, "field 'ivBackImage'", ImageView.class);
    target.tvBatteryState = Utils.findRequiredViewAsType(source, R.id.tv_battery_state, "field 'tvBatteryState'", TextView.class);
    target.tvBatteryThermometer = Utils.findRequiredViewAsType(source, R.id.tv_battery_thermometer, "field 'tvBatteryThermometer'", TextView.class);
    target.tvBatteryPro = Utils.findRequiredViewAsType(source, R.id.tv_battery_pro, "field 'tvBatteryPro'", TextView.class);
    target.llBatteryBg = Utils.findRequiredViewAsType(source, R.id.ll_battery_bg, "field 'llBatteryBg'", LinearLayout.class);
    target.adImage = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'adImage'", AdFeedImageView.class);
  }

  @Override
  public void unbind() {
    // target is nulled first, so a second unbind throws; afterwards every field bound above is
    // null in the activity.
    FastRechargeAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLlTitle = null;
    target.titleVLine = null;
    target.titleTvTitle = null;
    target.titleLlOpt = null;
    target.titleIvOpt = null;
    target.ivBackImage = null;
    target.tvBatteryState = null;
    target.tvBatteryThermometer = null;
    target.tvBatteryPro = null;
    target.llBatteryBg = null;
    target.adImage = null;
  }
}
