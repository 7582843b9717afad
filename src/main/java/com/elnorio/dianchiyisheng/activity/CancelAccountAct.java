/*
 * Shows the state of an account-cancellation request: a day count plus a line built from the
 * mobile number and the apply time. The static jump method puts these values into navigation
 * extras under fixed keys, and initData reads them back by the same keys and formats them into
 * string resources. The close button only finishes the activity.
 */
package com.elnorio.dianchiyisheng.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.libs.base.BaseActivity;
import com.elnorio.dianchiyisheng.net.model.CancelAccountModel;

@Route(path = "/app/activity/cancelAccount")
public class CancelAccountAct extends BaseActivity {


    @BindView(R.id.tvCancelLatioinDays)
    TextView tvCancelLatioinDays;
    @BindView(R.id.tvCancelAccountInfo)
    TextView tvCancelAccountInfo;
    @BindView(R.id.tv_close)
    TextView tvClose;

    /**
     * The extra keys set here must match the ones read in initData; a key renamed on one side
     * leaves the screen showing defaults.
     */
    public static void jump(CancelAccountModel model){
        ARouter.getInstance().build("/app/activity/cancelAccount")
                .withString("applyTime", model.getApplyTime())
                .withInt("day", model.getDay())
                .withString("finishTime", model.getFinishTime())
                .withString("mobile", model.getMobile())
                .navigation();
    }


    @Override
    protected int bindLayout() {
        return R.layout.activity_cancel_account;
    }

    @Override
    protected void bindView() {
        setTitleBar("账号注销");


    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without an intent, both text views keep their layout text.
        if (intent == null) return;

        tvCancelLatioinDays
                .setText(getResources().getString(R.string.cancel_lation_days,String.valueOf(intent.getIntExtra("day",0))));
        tvCancelAccountInfo
                .setText(getResources().getString(R.string.cancel_lation_info,intent.getStringExtra("mobile"),intent.getStringExtra("applyTime")));
    }


    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        finish();
    }
}
