/*
 * Adds the headers held by OkHttpUtils to every outgoing request. The request's own headers are
 * copied into a map and the shared headers are merged over them, so a shared value wins when names
 * clash. Each value is cleaned before it is set again, because OkHttp rejects control and
 * non-ASCII characters in header values.
 */
package com.elnorio.dianchiyisheng.libs.http.Interceptor;

import com.elnorio.dianchiyisheng.libs.http.OkHttpUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor that copies the outgoing request's headers into a map, merges the headers from
 * OkHttpUtils into that map, and sends the request on with the merged headers.
 */
public class CommentHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Map<String, String> headers = getHttpHeader(chain.request().headers());
        Request.Builder builder = chain.request().newBuilder();
        // The merge runs after the copy, so a shared header replaces the request's own value for
        // the same name.
        headers.putAll(OkHttpUtils.get().getHeaderMap());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // header() replaces any existing value, so each name ends up with exactly one value on
            // the rebuilt request.
            builder.header(header.getKey(), getValueEncoded(header.getValue()));
        }
        return chain.proceed(builder.build());
    }

    private Map<String, String> getHttpHeader(Headers headers) {
        Map<String, String> headerMap = new HashMap<>();
        int count = headers.size();
        for (int i = 0; i < count; i++) {
            // HashMap keeps only the last value of a header name that repeats, so repeated headers
            // collapse to one.
            headerMap.put(headers.name(i), headers.value(i));
        }
        return headerMap;
    }

    private static String getValueEncoded(String value) {
        // A null value is sent as the literal text "null", not dropped.
        if (value == null) return "null";
        value = value.replace("\n", "");
        for (int i = 0, length = value.length(); i < length; i++) {
            char c = value.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                try {
                    // Once any control or non-ASCII character is found, the whole value is
                    // URL-encoded, not just that character. For example "a é" becomes "a+%C3%A9",
                    // so spaces change to "+" as well.
                    value = URLEncoder.encode(value, "UTF-8");
                    return value;
                } catch (UnsupportedEncodingException e) {
                    return "";
                }
            }
        }
        return value;
    }
}
