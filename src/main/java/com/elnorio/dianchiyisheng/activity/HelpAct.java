/*
 * Help and feedback menu screen. Five entries open FeedBackAct with a visible category title and
 * the type code sent with the feedback. The service entry opens the service dialog only after a
 * login check, and the logout entry starts account cancellation. Cancellation depends on a
 * preference flag keyed by the account's mobile number. The first attempt asks for confirmation;
 * once a cancellation request returns a result, the flag is set and later attempts skip the dialog
 * and send the request directly.
 */
package com.elnorio.dianchiyisheng.activity;

import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.dailog.CommonDialog;
import com.elnorio.dianchiyisheng.libs.base.BaseActivity;
import com.elnorio.dianchiyisheng.libs.http.Response.ResponseData;
import com.elnorio.dianchiyisheng.libs.http.business.HttpCallback;
import com.elnorio.dianchiyisheng.net.DataServe;
import com.elnorio.dianchiyisheng.net.model.CancelAccountModel;
import com.elnorio.dianchiyisheng.utils.AccountUtils;
import com.elnorio.dianchiyisheng.utils.LoginUtils;
import com.elnorio.dianchiyisheng.utils.ServiceDialogUtils;

import java.util.HashMap;
import java.util.Map;

public class HelpAct extends BaseActivity {

    public static void toHelp() {
        ARouter.getInstance().build("/app/activity/help")
                .navigation();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_help;
    }

    @Override
    protected void bindView() {
        setTitleBar("帮助与反馈");
    }

    @Override
    protected void initData() {

    }

    /**
     * Every id listed here needs a case below; an unhandled id falls into default and does
     * nothing.
     */
    @OnClick({R.id.view_interface_problem, R.id.view_function_problem, R.id.view_content_problem
            , R.id.view_other_problem, R.id.view_suggest, R.id.view_service,R.id.view_logout})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.view_content_problem:
                // The first argument is the title shown on the feedback screen, the second the
                // type sent with the feedback.
                FeedBackAct.toFeedback("内容问题", "CONTENT");
                break;
            case R.id.view_function_problem:
                FeedBackAct.toFeedback("功能问题", "FUNCTION");
                break;
            case R.id.view_interface_problem:
                FeedBackAct.toFeedback("界面问题", "UI");
                break;
            case R.id.view_other_problem:
                FeedBackAct.toFeedback("其他问题", "OTHER");
                break;
            case R.id.view_suggest:
                FeedBackAct.toFeedback("产品建议", "PROD_SUGGEST");
                break;
            case R.id.view_service:
                // The dialog opens only when checkLogin returns true; otherwise nothing more
                // happens here.
                if (LoginUtils.checkLogin(this)) {
                    ServiceDialogUtils.showServiceDialog(this);
                }
                break;

            case R.id.view_logout:
                checkCancel();
                break;

            default:
                break;
        }
    }

    private void checkCancel(){
        // The flag is stored per mobile number, so a different account on the same device still
        // gets the confirmation dialog.
        if (SPUtils.getInstance().getBoolean("key_cancel_account_"+AccountUtils.getMobile(),false)){
            cancelAccount();
        } else {
            // Only the left action is wired to cancelAccount; the other action does not start
            // cancellation.
            CommonDialog.newInstance()
                    .setTitle("温馨提示")
                    .setContentGravity(Gravity.LEFT)
                    .setContent(getString(R.string.cancel_lation_tips))
                    .setLeftAction("继续注销")
                    .setCommonAction("我再想想")
                    .setLeftActionListener(dialog -> cancelAccount())
                    .show(this);
        }
    }

    private void cancelAccount(){
        Map<String,Object> params = new HashMap<>();
        params.put("accountId",AccountUtils.getAccountId());
        DataServe.getInstance().cancelAccount(params,new HttpCallback<ResponseData<CancelAccountModel>>(true) {
            @Override
            public void onSuccess(ResponseData<CancelAccountModel> response) {
                // The flag is written only on a non-null result, so after a failed request the
                // next attempt asks for confirmation again.
                if (response.getResult()!=null){
                    SPUtils.getInstance().put("key_cancel_account_"+AccountUtils.getMobile(),true);
                    CancelAccountAct.jump(response.getResult());
                }
            }
        });
    }
}
