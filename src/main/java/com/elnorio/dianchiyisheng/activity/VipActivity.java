/*
 * Shows the user's membership state and sells one permanent membership through Alipay or WeChat
 * Pay. At start it loads the product list and keeps the FOREVER product, whose prices fill the
 * screen. Tapping the buy button loads the available pay channels and lets the user pick one in
 * PayMethodDialog. It then creates an order, submits it to get pay info for that platform, and
 * hands that info to the matching SDK. Success from either SDK leads to queryOrder, which asks the
 * server for the order state and, on SUCCESS, stores IS_VIP, posts PaySuccessBean and redraws the
 * view. The chosen channel and the order id pass between these asynchronous steps through fields
 * and SharedPreferences, so each step relies on the callback before it having run.
 */
package com.elnorio.dianchiyisheng.activity;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.elnorio.dianchiyisheng.R;
import com.elnorio.dianchiyisheng.dailog.PayMethodDialog;
import com.elnorio.dianchiyisheng.libs.base.BaseActivity;
import com.elnorio.dianchiyisheng.libs.base.EventCode;
import com.elnorio.dianchiyisheng.libs.base.EventData;
import com.elnorio.dianchiyisheng.libs.util.Glide.GlideUtils;
import com.elnorio.dianchiyisheng.model.EventBean;
import com.elnorio.dianchiyisheng.model.PayChannelBean;
import com.elnorio.dianchiyisheng.model.PayResult;
import com.elnorio.dianchiyisheng.model.ProductListBean;
import com.elnorio.dianchiyisheng.model.QueryBean;
import com.elnorio.dianchiyisheng.model.SubmitBean;
import com.elnorio.dianchiyisheng.model.XResult;
import com.elnorio.dianchiyisheng.net.ApiHelper;
import com.elnorio.dianchiyisheng.net.ApiManager;
import com.elnorio.dianchiyisheng.net.AuthApi;
import com.elnorio.dianchiyisheng.net.XCallback;
import com.elnorio.dianchiyisheng.utils.AccountUtils;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class VipActivity extends BaseActivity {
    @Override
    protected int bindLayout() {
        return R.layout.activity_vip;
    }

    private TextView tvOldPrice, tvPrice, mTvOpen, mTvName, mTvTime;
    private ImageView imgUSer;
    /**
     * The FOREVER product from the last product list; null until getProductList succeeds, which
     * the buy button checks before any payment starts.
     */
    private ProductListBean vipProductBean;
    /**
     * mPayChannel is set by the dialog callback and read when submitOrder's response arrives to
     * choose the SDK; mOrderId keeps the id returned by createOrder.
     */
    private String mPayChannel, mOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard stops a second registration, which EventBus rejects; registration is needed so
        // onEvent(WxPayBean) receives WeChat results posted from elsewhere.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleBarShow(false);
    }

    @Override
    protected void bindView() {
        tvOldPrice = findViewById(R.id.tv_old_price);
        tvPrice = findViewById(R.id.tv_price);
        mTvOpen = findViewById(R.id.tv_open);
        mTvName = findViewById(R.id.tv_user_name);
        mTvTime = findViewById(R.id.tv_time);
        imgUSer = findViewById(R.id.img_user);

        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        // Buying needs both a loaded product and a logged-in account; without an account id the
        // user is only sent to login.
        mTvOpen.setOnClickListener(v -> {
            if (vipProductBean == null) {
                Toast.makeText(VipActivity.this, "未获取到会员信息", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!TextUtils.isEmpty(AccountUtils.getAccountId())) {
                getPayChannel();
            } else {
                LoginActivity.jump();
            }
        });

    }

    @Override
    protected void initData() {
        // setView runs at once from locally stored account data without waiting for the product
        // request, so the prices appear later, when getProductList's callback fills them.
        getProductList();
        setView();
    }

    /**
     * Rebuilds the header and buy button from stored state. It is called again after account info
     * arrives and after a confirmed payment, so both branches set every view they touch, including
     * clickability.
     */
    private void setView() {
        GlideUtils.displayCircle(VipActivity.this, AccountUtils.getHeadImg(), imgUSer, R.drawable.ic_user_avatar);
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // IS_VIP is the only membership flag read here; queryOrder writes it on a confirmed
        // SUCCESS.
        if (SPUtils.getInstance().getBoolean("IS_VIP", false)) {
            mTvOpen.setBackgroundResource(R.drawable.shape_vip_buy_false);
            mTvOpen.setClickable(false);
            mTvOpen.setText("您已开通永久会员");
            mTvTime.setText("永久会员");
            mTvName.setText("" + AccountUtils.getNickname());
        } else {
            if (TextUtils.isEmpty(AccountUtils.getAccountId())) {
                mTvName.setText("点击登录");
            } else {
                mTvName.setText("" + AccountUtils.getNickname());
            }
            mTvTime.setText("您还没有开通会员，开通后福利多多");
            mTvOpen.setBackgroundResource(R.drawable.shape_vip_buy_true);
            mTvOpen.setClickable(true);
            mTvOpen.setText("立即开通免广告");

        }
        // The name only acts as a login link while no account id is stored; for a logged-in user
        // the tap does nothing.
        mTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(AccountUtils.getAccountId())) {
                    LoginActivity.jump();
                }
            }
        });
    }

    /**
     * Posts the base parameters and scans every returned product. If several have type FOREVER the
     * last one wins; if none match, vipProductBean stays null and the buy button only shows a
     * toast.
     */
    private void getProductList() {
        JsonObject jsonObject = ApiHelper.baseParams();
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        ApiManager.getInstance().create(AuthApi.class)
                .getProduct(requestBody)
                .enqueue(new XCallback<XResult>() {
                    @Override
                    public void onLoadSuccess(Call<XResult> call, XResult t) {
                        Type type = new TypeToken<ArrayList<ProductListBean>>() {
                        }.getType();
                        Log.e("asd", "onLoadSuccess: " + t.result);

                        List<ProductListBean> productListBeans = t.converList(type);
                        for (int i = 0; i < productListBeans.size(); i++) {
                            ProductListBean productListBean = productListBeans.get(i);
                            if ("FOREVER".equals(productListBean.getType())) {
                                vipProductBean = productListBean;
                                tvOldPrice.setText("￥" + vipProductBean.getPrice());
                                tvPrice.setText("￥" + vipProductBean.getDiscountPrice());
                            }
                        }

                    }

                    @Override
                    public void onLoadError(String err) {
                        Log.e("asd", "onLoadError: " + err);
                    }
                });
    }

    /**
     * Fetches the pay channels allowed for this app and shows PayMethodDialog with them; an empty
     * list shows a toast instead of the dialog.
     */
    private void getPayChannel() {
        JsonObject jsonObject = ApiHelper.baseParams();
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        ApiManager.getInstance().create(AuthApi.class)
                .payType(requestBody)
                .enqueue(new XCallback<XResult>() {
                    @Override
                    public void onLoadSuccess(Call<XResult> call, XResult t) {
                        Type type = new TypeToken<ArrayList<PayChannelBean>>() {
                        }.getType();
                        List<PayChannelBean> payChannelList = t.converList(type);
                        if (payChannelList.size() > 0) {
                            // The openType passed to the dialog follows from the list: a single
                            // ALIPAY channel gives 0, a single other channel gives 1, two channels
                            // give 3, and more than two keep 0. For example, a list holding only
                            // WECHAT_PAY yields 1.
                            int openType = 0;
                            if (payChannelList.size() == 1) {
                                if (!payChannelList.get(0).getType().equals("ALIPAY")) {
                                    openType = 1;
                                }
                            } else if (payChannelList.size() == 2) {
                                openType = 3;
                            }
                            // The dialog shows the discount price. Its callback stores the chosen
                            // channel before createOrder, because submitOrder's response later
                            // reads mPayChannel.
                            PayMethodDialog payMethodDialog = new PayMethodDialog(VipActivity.this, openType, vipProductBean.getDiscountPrice() + "", chanel -> {
                                mPayChannel = chanel;
                                createOrder();
                            });
                            payMethodDialog.show();

                        } else {
                            Toast.makeText(VipActivity.this, "暂无支付方式！", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onLoadError(String err) {
                    }
                });
    }

    /**
     * Creates a server order for the FOREVER product under the current account; the response's
     * result string is the order id, which is kept and passed straight to submitOrder.
     */
    private void createOrder() {
        JsonObject jsonObject = ApiHelper.baseParams();
        jsonObject.addProperty("accountId", AccountUtils.getAccountId() + "");
        jsonObject.addProperty("productId", vipProductBean.getProductId());
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        ApiManager.getInstance().create(AuthApi.class)
                .creadOrder(requestBody)
                .enqueue(new XCallback<XResult>() {
                    @Override
                    public void onLoadSuccess(Call<XResult> call, XResult t) {
                        mOrderId = t.result;
                        submitOrder(t.result);
                    }

                    @Override
                    public void onLoadError(String err) {
                        hideLoading();
                    }
                });
    }

    /**
     * Submits the order with the chosen channel. Unlike the other requests, the body is a new
     * JsonObject, not ApiHelper.baseParams, with a fixed appName.
     */
    private void submitOrder(String orderId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("accountId", AccountUtils.getAccountId() + "");
        jsonObject.addProperty("appName", "DIANCHIYISHENGI_ELNORIO");
        jsonObject.addProperty("orderId", orderId);
        jsonObject.addProperty("payChannel", mPayChannel + "");
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        ApiManager.getInstance().create(AuthApi.class)
                .submitOrder(requestBody)
                .enqueue(new XCallback<XResult>() {
                    @Override
                    public void onLoadSuccess(Call<XResult> call, XResult t) {
                        SubmitBean submitBean = t.convertObj(SubmitBean.class);
                        // The order id is saved in SharedPreferences because queryOrder reads it
                        // from there, also when the WeChat result arrives later through the event
                        // bus.
                        SPUtils.getInstance().put("ORDER_ID", orderId);
                        // The same payInfo string goes unchanged to Alipay's payV2 but is parsed
                        // as JSON by wxpay.
                        if (mPayChannel.equals("ALIPAY")) {
                            alipay(submitBean.getPayInfo());
                        } else if (mPayChannel.equals("WECHAT_PAY")) {
                            wxpay(submitBean.getPayInfo());
                        } else {
                            Toast.makeText(VipActivity.this, "未知类型！", Toast.LENGTH_SHORT).show();
                        }
                        hideLoading();
                    }

                    @Override
                    public void onLoadError(String err) {
                        Toast.makeText(VipActivity.this, err, Toast.LENGTH_SHORT).show();
                        hideLoading();
                    }
                });

    }

    /**
     * Counts queryOrder attempts while the order is neither SUCCESS nor FAIL; compared with 3
     * below.
     */
    private int querynum = 1;

    /**
     * Reads a message with what 1 whose obj is an Alipay result map; status 9000 leads to
     * queryOrder, any other status to a failure toast.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    queryOrder();
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    Toast.makeText(VipActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Asks the server for the state of the order id saved in SharedPreferences. SUCCESS marks the
     * user VIP and refreshes the screen, and FAIL shows a failure. Any other code retries at once,
     * up to three requests in all: querynum starts at 1, so the calls that see 1 and 2 retry, and
     * the call that sees 3 reports failure.
     */
    private void queryOrder() {
        JsonObject jsonObject = ApiHelper.baseParams();
        jsonObject.addProperty("accountId", AccountUtils.getAccountId() + "");
        jsonObject.addProperty("orderId", SPUtils.getInstance().getString("ORDER_ID") + "");
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        ApiManager.getInstance().create(AuthApi.class)
                .queryOrder(requestBody)
                .enqueue(new XCallback<XResult>() {
                    @Override
                    public void onLoadSuccess(Call<XResult> call, XResult t) {
                        // Only a successful response is examined; otherwise nothing is shown.
                        if (t.success) {
                            QueryBean queryBean = t.convertObj(QueryBean.class);
                            if ("SUCCESS".equals(queryBean.getResultCode())) {
                                SPUtils.getInstance().put("IS_VIP", true);
                                Toast.makeText(VipActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                // PaySuccessBean lets other EventBus subscribers react to the new
                                // membership.
                                EventBus.getDefault().post(new EventBean.PaySuccessBean());
                                setView();
                            } else {
                                if ("FAIL".equals(queryBean.getResultCode())) {
                                    //支付失败
                                    Toast.makeText(VipActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (querynum >= 3) {
                                        Toast.makeText(VipActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    querynum++;
                                    queryOrder();
                                }

                            }
                        }

                    }

                    @Override
                    public void onLoadError(String err) {
                    }
                });

    }

    /**
     * Created on the main thread during construction, so it uses the main Looper. The Alipay
     * worker thread posts to it so that queryOrder starts from the UI thread.
     */
    private Handler myhandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            queryOrder();
        }
    };

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread; the true argument asks
     * the SDK to show its loading screen.
     */
    private void alipay(String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(VipActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payInfo, true);
                PayResult payResult = new PayResult(result);
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                Log.e("asd", "alipay: " + resultInfo + "::" + resultStatus + "::" + payResult);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Waits 1000 ms, then myhandler calls queryOrder on the main thread.
                    myhandler.sendEmptyMessageDelayed(0, 1 * 1000);
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    runOnUiThread(() -> Toast.makeText(VipActivity.this, "支付失败", Toast.LENGTH_SHORT).show());
                }
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Builds a WeChat PayReq from the JSON pay info and sends it; the outcome is not returned here
     * but arrives later as a WxPayBean event. A missing key or bad JSON throws JSONException,
     * which is only logged, so no payment starts and the user sees no message.
     */
    private void wxpay(String info) {
        try {
            JSONObject obj = new JSONObject(info);
            final IWXAPI msgApi = WXAPIFactory.createWXAPI(VipActivity.this, obj.getString("appid"));
            PayReq request = new PayReq();
            request.appId = obj.getString("appid");
            request.partnerId = obj.getString("partnerid");
            request.prepayId = obj.getString("prepayid");
            request.nonceStr = obj.getString("noncestr");
            request.timeStamp = obj.getString("timestamp");
            request.packageValue = obj.getString("packageValue");
            request.sign = obj.getString("sign");
            msgApi.sendReq(request);
        } catch (JSONException e) {
            Log.e("asd", "wxpay: " + e.getLocalizedMessage());
        }

    }

    /**
     * Handles the WeChat payment event on the main thread by asking the server for the order
     * state, the same check used after Alipay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean.WxPayBean wxPayBean) {
        queryOrder();
    }

    /**
     * Login success only triggers ApiHelper.getAccountInfo; the view is rebuilt on
     * CODE_ACCOUNT_SUCCESS, so it shows the account data fetched after login.
     */
    @Override
    public <T> void onEvent(EventData<T> event) {
        super.onEvent(event);
        int type = event.getCode();
        switch (type) {
            case EventCode.CODE_LOGON_SUCCESS:
                ApiHelper.getAccountInfo();
                break;
            case EventCode.CODE_ACCOUNT_SUCCESS:
                setView();
                break;
        }
    }

}
