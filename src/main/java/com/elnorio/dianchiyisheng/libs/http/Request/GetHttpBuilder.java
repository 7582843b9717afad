/*
 * The GET variant of IHttpBuilder, built from the shared HttpRequest.
 */
package com.elnorio.dianchiyisheng.libs.http.Request;

import com.elnorio.dianchiyisheng.libs.http.Interfaces.IHttpBuilder;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetHttpBuilder implements IHttpBuilder {

    @Override
    public Request buildRequest(HttpRequest httpRequest) {
        // The params go into the query string.
        HttpUrl.Builder urlBuilder = HttpUrl.get(httpRequest.getUrl()).newBuilder();
        for (Map.Entry<String, Object> entry : httpRequest.getParams().entrySet()) {
            // String concatenation turns a null value into the text "null"; query parameters
            // already in the URL stay, and these are appended.
            urlBuilder.addQueryParameter(entry.getKey(), "" + entry.getValue());
        }
        return httpRequest.requestBuilder(urlBuilder.build().toString()).get().build();
    }
}
