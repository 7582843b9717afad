/*
 * Gathers the app's server calls in one shared instance. Each method builds an HttpRequest, adds
 * the caller's parameter map where there is one, sets an endpoint path and enqueues the request
 * with the caller's typed callback. All calls but one are POSTs to paths. getAdList instead sends
 * a GET to a full external address and turns the raw string reply into an AdResponseModel itself.
 * No state is held beyond the single instance.
 */
package com.elnorio.dianchiyisheng.net;

import com.blankj.utilcode.util.GsonUtils;
import com.elnorio.dianchiyisheng.libs.http.Interfaces.IHttpCallback;
import com.elnorio.dianchiyisheng.libs.http.Request.HttpRequest;
import com.elnorio.dianchiyisheng.libs.http.Response.ResponseData;
import com.elnorio.dianchiyisheng.libs.http.business.HttpCallback;
import com.elnorio.dianchiyisheng.model.AdResponseModel;
import com.elnorio.dianchiyisheng.net.model.AccountModel;
import com.elnorio.dianchiyisheng.net.model.CancelAccountModel;
import com.elnorio.dianchiyisheng.net.model.LoginModel;
import com.elnorio.dianchiyisheng.net.model.VersionInfoModel;

import java.util.Map;

/**
 * 数据提供者
 */

public class DataServe {
    /**
     * Returns the single instance, which the JVM creates when Holder is first loaded. That load
     * happens on the first call here, and class initialization runs once even under concurrent
     * calls.
     */
    public static DataServe getInstance(){
        return Holder.instance;
    }
    private static final class Holder {
        public static DataServe instance = new DataServe();
    }

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private DataServe(){}

    /**
     * 基础
     */
    public void getCommonBase(HttpCallback<ResponseData<VersionInfoModel>> callback){
        // Takes no parameter map, unlike the account calls below.
        HttpRequest.post().url("/standard/common/base")
                .enqueue(callback);
    }

    /**
     * 全局通知
     */
    public void getPushConfig(HttpCallback<ResponseData<String>> callback){
        HttpRequest.post().url("/standard/common/getPushConfig")
                .enqueue(callback);
    }
    /**
     * 一键登录
     */
    public void quickLogin(Map<String,Object> map, HttpCallback<ResponseData<LoginModel>> callback){
        // The map's entries become the request parameters, and this method does not check which
        // keys are present.
        HttpRequest.post()
                .addParams(map)
                .url("/standard/account/quickLogin")
                .enqueue(callback);
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode(Map<String,Object> map, HttpCallback<ResponseData<Boolean>> callback){
        HttpRequest.post()
                .addParams(map)
                .url("/standard/account/sendVerifyCode")
                .enqueue(callback);
    }

    /**
     * 登录
     */
    public void login(Map<String,Object> map, HttpCallback<ResponseData<LoginModel>> callback){
        HttpRequest.post().
                addParams(map)
                .url("/standard/account/login")
                .enqueue(callback);
    }
    /**
     *登出
     */
    public void  logout(Map<String,Object> map, HttpCallback<ResponseData<Boolean>> callback){
        HttpRequest.post().
                addParams(map)
                .url("/standard/account/logout")
                .enqueue(callback);
    }
    /**
     *生成账号id
     */
    public void getNewAccountId(Map<String,Object> map, HttpCallback<ResponseData<String>> callback){
        HttpRequest.post()
                .addParams(map)
                .url("/standard/account/getNewAccountId")
                .enqueue(callback);

    }
    /**
     * Works like the calls around it: the map goes out as parameters and the reply reaches the
     * callback typed as account data.
     */
    public void getAccountInfo(Map<String,Object> map, HttpCallback<ResponseData<AccountModel>> callback){
        HttpRequest.post()
                .addParams(map)
                .url("/standard/account/getAccountInfo")
                .enqueue(callback);
    }

    /**
     * 注销账号
     */
    public void cancelAccount(Map<String,Object> map, HttpCallback<ResponseData<CancelAccountModel>> callback){
        HttpRequest.post()
                .addParams(map)
                .url("/standard/account/cancelAccount")
                .enqueue(callback);
    }

    /**
     * 反馈
     */
    public void addFeedback(Map<String,Object> map, HttpCallback<ResponseData<Boolean>> callback){
        HttpRequest.post()
                .addParams(map)
                .url("/standard/common/addFeedback")
                .enqueue(callback);
    }

    /**
     * 心跳监控,广告打开心跳
     */
    public void thirdMonitor(Map<String, Object> map, HttpCallback<ResponseData<Boolean>> callback){
        HttpRequest.post()
                .addParams(map)
                .url("/standard/third/monitor")
                .enqueue(callback);
    }

    /**
     * 广告触发
     */
    public void thirdStay(Map<String, Object> map, HttpCallback<ResponseData<Boolean>> callback){
        HttpRequest.post()
                .addParams(map)
                .url("/standard/third/stay")
                .enqueue(callback);
    }
    /**
     * Unlike the other calls, the callback is not enqueued directly. An adapter IHttpCallback
     * receives the raw string and forwards the results to it, and the count goes out as the count
     * parameter.
     */
    public void getAdList(long listCount, final HttpCallback<AdResponseModel> callback){
        HttpRequest.get()
                .addParam("count",listCount)
                .url("http://y33.10kanshu.com/service/mapi/getInfoNewListData")
                .enqueue(new IHttpCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onResponse(String response) {
                        // Parses the whole reply string before the null check on the callback, so
                        // parsing runs even when nothing will receive the result.
                        AdResponseModel adResponseModel = GsonUtils.fromJson(response,  AdResponseModel.class);
                        // A null callback is allowed, and success, fail and finish are then
                        // dropped.
                        if(callback!=null){
                            callback.onSuccess(adResponseModel);
                        }
                    }

                    // Start is not passed on; fail and finish are.
                    @Override
                    public void onFail(Exception e) {
                        if(callback!=null){
                            callback.onFail(e);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if(callback!=null){
                            callback.onFinish();
                        }
                    }
                });
    }

}
