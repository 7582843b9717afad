/*
 * Fetches the account for the stored account id and stores the reply. A JSON body is built from
 * the HTTP client's common fields plus the account id, then sent asynchronously through the
 * AuthApi proxy. On success the reply becomes an AccountModel, which is saved before the success
 * event goes out.
 */
package com.elnorio.dianchiyisheng.net;

import com.elnorio.dianchiyisheng.libs.base.EventCode;
import com.elnorio.dianchiyisheng.libs.base.EventData;
import com.elnorio.dianchiyisheng.libs.http.OkHttpUtils;
import com.elnorio.dianchiyisheng.net.model.AccountModel;
import com.elnorio.dianchiyisheng.utils.AccountUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.elnorio.dianchiyisheng.model.XResult;

import org.greenrobot.eventbus.EventBus;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

public class ApiHelper {
    /**************************SP*************************/
    public static final String NEXT_PERMISSIONS_TIME = "NEXT_PERMISSIONS_TIME";//下次获取权限时间

    /**
     * The common request fields, the same that OkHttpUtils adds to every request.
     */
    public static JsonObject baseParams() {
        // Gson builds a new tree from the common map, so callers can add fields without changing
        // that map.
        return new Gson().toJsonTree(OkHttpUtils.get().getCommonMap()).getAsJsonObject();
    }

    /**
     * Fetches the account, saves it and posts CODE_ACCOUNT_SUCCESS.
     */
    public static void getAccountInfo() {
        JsonObject param = baseParams();
        param.addProperty("accountId", AccountUtils.getAccountId());
        // enqueue returns at once, so getAccountInfo finishes before any reply arrives.
        ApiManager.getInstance().create(AuthApi.class).accountInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString())).enqueue(new XCallback<XResult>() {
            @Override
            public void onLoadSuccess(Call<XResult> call, XResult response) {
                AccountUtils.saveAccount(response.convertObj(AccountModel.class));
                // Posted only after saveAccount has run.
                EventBus.getDefault().post(new EventData<>(EventCode.CODE_ACCOUNT_SUCCESS));
            }

            // A failure posts no event and saves nothing.
            @Override
            public void onLoadError(String msg) {
            }
        });
    }
}
