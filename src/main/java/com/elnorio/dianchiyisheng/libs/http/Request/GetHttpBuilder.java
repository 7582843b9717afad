package com.elnorio.dianchiyisheng.libs.http.Request;

import com.elnorio.dianchiyisheng.libs.http.Interfaces.IHttpBuilder;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetHttpBuilder implements IHttpBuilder {

    @Override
    public Request buildRequest(HttpRequest httpRequest) {
        Request.Builder builder = new Request.Builder();
        // The params go into the query string.
        HttpUrl.Builder urlBuilder = HttpUrl.get(httpRequest.getUrl()).newBuilder();
        for (Map.Entry<String, Object> entry : httpRequest.getParams().entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), "" + entry.getValue());
        }
        builder.url(urlBuilder.build());
        builder.tag(httpRequest.getTag());
        Map<String, String> headers = httpRequest.getHeaders();
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        return builder.get().build();
    }
}
