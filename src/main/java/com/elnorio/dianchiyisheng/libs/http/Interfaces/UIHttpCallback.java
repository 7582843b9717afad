/*
 * Adapts OkHttp's background callback to IHttpCallback, running each result on the main thread.
 * Success and failure both end with onFinish after onResponse or onFail. A null IHttpCallback
 * turns every result into a no-op.
 */
package com.elnorio.dianchiyisheng.libs.http.Interfaces;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class UIHttpCallback implements okhttp3.Callback {

    private IHttpCallback iHttpCallback;
    // 在这里定义主线程。
    private static Handler handler = new Handler(Looper.getMainLooper()) {
    };

    public UIHttpCallback(IHttpCallback iHttpCallback) {
        this.iHttpCallback = iHttpCallback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (iHttpCallback != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    iHttpCallback.onFail(e);
                    iHttpCallback.onFinish();
                }
            });
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // This placeholder is passed on when the response has no body.
        String responseResultStr = "无返回结果";
        // A body that breaks off while read is reported as a failure.
        try {
            if (response.body() != null) {
                // string() reads the whole body into memory and closes it, so the body can't be
                // read again afterwards.
                responseResultStr = response.body().string();
            }
        } catch (IOException e) {
            // Routing through onFailure makes a read error end with onFail then onFinish on the
            // main thread, and onResponse is never called.
            onFailure(call, e);
            return;
        }

        if (iHttpCallback != null) {
            final String finalResponseResultStr = responseResultStr;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    iHttpCallback.onResponse(finalResponseResultStr);
                    iHttpCallback.onFinish();
                }
            });
        }
    }
}
