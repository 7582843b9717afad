/*
 * Account helpers: outLogin wipes stored account data, and resetAccount posts the base parameters
 * plus the stored token and saves the returned result as the new account id.
 */
package com.elnorio.dianchiyisheng.net;

import android.util.Log;

import com.elnorio.dianchiyisheng.model.XResult;
import com.elnorio.dianchiyisheng.utils.AccountUtils;
import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class UserUtils {


    public static void outLogin() {
        AccountUtils.clearAll();
    }

    public static void resetAccount() {
        JsonObject param = ApiHelper.baseParams();
        // Concatenating with an empty string sends the text null when no token is stored, rather
        // than failing.
        param.addProperty("token", "" + AccountUtils.getToken());
        Log.e("asd", "resetAccount");
        ApiManager.getInstance().create(AuthApi.class).resetAccount(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString())).enqueue(new XCallback<XResult>() {
            @Override
            public void onLoadSuccess(Call<XResult> call, XResult response) {
                if (response.success) {
                    AccountUtils.saveAccountId(response.result);
                }
            }

            @Override
            public void onLoadError(String message) {
                // Failures are only logged, and the stored account id is left unchanged.
                Log.e("asd", "onLoadError: " + message);
            }
        });
    }
}
