/*
 * Turns an HttpRequest into an OkHttp Request for one HTTP method.
 */
package com.elnorio.dianchiyisheng.libs.http.Interfaces;

import com.elnorio.dianchiyisheng.libs.http.Request.HttpRequest;

import okhttp3.Request;

public interface IHttpBuilder {
    Request buildRequest(HttpRequest request);
}
