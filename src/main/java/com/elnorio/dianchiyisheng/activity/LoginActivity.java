/*
 * Logs in with a mobile number and an SMS verification code. One text watcher keeps the login
 * button enabled only while the mobile has 11 characters and the code has 6. The click handler
 * repeats those checks and also requires the agreement checkbox before calling login. Sending a
 * code starts a 60-second countdown on the send button, driven by a Timer whose ticks run on the
 * UI thread; onDestroy cancels it. A successful login stores the token and account id, posts a
 * login event on EventBus and closes the screen.
 */
package com.elnorio.dianchiyisheng.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.dailog.PrivacyDialog;
import com.elnorio.dianchiyisheng.libs.base.BaseActivity;
import com.elnorio.dianchiyisheng.libs.base.EventCode;
import com.elnorio.dianchiyisheng.libs.base.EventData;
import com.elnorio.dianchiyisheng.libs.http.Response.ResponseData;
import com.elnorio.dianchiyisheng.libs.http.business.HttpCallback;
import com.elnorio.dianchiyisheng.net.DataServe;
import com.elnorio.dianchiyisheng.net.model.LoginModel;
import com.elnorio.dianchiyisheng.utils.AccountUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity {

    /**
     * Opens this screen through its router path.
     */
    public static void jump() {
        ARouter.getInstance().build("/app/activity/login")
                .navigation();
    }

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.btn_send_msg)
    Button btnSendMsg;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_agreement1)
    TextView tvAgreement1;
    @BindView(R.id.tv_agreement2)
    TextView tvAgreement2;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.checkbox)
    CheckBox checkBox;

    /**
     * Seconds left in the resend countdown; it is read and decremented only inside the timer's
     * UI-thread runnable.
     */
    private int second;
    /**
     * Non-null while a countdown runs and set to null when it ends.
     */
    private Timer timer;

    @Override
    protected int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void bindView() {
        setTitleBar("登录/注册");

        // One watcher serves both fields, so each edit in either field re-checks both lengths.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only lengths are compared here.
                if (etMobile.getText().length()==11 && etVerifyCode.getText().length()==6){
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
            }
        };

        etMobile.addTextChangedListener(watcher);
        etVerifyCode.addTextChangedListener(watcher);
    }

    @Override
    protected void initData() {
        // Tapping the agreement text toggles the checkbox as well.
        tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setChecked(!checkBox.isChecked());
            }
        });
    }

    @OnClick({R.id.btn_send_msg, R.id.tv_agreement1, R.id.tv_agreement2, R.id.btn_login})
    public void onViewClicked(View view) {
        // Both texts are read up front on every click, including the agreement links that don't
        // use them.
        String mobile = etMobile.getText().toString();
        String verifyCode = etVerifyCode.getText().toString();
        switch (view.getId()) {
            case R.id.tv_agreement1:
                ComWebViewActivity.jump(PrivacyDialog.agreementUrl());
                break;
            case R.id.tv_agreement2:
                // The second agreement is a local asset page; the first agreement's address comes
                // from PrivacyDialog.
                ComWebViewActivity.jump("file:///android_asset/privacy.html");
                break;
            case R.id.btn_send_msg:
                if (mobile.length() != 11) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                sendMsg(mobile);
                break;
            case R.id.btn_login:
                // The checks run in order: mobile length, empty code, code length, then the
                // agreement checkbox. Only the first one that fails shows its message.
                if (mobile.length() != 11) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                if (verifyCode.length() == 0) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                if (verifyCode.length() != 6) {
                    ToastUtils.showShort("请输入正确的验证码");
                    return;
                }
                if (!checkBox.isChecked()) {
                    ToastUtils.showShort("请先勾选隐私协议与用户协议");
                    return;
                }
                login(mobile, verifyCode);

                break;
        }
    }


    private void sendMsg(String mobile) {
        Map<String, Object> map = new HashMap<>();
        map.put("appName", "DIANCHIYISHENGI_ELNORIO");
        map.put("mobile", mobile);
        map.put("no_common_params", true);

        DataServe.getInstance().sendVerifyCode(map, new HttpCallback<ResponseData<Boolean>>(true) {
            @Override
            public void onSuccess(ResponseData<Boolean> response) {
                // Boolean.TRUE.equals also treats a null result as a failure, so the error message
                // is shown instead.
                if (Boolean.TRUE.equals(response.getResult())) {
                    ToastUtils.showShort("短信发送成功！");
                    // The countdown starts only after the server confirms the send, so a failed
                    // send leaves the button usable.
                    startTimer();
                } else {
                    ToastUtils.showShort(response.getErrorMsg());
                }
            }
        });
    }

    private void login(String mobile, String verifyCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("verifyCode", verifyCode);
        // The stored invite code is sent along with the login.
        map.put("inviteCode",SPUtils.getInstance().getString("key_share_invite_code"));

        DataServe.getInstance().login(map, new HttpCallback<ResponseData<LoginModel>>(true) {
            @Override
            public void onSuccess(ResponseData<LoginModel> data) {
                if (data.getResult() != null) {
                    // Saved before the event is posted, so a subscriber that reads AccountUtils on
                    // the event finds the new values.
                    AccountUtils.saveToken(data.getResult().getToken());
                    AccountUtils.saveAccountId(data.getResult().getAccountId());
                    EventBus.getDefault().post(new EventData<>(EventCode.CODE_LOGON_SUCCESS));
                    finish();
                } else {
                    ToastUtils.showShort("登录失败：" + data.getErrorMsg());
                }
            }
        });
    }

    private void startTimer() {
        second = 60;
        timer = new Timer();
        // TimerTask runs on the Timer's own thread, so the counter and the button updates are
        // moved onto the UI thread.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(() -> {
                    // Ticks at 0 s, 1 s and so on show 60s down to 1s. The tick at 60 s finds 0,
                    // restores the label, re-enables the button and stops the timer.
                    if (second == 0) {
                        btnSendMsg.setText("获取验证码");
                        btnSendMsg.setEnabled(true);
                        timer.cancel();
                        timer = null;
                    } else {
                        btnSendMsg.setText("再次发送" + second + "s");
                        btnSendMsg.setEnabled(false);
                        second--;
                    }

                });
            }
        };


        // The first tick fires at once, then one every 1000 ms.
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks of a running countdown. timer is null when no countdown is running.
        if (timer != null) {
            timer.cancel();
        }
    }
}
