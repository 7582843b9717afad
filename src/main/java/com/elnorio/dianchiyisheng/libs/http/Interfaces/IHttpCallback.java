/*
 * Lifecycle callbacks for a request; onStart runs on the calling thread, the others on the main
 * thread.
 */
package com.elnorio.dianchiyisheng.libs.http.Interfaces;

public interface IHttpCallback {
    void onStart();

    void onFinish();

    //请求失败后回调
    void onFail(Exception error);

    void onResponse(String response);
}
