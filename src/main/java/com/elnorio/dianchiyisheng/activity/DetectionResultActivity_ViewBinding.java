/*
 * Looks up each view of the detection-result screen by its resource id and stores it in the
 * matching field of a DetectionResultActivity, then clears those fields again on unbind. The
 * one-argument constructor searches from the activity window's decor view, while the two-argument
 * one accepts any root that contains the layout. Binding must happen after the layout is in place.
 * The held target is both what lets unbind reach the fields and what marks the binding as still
 * live, so unbind may succeed only once per binding.
 */
package com.elnorio.dianchiyisheng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.ad.AdBannerView;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

/**
 * Implements ButterKnife's Unbinder so the owner can drop every view reference of the activity
 * through a single unbind call.
 */
public class DetectionResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set in the constructor and set back to null by unbind,
   * so null here means the bindings are already cleared.
   */
  private DetectionResultActivity target;

  /**
   * Binds against the whole window: the decor view is the top of the activity's view tree, so
   * every id from the content layout lies under it. The content view must already be set, or the
   * lookups below fail.
   */
  public DetectionResultActivity_ViewBinding(DetectionResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call finds the view under source and casts it to the given class.
   * ButterKnife throws IllegalStateException quoting the field text if the id is absent or the
   * view has another class, so a renamed id or changed widget class in the layout surfaces here at
   * bind time rather than later.
   */
  public DetectionResultActivity_ViewBinding(DetectionResultActivity target, View source) {
    this.target = target;

    // Header area first: phone image, start-detect label, and the memory-used and space-left rows
    // with their titles.
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.tvStartDetect = Utils.findRequiredViewAsType(source, R.id.tv_start_detect, "field 'tvStartDetect'", TextView.class);
    target.llPhoneInfo = Utils.findRequiredViewAsType(source, R.id.ll_phone_info, "field 'llPhoneInfo'", LinearLayout.class);
    target.tvMemoryUsedTitle = Utils.findRequiredViewAsType(source, R.id.tv_memory_used_title, "field 'tvMemoryUsedTitle'", TextView.class);
    target.llMemoryUsed = Utils.findRequiredViewAsType(source, R.id.ll_memory_used, "field 'llMemoryUsed'", LinearLayout.class);
    target.tvSpaceLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_space_left_title, "field 'tvSpaceLeftTitle'", TextView.class);
    target.llSpaceLeft = Utils.findRequiredViewAsType(source, R.id.ll_space_left, "field 'llSpaceLeft'", LinearLayout.class);
    // Charge and screen rows follow, most pairing an icon, a caption whose id ends in Tips, and a
    // value text.
    target.tvChargePercentage = Utils.findRequiredViewAsType(source, R.id.tvChargePercentage, "field 'tvChargePercentage'", TextView.class);
    target.ivChargeTotalValue = Utils.findRequiredViewAsType(source, R.id.ivChargeTotalValue, "field 'ivChargeTotalValue'", ImageView.class);
    target.tvChargeTotalValueTips = Utils.findRequiredViewAsType(source, R.id.tvChargeTotalValueTips, "field 'tvChargeTotalValueTips'", TextView.class);
    target.tvChargeTotalValue = Utils.findRequiredViewAsType(source, R.id.tvChargeTotalValue, "field 'tvChargeTotalValue'", TextView.class);
    target.ivChargeMaxValue = Utils.findRequiredViewAsType(source, R.id.ivChargeMaxValue, "field 'ivChargeMaxValue'", ImageView.class);
    target.tvChargeMaxValueTips = Utils.findRequiredViewAsType(source, R.id.tvChargeMaxValueTips, "field 'tvChargeMaxValueTips'", TextView.class);
    target.tvChargeMaxValue = Utils.findRequiredViewAsType(source, R.id.tvChargeMaxValue, "field 'tvChargeMaxValue'", TextView.class);
    target.ivScreenSize = Utils.findRequiredViewAsType(source, R.id.ivScreenSize, "field 'ivScreenSize'", ImageView.class);
    target.tvScreenSizeTips = Utils.findRequiredViewAsType(source, R.id.tvScreenSizeTips, "field 'tvScreenSizeTips'", TextView.class);
    target.tvScreenSizeValue = Utils.findRequiredViewAsType(source, R.id.tvScreenSizeValue, "field 'tvScreenSizeValue'", TextView.class);
    target.ivScreenDp = Utils.findRequiredViewAsType(source, R.id.ivScreenDp, "field 'ivScreenDp'", ImageView.class);
    target.tvScreenDpTips = Utils.findRequiredViewAsType(source, R.id.tvScreenDpTips, "field 'tvScreenDpTips'", TextView.class);
    target.tvScreenDpValue = Utils.findRequiredViewAsType(source, R.id.tvScreenDpValue, "field 'tvScreenDpValue'", TextView.class);
    target.tvChargeInfo = Utils.findRequiredViewAsType(source, R.id.tvChargeInfo, "field 'tvChargeInfo'", TextView.class);
    // findRequiredView only checks that the view exists and returns a plain View, so whatever
    // widget the layout uses for this id is accepted.
    target.blvDev1 = Utils.findRequiredView(source, R.id.blvDev1, "field 'blvDev1'");
    target.tvChargeStatusTips = Utils.findRequiredViewAsType(source, R.id.tvChargeStatusTips, "field 'tvChargeStatusTips'", TextView.class);
    target.tvChargeStatus = Utils.findRequiredViewAsType(source, R.id.tvChargeStatus, "field 'tvChargeStatus'", TextView.class);
    target.tvChargeValueTips = Utils.findRequiredViewAsType(source, R.id.tvChargeValueTips, "field 'tvChargeValueTips'", TextView.class);
    target.tvChargeValue = Utils.findRequiredViewAsType(source, R.id.tvChargeValue, "field 'tvChargeValue'", TextView.class);
    target.tvChargeTempTips = Utils.findRequiredViewAsType(source, R.id.tvChargeTempTips, "field 'tvChargeTempTips'", TextView.class);
    target.tvChargeTempValue = Utils.findRequiredViewAsType(source, R.id.tvChargeTempValue, "field 'tvChargeTempValue'", TextView.class);
    target.tvVoltageTips = Utils.findRequiredViewAsType(source, R.id.tvVoltageTips, "field 'tvVoltageTips'", TextView.class);
    target.tvVoltageValue = Utils.findRequiredViewAsType(source, R.id.tvVoltageValue, "field 'tvVoltageValue'", TextView.class);
    target.tvProductTips = Utils.findRequiredViewAsType(source, R.id.tvProductTips, "field 'tvProductTips'", TextView.class);
    target.tvProductValue = Utils.findRequiredViewAsType(source, R.id.tvProductValue, "field 'tvProductValue'", TextView.class);
    // The hardware and network sections expect BLTextView and BLView from the background library,
    // so the layout must declare those classes, or subclasses of them, for the casts to succeed.
    target.tvHardwareInfo = Utils.findRequiredViewAsType(source, R.id.tvHardwareInfo, "field 'tvHardwareInfo'", BLTextView.class);
    target.blvDev2 = Utils.findRequiredViewAsType(source, R.id.blvDev2, "field 'blvDev2'", BLView.class);
    target.tvCPUTips = Utils.findRequiredViewAsType(source, R.id.tvCPUTips, "field 'tvCPUTips'", BLTextView.class);
    target.tvCPU = Utils.findRequiredViewAsType(source, R.id.tvCPU, "field 'tvCPU'", BLTextView.class);
    target.tvCoresTips = Utils.findRequiredViewAsType(source, R.id.tvCoresTips, "field 'tvCoresTips'", BLTextView.class);
    target.tvCoresValue = Utils.findRequiredViewAsType(source, R.id.tvCoresValue, "field 'tvCoresValue'", BLTextView.class);
    target.tvRunMemoryTips = Utils.findRequiredViewAsType(source, R.id.tvRunMemoryTips, "field 'tvRunMemoryTips'", BLTextView.class);
    target.tvRunMemoryValue = Utils.findRequiredViewAsType(source, R.id.tvRunMemoryValue, "field 'tvRunMemoryValue'", BLTextView.class);
    target.tvDiskMemoryTips = Utils.findRequiredViewAsType(source, R.id.tvDiskMemoryTips, "field 'tvDiskMemoryTips'", BLTextView.class);
    target.tvDiskMemoryValue = Utils.findRequiredViewAsType(source, R.id.tvDiskMemoryValue, "field 'tvDiskMemoryValue'", BLTextView.class);
    target.tvNetworkInfo = Utils.findRequiredViewAsType(source, R.id.tvNetworkInfo, "field 'tvNetworkInfo'", BLTextView.class);
    target.blvDev3 = Utils.findRequiredViewAsType(source, R.id.blvDev3, "field 'blvDev3'", BLView.class);
    target.tvNetWorkTips = Utils.findRequiredViewAsType(source, R.id.tvNetWorkTips, "field 'tvNetWorkTips'", BLTextView.class);
    target.tvNetWorkType = Utils.findRequiredViewAsType(source, R.id.tvNetWorkType, "field 'tvNetWorkType'", BLTextView.class);
    target.tvIPAddressTips = Utils.findRequiredViewAsType(source, R.id.tvIPAddressTips, "field 'tvIPAddressTips'", BLTextView.class);
    target.tvIPAddress = Utils.findRequiredViewAsType(source, R.id.tvIPAddress, "field 'tvIPAddress'", BLTextView.class);
    target.tvSubnetMaskTips = Utils.findRequiredViewAsType(source, R.id.tvSubnetMaskTips, "field 'tvSubnetMaskTips'", BLTextView.class);
    target.tvSubnetMask = Utils.findRequiredViewAsType(source, R.id.tvSubnetMask, "field 'tvSubnetMask'", BLTextView.class);
    // System summary rows, the back-button container, a generic view and the ad banner complete
    // the list.
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
    target.tvSysVersionName = Utils.findRequiredViewAsType(source, R.id.tvSysVersionName, "field 'tvSysVersionName'", TextView.class);
    target.tvSysMemoryUsed = Utils.findRequiredViewAsType(source, R.id.tvSysMemoryUsed, "field 'tvSysMemoryUsed'", TextView.class);
    target.tvSysDiskCanUsable = Utils.findRequiredViewAsType(source, R.id.tvSysDiskCanUsable, "field 'tvSysDiskCanUsable'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // Taken as a plain View with no cast, like blvDev1.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.adBannerView = Utils.findRequiredViewAsType(source, R.id.ad_banner_view, "field 'adBannerView'", AdBannerView.class);
  }

  @Override
  public void unbind() {
    DetectionResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields reset here are the same ones assigned in the constructor; a field added to only
    // one of the two lists would keep its view referenced after unbind.
    target.ivPhone = null;
    target.tvStartDetect = null;
    target.llPhoneInfo = null;
    target.tvMemoryUsedTitle = null;
    target.llMemoryUsed = null;
    target.tvSpaceLeftTitle = null;
    target.llSpaceLeft = null;
    target.tvChargePercentage = null;
    target.ivChargeTotalValue = null;
    target.tvChargeTotalValueTips = null;
    target.tvChargeTotalValue = null;
    target.ivChargeMaxValue = null;
    target.tvChargeMaxValueTips = null;
    target.tvChargeMaxValue = null;
    target.ivScreenSize = null;
    target.tvScreenSizeTips = null;
    target.tvScreenSizeValue = null;
    target.ivScreenDp = null;
    target.tvScreenDpTips = null;
    target.tvScreenDpValue = null;
    target.tvChargeInfo = null;
    target.blvDev1 = null;
    target.tvChargeStatusTips = null;
    target.tvChargeStatus = null;
    target.tvChargeValueTips = null;
    target.tvChargeValue = null;
    target.tvChargeTempTips = null;
    target.tvChargeTempValue = null;
    target.tvVoltageTips = null;
    target.tvVoltageValue = null;
    target.tvProductTips = null;
    target.tvProductValue = null;
    target.tvHardwareInfo = null;
    target.blvDev2 = null;
    target.tvCPUTips = null;
    target.tvCPU = null;
    target.tvCoresTips = null;
    target.tvCoresValue = null;
    target.tvRunMemoryTips = null;
    target.tvRunMemoryValue = null;
    target.tvDiskMemoryTips = null;
    target.tvDiskMemoryValue = null;
    target.tvNetworkInfo = null;
    target.blvDev3 = null;
    target.tvNetWorkTips = null;
    target.tvNetWorkType = null;
    target.tvIPAddressTips = null;
    target.tvIPAddress = null;
    target.tvSubnetMaskTips = null;
    target.tvSubnetMask = null;
    target.tvDeviceName = null;
    target.tvSysVersionName = null;
    target.tvSysMemoryUsed = null;
    target.tvSysDiskCanUsable = null;
    target.rlBack = null;
    target.view = null;
    target.adBannerView = null;
  }
}
