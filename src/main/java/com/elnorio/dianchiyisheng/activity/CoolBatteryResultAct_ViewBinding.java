/*
 * Connects the views in CoolBatteryResultAct's layout to the activity's fields and sends clicks on
 * the back button to the activity's click method. unbind undoes all of this. Every lookup throws
 * if its id is missing or the view has the wrong type, and the quoted text names the field in that
 * error. The one-argument constructor searches from the window's decor view, so it must run after
 * the content view is set. unbind can succeed only once, because it clears target and a second
 * call finds it null.
 */
package com.elnorio.dianchiyisheng.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.ad.AdFeedImageView;
import com.elnorio.dianchiyisheng.view.BatteryControlView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CoolBatteryResultAct_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind sets it to null. That null is what marks the bindings as
     * cleared.
     */
    private CoolBatteryResultAct target;
    /**
     * Kept only so unbind can remove the back button's listener.
     */
    private View ivBackView;

    public CoolBatteryResultAct_ViewBinding(CoolBatteryResultAct target) {
        // Uses the whole window as the search root, so any view the activity has inflated can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public CoolBatteryResultAct_ViewBinding(final CoolBatteryResultAct target, View source) {
        this.target = target;
        // This view is stored as a plain View with no type check, unlike the fields that follow.
        target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.cool_battery_smartrefreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.ivTipStatus = Utils.findRequiredViewAsType(source, R.id.cool_battery_tip_status, "field 'ivTipStatus'", ImageView.class);
        target.tvTipTitle = Utils.findRequiredViewAsType(source, R.id.cool_battery_tip_title, "field 'tvTipTitle'", TextView.class);
        target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.cool_battery_tip_content, "field 'tvTipContent'", TextView.class);
        target.llTemperature = Utils.findRequiredViewAsType(source, R.id.cool_battery_ll_temperature, "field 'llTemperature'", LinearLayout.class);
        target.llTemScreen = Utils.findRequiredViewAsType(source, R.id.cool_battery_ll_tem_screen, "field 'llTemScreen'", LinearLayout.class);
        target.tvTemScreen = Utils.findRequiredViewAsType(source, R.id.cool_battery_tv_tem_screen, "field 'tvTemScreen'", TextView.class);
        target.llTemCore = Utils.findRequiredViewAsType(source, R.id.cool_battery_ll_tem_core, "field 'llTemCore'", LinearLayout.class);
        target.tvTemCore = Utils.findRequiredViewAsType(source, R.id.cool_battery_tv_tem_core, "field 'tvTemCore'", TextView.class);
        target.llTemBattery = Utils.findRequiredViewAsType(source, R.id.cool_battery_ll_tem_battery, "field 'llTemBattery'", LinearLayout.class);
        target.tvTemBattery = Utils.findRequiredViewAsType(source, R.id.cool_battery_tv_tem_battery, "field 'tvTemBattery'", TextView.class);
        target.ivAd = Utils.findRequiredViewAsType(source, R.id.cool_battery_iv_ad, "field 'ivAd'", AdFeedImageView.class);
        target.batteryControlView = Utils.findRequiredViewAsType(source, R.id.cool_battery_control, "field 'batteryControlView'", BatteryControlView.class);
        target.rvAdList = Utils.findRequiredViewAsType(source, R.id.cool_battery_rv_ad_list, "field 'rvAdList'", RecyclerView.class);
        target.listScrollView = Utils.findRequiredViewAsType(source, R.id.list_scroll_view, "field 'listScrollView'", NestedScrollView.class);
        target.tvLoadingMore = Utils.findRequiredViewAsType(source, R.id.tv_loading_more, "field 'tvLoadingMore'", TextView.class);
        // The text describes a method binding rather than a field, and appears in the error if
        // ivBack is missing.
        View view = Utils.findRequiredView(source, R.id.ivBack, "method 'click'");
        this.ivBackView = view;
        // The debouncing listener ignores a second click that arrives before the main thread has
        // handled the first one, so a fast double tap calls click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the field to a local so this.target can be cleared before the activity's own
        // fields are reset.
        CoolBatteryResultAct target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.statusBar = null;
        target.smartRefreshLayout = null;
        target.ivTipStatus = null;
        target.tvTipTitle = null;
        target.tvTipContent = null;
        target.llTemperature = null;
        target.llTemScreen = null;
        target.tvTemScreen = null;
        target.llTemCore = null;
        target.tvTemCore = null;
        target.llTemBattery = null;
        target.tvTemBattery = null;
        target.ivAd = null;
        target.batteryControlView = null;
        target.rvAdList = null;
        target.listScrollView = null;
        target.tvLoadingMore = null;
        // The listener is removed before the reference is dropped. The anonymous listener captures
        // target, and the view would otherwise keep holding it.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
    }
}
