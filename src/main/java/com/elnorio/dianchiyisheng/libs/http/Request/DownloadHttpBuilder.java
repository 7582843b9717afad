package com.elnorio.dianchiyisheng.libs.http.Request;

import com.elnorio.dianchiyisheng.libs.http.Interfaces.IHttpBuilder;

import java.util.Map;

import okhttp3.Request;

public class DownloadHttpBuilder implements IHttpBuilder {

    @Override
    public Request buildRequest(HttpRequest httpRequest) {
        // A plain GET; the download tasks add their own Range header.
        Request.Builder builder = new Request.Builder();
        builder.url(httpRequest.getUrl());
        builder.tag(httpRequest.getTag());
        Map<String, String> headers = httpRequest.getHeaders();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        return builder.get().build();
    }
}
