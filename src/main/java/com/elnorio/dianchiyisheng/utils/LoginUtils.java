/*
 * Drives login and logout: it checks the stored account, opens the one-key login SDK's auth page
 * with a custom theme, and trades the token the SDK returns for an app token via
 * DataServe.quickLogin. On the one-key path, every failure except one status code sends the user
 * to LoginActivity and closes the SDK page. Login success and logout are posted on EventBus only
 * after AccountUtils has saved or cleared the account, so listeners see the new state.
 */
package com.elnorio.dianchiyisheng.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.activity.LoginActivity;
import com.elnorio.dianchiyisheng.dailog.CommonDialog;
import com.elnorio.dianchiyisheng.dailog.PrivacyDialog;
import com.elnorio.dianchiyisheng.libs.base.EventCode;
import com.elnorio.dianchiyisheng.libs.base.EventData;
import com.elnorio.dianchiyisheng.libs.http.Response.ResponseData;
import com.elnorio.dianchiyisheng.libs.http.business.HttpCallback;
import com.elnorio.dianchiyisheng.net.DataServe;
import com.elnorio.dianchiyisheng.net.model.LoginModel;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LoginUtils {


    /**
     * 判断是否登录
     *
     * @return
     */
    public static boolean isLogin() {
        return AccountUtils.isLogin();
    }

    /**
     * 检查登录状态
     * 如未登录跳转到登录界面
     *
     * @param context
     * @return
     */
    public static boolean checkLogin(Context context) {
        // When logged out this also opens the login flow, so callers only need to stop when it
        // returns false.
        if (!isLogin()) {
            startLogin(context);
            return false;
        }
        return true;
    }


    public static void startLogin(Context context) {
        // Theme for the SDK's auth page; it is applied with setAuthThemeConfig before
        // openLoginAuth is called below.
        ShanYanUIConfig.Builder builder = new ShanYanUIConfig.Builder();
        builder.setNavText("");
        builder.setLogoImgPath(ResourceUtils.getDrawable(R.mipmap.ic_launcher));
        builder.setLogoWidth(90);
        builder.setLogoHeight(90);
        builder.setLogoOffsetY(30);

        builder.setNumberColor(Color.parseColor("#333333"));
        builder.setNumberSize(22);
        builder.setNumberBold(true);

        builder.setNumFieldOffsetY(140);

        builder.setLogBtnText("本机号码一键安全登录");
        builder.setSloganHidden(true);

        builder.setLogBtnImgPath(ResourceUtils.getDrawable(R.drawable.btn_one_key_login));
        //登录按钮高度
        builder.setLogBtnHeight(44);
        builder.setLogBtnWidth(270);
        builder.setLogBtnOffsetY(200);

        builder.setAppPrivacyOne("用户协议", PrivacyDialog.agreementUrl());
        builder.setAppPrivacyTwo("隐私协议", "file:///android_asset/privacy_sy.html");
        // The agreement box starts unchecked; the checked and unchecked images set below draw its
        // two states.
        builder.setPrivacyState(false);
        builder.setUncheckedImgPath(context.getResources().getDrawable(
                R.drawable.sy_uncheck));
        builder.setCheckedImgPath(context.getResources().getDrawable(R.drawable.sy_check));
        builder.setCheckBoxHidden(false);

        builder.setOperatorPrivacyAtLast(false);
        builder.setPrivacyGravityHorizontalCenter(true);
        builder.setPrivacyTextSize(12);
        builder.setPrivacyNameUnderline(false);
        builder.setPrivacyText("同意",
                "授权\n" + "登录注册代表您已同意", "&", "", "");

        // Custom row with a link for logging in with another number; tapping it opens
        // LoginActivity and then closes the SDK page, so only the app's own login screen is left.
        LinearLayout customView = new LinearLayout(context);
        customView.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView otherLogin = new TextView(context);
        otherLogin.setText("其他手机号登录");
        otherLogin.setTextSize(14);
        otherLogin.setTextColor(Color.parseColor("#5C5C5C"));
        otherLogin.setOnClickListener(v -> {
            LoginActivity.jump();
            OneKeyLoginManager.getInstance().finishAuthActivity();
        });
        customView.addView(otherLogin);
        builder.setRelativeCustomView(customView, false, 0, 20, 0, 0, null);
        OneKeyLoginManager.getInstance().setAuthThemeConfig(builder.build(), null);
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                // The code treats 1000 as the page having opened; any other code hands over to the
                // normal login screen.
                if (code == 1000) {
                    Log.e("ZZZ", "OneKeyLoginManager getOpenLoginAuthStatus success");
                } else {
                    Log.e("ZZZ", "OneKeyLoginManager getOpenLoginAuthStatus fail: " + result);
                    LoginActivity.jump();
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                if (code == 1000) {
                    Log.e("ZZZ", "OneKeyLoginManager getOneKeyLoginStatus success");
                    try {
                        // On success the result is JSON carrying a token; a parse error or a
                        // missing token falls back to LoginActivity just as a failed status does.
                        JSONObject jsonObject = new JSONObject(result);
                        oneKeyLoginVerify(jsonObject.getString("token"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        LoginActivity.jump();
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                    }
                } else {
                    Log.e("ZZZ", "OneKeyLoginManager getOneKeyLoginStatus fail: " + result);
                    // Code 1011 is the one failure that neither opens LoginActivity nor closes the
                    // SDK page.
                    if (code != 1011) {
                        LoginActivity.jump();
                        OneKeyLoginManager.getInstance().finishAuthActivity();
                    }
                }
            }
        });
    }

    /**
     * Sends the SDK token plus any invite code saved in SPUtils to the server; the returned token
     * and account id are what make the user logged in.
     */
    private static void oneKeyLoginVerify(String token) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("inviteCode", SPUtils.getInstance().getString(SPConstants.KEY_SHARE_INVITE_CODE));
        DataServe.getInstance().quickLogin(params, new HttpCallback<ResponseData<LoginModel>>(true) {
            @Override
            public void onSuccess(ResponseData<LoginModel> data) {
                Log.e("asd", "onSuccess");
                // A null result shows the server's error message and stops the loading indicator,
                // but the SDK page stays open for another try. On success the account is saved
                // before the event is posted, so listeners that read AccountUtils already see the
                // logged-in state.
                if (data.getResult() != null) {
                    AccountUtils.saveToken(data.getResult().getToken());
                    AccountUtils.saveAccountId(data.getResult().getAccountId());
                    EventBus.getDefault().post(new EventData<>(EventCode.CODE_LOGON_SUCCESS));
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                } else {
                    ToastUtils.showShort(data.getErrorMsg());
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                }
            }

            @Override
            public void onFail(Exception e) {
                // On failure the base handling runs first, then the message is shown and loading
                // stopped, with the SDK page left open.
                super.onFail(e);
                Log.e("asd", "onFail: "+ e.getMessage());
                ToastUtils.showShort(e.getMessage());
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
            }
        });
    }


    public static void logout(Context context) {
        // The logout request is only sent after the user taps the confirm action; the cancel
        // action sends nothing.
        CommonDialog.newInstance().setContent("是否确认退出登录？")
                .setLeftAction("取消")
                .setCommonAction("退出")
                .setCommonActionListener(new CommonDialog.ActionListener() {
                    @Override
                    public void onClick(CommonDialog dialog) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("accountId", AccountUtils.getAccountId());
                        DataServe.getInstance().logout(params, new HttpCallback<ResponseData<Boolean>>() {
                            @Override
                            public void onSuccess(ResponseData<Boolean> data) {
                                // Local account data is cleared only when the result is exactly
                                // Boolean.TRUE; false, null or a failed call leave the user logged
                                // in.
                                if (Boolean.TRUE.equals(data.getResult())) {
                                    AccountUtils.clearAll();
                                    EventBus.getDefault().post(new EventData<>(EventCode.CODE_LOGOUT));
                                }
                            }
                        });
                    }
                }).show(context);
    }
}
