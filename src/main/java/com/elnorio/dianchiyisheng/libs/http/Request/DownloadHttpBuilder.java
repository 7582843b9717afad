/*
 * Builds a GET without a body from the request URL through requestBuilder; unlike the GET builder,
 * it sends none of the request's params.
 */
package com.elnorio.dianchiyisheng.libs.http.Request;

import com.elnorio.dianchiyisheng.libs.http.Interfaces.IHttpBuilder;

import okhttp3.Request;

public class DownloadHttpBuilder implements IHttpBuilder {

    @Override
    public Request buildRequest(HttpRequest httpRequest) {
        // A plain GET; the download tasks add their own Range header.
        return httpRequest.requestBuilder(httpRequest.getUrl()).get().build();
    }
}
