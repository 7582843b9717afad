/*
 * Keeps the logged-in account's token, account id and profile in two places: static fields and
 * preferences written through SPStaticUtils. Each getter reads preferences only while its field is
 * empty, and each save writes both places. Login state comes only from a non-empty account id. Two
 * network methods go through DataServe: one fetches a newer account id and the other fetches a
 * fresh profile, and both store the result with the save methods. clearAll empties both places at
 * once.
 */
package com.elnorio.dianchiyisheng.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.elnorio.dianchiyisheng.libs.base.EventCode;
import com.elnorio.dianchiyisheng.libs.base.EventData;
import com.elnorio.dianchiyisheng.libs.http.Response.ResponseData;
import com.elnorio.dianchiyisheng.libs.http.business.HttpCallback;
import com.elnorio.dianchiyisheng.net.DataServe;
import com.elnorio.dianchiyisheng.net.model.AccountModel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AccountUtils {
    private static final String SP_KEY_TOKEN = "key_token";
    private static final String SP_KEY_ACCOUNT_ID = "key_account_id";
    private static final String SP_KEY_ACCOUNT_INFO = "key_account_info";
    
    /**
     * In-memory copies of the stored values. An empty or null value means the getters have not
     * read the value yet, so they fall back to preferences.
     */
    private static String sToken;
    private static String sAccountId;
    private static AccountModel sAccountModel;
    
    /**
     * Only the account id decides this, and the first call may load it from preferences. The token
     * is not checked.
     */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(getAccountId());
    }
    
    //保存token
    public static void saveToken(String token) {
        // A null or empty token is ignored, so saving "" cannot clear a stored token; clearAll
        // does that.
        if (!TextUtils.isEmpty(token)) {
            sToken = token;
            SPStaticUtils.put(SP_KEY_TOKEN, token);
        }
    }
    //获取token
    public static String getToken() {
        // While nothing is stored, the default "" keeps the field empty, so every call reads
        // preferences again.
        if (TextUtils.isEmpty(sToken)) {
            sToken = SPStaticUtils.getString(SP_KEY_TOKEN, "");
        }
        return sToken;
    }
    
    //保存accountId
    public static void saveAccountId(String accountId) {
        // As with saveToken, an empty id is skipped, so an empty server result leaves the old id
        // in place.
        if (!TextUtils.isEmpty(accountId)) {
            sAccountId = accountId;
            SPStaticUtils.put(SP_KEY_ACCOUNT_ID, accountId);
        }
    }
    //获取accountId
    public static String getAccountId() {
        if (TextUtils.isEmpty(sAccountId)) {
            sAccountId = SPStaticUtils.getString(SP_KEY_ACCOUNT_ID, "");
        }
        return sAccountId;
    }
    
    //保存accountInfo
    public static void saveAccount(AccountModel accountModel) {
        if (accountModel != null) {
            sAccountModel = accountModel;
            // The profile is stored as JSON text so that getAccount can rebuild it after a
            // restart.
            SPStaticUtils.put(SP_KEY_ACCOUNT_INFO, GsonUtils.toJson(accountModel));
        }
    }
    //获取accountInfo
    public static AccountModel getAccount() {
        if (sAccountModel == null) {
            String json = SPStaticUtils.getString(SP_KEY_ACCOUNT_INFO, "");
            // If parsing gives null, as it does for the empty string that clearAll writes, a blank
            // AccountModel is cached instead. This keeps getAccount from ever returning null.
            sAccountModel = GsonUtils.fromJson(json, AccountModel.class);
            if (sAccountModel == null) {
                sAccountModel = new AccountModel();
            }
        }
        return sAccountModel;
    }
    
    public static String getHeadImg() {
        // Each profile getter goes through getAccount, so before any profile is saved it reads
        // from a blank model.
        return getAccount().getHeadImg();
    }
    
    public static String getNickname() {
        return getAccount().getNickname();
    }
    
    public static String getMobile() {
        return getAccount().getMobile();
    }
    
    public static String getVipExpireTime() {
        return getAccount().getVipExpireTime();
    }
    
    //---------------------------退出登录 清空数据----------------------------------
    
    //清空本地保存数据
    public static void clearAll() {
        // Empty strings make the lazy getters treat the values as unset. Nulling the model makes
        // the next getAccount reload it, find "", and build a blank model.
        sToken = "";
        sAccountId = "";
        sAccountModel = null;
        SPStaticUtils.put(SP_KEY_TOKEN, "");
        SPStaticUtils.put(SP_KEY_ACCOUNT_ID, "");
        SPStaticUtils.put(SP_KEY_ACCOUNT_INFO, "");
    }
    
    //获取最新账号id
    public static void getAccountNewId() {
        // Sends the current id, mobile and token. Only onSuccess is handled here, and
        // saveAccountId drops an empty result.
        if (LoginUtils.isLogin()) {
            Map<String, Object> params = new HashMap<>();
            params.put("accountId", AccountUtils.getAccountId());
            params.put("mobile", AccountUtils.getMobile());
            params.put("token", AccountUtils.getToken());
            DataServe.getInstance().getNewAccountId(params, new HttpCallback<ResponseData<String>>() {
                @Override
                public void onSuccess(ResponseData<String> data) {
                    saveAccountId(data.getResult());
                }
            });
        }
    }
    
    //刷新账号信息(获取账号信息)
    public static void refreshAccountInfo() {
        // Only the account id is sent; the callback below handles the answer.
        if (LoginUtils.isLogin()) {
            Map<String, Object> params = new HashMap<>();
            params.put("accountId", AccountUtils.getAccountId());
            DataServe.getInstance().getAccountInfo(params, new HttpCallback<ResponseData<AccountModel>>() {
                @Override
                public void onSuccess(ResponseData<AccountModel> data) {
                    // Save before posting, so subscribers to CODE_ACCOUNT_SUCCESS read the new
                    // account through getAccount. A null result keeps the old account, but the
                    // event is still posted.
                    saveAccount(data.getResult());
                    EventBus.getDefault().post(new EventData<>(EventCode.CODE_ACCOUNT_SUCCESS));
                }
            });
        }
    }
}
