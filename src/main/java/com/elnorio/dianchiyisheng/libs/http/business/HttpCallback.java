/*
 * onResponse is the one entry point for a raw body. It finds T from the subclass's generic
 * superclass, parses with a new Gson, rejects a null result, posts account events for the expiry
 * codes and then calls onSuccess. The other hooks default to doing nothing.
 */
package com.elnorio.dianchiyisheng.libs.http.business;

import com.elnorio.dianchiyisheng.libs.base.EventCode;
import com.elnorio.dianchiyisheng.libs.base.EventData;
import com.elnorio.dianchiyisheng.libs.http.Interfaces.IHttpCallback;
import com.elnorio.dianchiyisheng.libs.http.Response.ResponseData;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Parses the answer into the subclass's type argument and hands it to onSuccess on the main
 * thread, also when the server reports no success: callers check the result. onFail gets only
 * transport and parse errors. An expired account (errorCode 9990) posts CODE_ACCOUNT_EXPIRED, an
 * expired token (9991) CODE_TOKEN_EXPIRED.
 */
public abstract class HttpCallback<T> implements IHttpCallback {
    /** Whether a loading dialog stands for the request: user actions pass true. */
    protected boolean showLoading;

    public HttpCallback() {
    }

    public HttpCallback(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public abstract void onSuccess(T data);

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onFail(Exception error) {
    }

    @Override
    public void onResponse(String response) {
        T data;
        try {
            // Reads T from the direct generic superclass, so the callback must be a subclass with
            // a concrete type argument; a raw subclass makes this cast throw, and the error goes
            // to onFail.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            data = new Gson().fromJson(response, type);
        } catch (Exception e) {
            onFail(e);
            return;
        }
        // Gson returns null for an empty body, which would otherwise reach onSuccess.
        if (data == null) {
            onFail(new IllegalStateException("无返回结果"));
            return;
        }
        if (data instanceof ResponseData) {
            String errorCode = ((ResponseData<?>) data).getErrorCode();
            // The code uses contains, not equals, so any code containing these digits matches;
            // 9990 is checked first, so a code holding both posts only the account event.
            if (errorCode != null && errorCode.contains("9990")) {
                EventBus.getDefault().post(new EventData<>(EventCode.CODE_ACCOUNT_EXPIRED));
            } else if (errorCode != null && errorCode.contains("9991")) {
                EventBus.getDefault().post(new EventData<>(EventCode.CODE_TOKEN_EXPIRED));
            }
        }
        onSuccess(data);
    }
}
