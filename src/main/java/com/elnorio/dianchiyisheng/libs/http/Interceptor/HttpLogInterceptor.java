/*
 * In debug builds, logs each HTTP exchange: URL, status code, request headers, method, request
 * body, time taken and response body. Release builds pass the request straight through. Both
 * bodies are read into copies so the caller still receives them intact. The response text is
 * logged in chunks, and it is skipped entirely when it is very long.
 */
package com.elnorio.dianchiyisheng.libs.http.Interceptor;

import com.blankj.utilcode.util.LogUtils;
import com.elnorio.dianchiyisheng.libs.util.AppUtils;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public class HttpLogInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        long startTime = System.nanoTime();
        // The timer starts before this check, but in release builds nothing is measured or logged.
        if(!AppUtils.isAppDebug()){
            return chain.proceed(request);
        }

        String url = request.url().toString();

        Map<String, String> headers = getHttpHeader(request.headers());

        String method = request.method();

        // The body is read before proceed(), so the logged parameters are exactly what is then
        // sent.
        String params = getRequestBody(request.body());

        Response response = chain.proceed(request);

        int code = response.code();

        // The response body is read after proceed(), so the logged cost includes downloading the
        // whole body.
        String result = getResponseBody(response);

        long endTime = System.nanoTime();
        //打印请求耗时，请求路径，返回的code状态码，以及结果数据
        long cost = TimeUnit.NANOSECONDS.toMillis(endTime - startTime);
        LogUtils.i("====================================\n" +
                "TO URL:\t" + url + "\n" +
                "CODE:\t" + code + "\n" +
                "HEADER:\t" + headers.toString() + "\n" +
                "METHOD:\t" + method + "\n" +
                "PARAMS:\t" + params + "\n" +
                "TIMEMS:\t" + "耗时:\t" + cost + "\t"+"状态码:\t"+response.code()+"\n" +
                "RESULT:\t" );
        // Responses of 20010 characters or more are skipped rather than split, which keeps very
        // large payloads out of the log.
        if(result.length()<20010){
            splitResponse(result);
        }else{
            LogUtils.i("返回数据太长，忽略打印");
        }
        LogUtils.i("====================================");
        return response;
    }

    /**
     * 分段打印出返回数据
     */
    private void splitResponse(String result) {
        int maxIndex = result.length();
        int maxLogLength = 2001;
        // The text is cut into pieces of 2001 characters. For example, 4500 characters are logged
        // as 2001, then 2001, then 498.
        while (maxIndex > maxLogLength) {
            LogUtils.i(result.substring(0, maxLogLength));
            result = result.substring(maxLogLength);
            maxIndex = result.length();
        }
        LogUtils.i(result);
    }

    /**
     * 获取请求头
     */
    private Map<String, String> getHttpHeader(Headers headers) {
        Map<String, String> headerMap = new HashMap<>();
        int count = headers.size();
        for (int i = 0; i < count; i++) {
            headerMap.put(headers.name(i), headers.value(i));
        }
        return headerMap;
    }

    /**
     * 获取请求数据
     */
    private String getRequestBody(RequestBody body) throws IOException {
        String params;
        if (body == null) {
            params = "无请求参数";
        } else {

            Buffer buffer = new Buffer();
            // writeTo copies the body into a local buffer, leaving the body itself for the real
            // call.
            body.writeTo(buffer);
            Charset charset = null;
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            if (charset == null) charset = UTF8;
            // Bodies that look binary are logged as having no parameters instead of as raw bytes.
            if (isPlaintext(buffer)) {
                params = buffer.readString(charset);
            } else {
                params = "无请求参数";
            }
        }
        return params;
    }

    /**
     * 获取返回数据
     */
    private String getResponseBody(Response response) throws IOException {
        String result;
        if (response.body() == null) {
            result = "无返回结果";
        } else {
            ResponseBody body = response.body();
            BufferedSource source = body.source();
            // Asking for Long.MAX_VALUE bytes buffers the whole body inside the source without
            // consuming it, so the caller can still read it.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.getBuffer();
            // Gzip data is decompressed from a clone, so the source buffer stays compressed for
            // the caller.
            if ("gzip".equalsIgnoreCase(response.headers().get("Content-Encoding"))) {
                try (GzipSource gSource = new GzipSource(buffer.clone())) {
                    buffer = new Buffer();
                    buffer.writeAll(gSource);
                }
            }
            Charset charset = null;

            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            if (charset == null) charset = UTF8;
            // Reading from a clone leaves the buffered bytes in place.
            result = buffer.clone().readString(charset);
        }
        return result;
    }

    private boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Only the first 64 bytes are copied, and at most 16 code points of them are checked.
            // A control character other than whitespace marks the data as binary.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }
}
