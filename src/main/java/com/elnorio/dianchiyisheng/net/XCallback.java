/*
 * Reduces Retrofit callbacks to onLoadSuccess or onLoadError, judged from the XResult body and its
 * success flag and error code. Transport failures pass on their message.
 */
package com.elnorio.dianchiyisheng.net;

import android.util.Log;

import com.elnorio.dianchiyisheng.activity.LoginActivity;
import com.elnorio.dianchiyisheng.model.XResult;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class XCallback<T extends XResult> implements Callback<T> {
    private static final String TAG = XCallback.class.getSimpleName();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            XResult base = response.body();
            if (base == null) {
                onLoadError("服务器异常");
                return;
            }
            if (base.isSuccess()) {
                onLoadSuccess(call, (T) base);
            } else {
                // Codes are matched by substring. Any code containing 9990 requests a new account
                // id, and any containing 9991 clears account data and opens login, each after
                // onLoadError has run.
                if (base.errorCode != null && base.errorCode.contains("9990")) {
                    //账号过期
                    onLoadError("account is expired...");
                    UserUtils.resetAccount();
                } else if (base.errorCode != null && base.errorCode.contains("9991")) {
                    //token过期
                    onLoadError("token is expired...");
                    UserUtils.outLogin();
                    LoginActivity.jump();
                } else {
                    Gson gson = new Gson();
                    Log.e(TAG, "onResponse: " + gson.toJson(base));
                    onLoadError(base.errorMsg);
                }
            }
        } catch (Exception e) {
            Log.e("asd", "onResponse: " + e.getMessage());
            onLoadError("服务器异常");
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onLoadError(t.getMessage());
    }

    public abstract void onLoadError(String msg);

    public abstract void onLoadSuccess(Call<T> call, T response);
}
