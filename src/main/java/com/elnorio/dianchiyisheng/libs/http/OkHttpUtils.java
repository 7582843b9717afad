/*
 * Holds one process-wide OkHttpClient plus shared request settings: a base URL, a header map, and
 * common parameters built from device and app information. The instance is created on the first
 * get() call and builds the client at once; callers change headers and base URL through chainable
 * setters that return the same instance.
 */
package com.elnorio.dianchiyisheng.libs.http;

import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.elnorio.dianchiyisheng.libs.http.Interceptor.CommentHeaderInterceptor;
import com.elnorio.dianchiyisheng.libs.http.Interceptor.HttpLogInterceptor;
import com.elnorio.dianchiyisheng.libs.http.Request.HttpRequest;
import com.elnorio.dianchiyisheng.libs.http.business.Urls;
import com.elnorio.dianchiyisheng.libs.util.ToolUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private OkHttpClient okHttpClient;
    private Map<String, String> signHeader = new HashMap<>();
    private static final int TIME_OUT_SECONDS = 30;
    private Map<String, Object> commonParams = new HashMap<>();
    private HttpRequest.MediaType mediaType = HttpRequest.MediaType.JSON;

    private Map<String, String> headerMap = new HashMap<>();
    private String baseUrl = Urls.getServerBaseUrl();

    private OkHttpUtils() {
        initHttpClient(null);
    }

    public void initHttpClient(Map<String, String> signHeader) {
        initSignHeader();
        initCommonParams();
        // Application interceptors run in the order added, before the network call; the network
        // interceptor sees each request actually sent, including redirects and retries.
        okHttpClient = new OkHttpClient.Builder()
                .readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new CommentHeaderInterceptor())
                .addInterceptor(Urls.redirect())
                .addNetworkInterceptor(new HttpLogInterceptor())
                .build();
    }

    private void initSignHeader() {
    }


    private void initCommonParams() {
        // Filled on each client build; put overwrites the same keys, so repeated builds leave one
        // entry per key.
        commonParams.put("appName", "DIANCHIYISHENGI_ELNORIO");
        commonParams.put("brand", Build.BRAND);
        commonParams.put("channel", ToolUtils.getUMChannel());
        commonParams.put("deviceModel", Build.DEVICE);
        commonParams.put("deviceType", "ANDROID");
        commonParams.put("uuid", DeviceUtils.getUniqueDeviceId());
        commonParams.put("version", AppUtils.getAppVersionName());
    }

    public OkHttpUtils configHeaderMap(Map<String, String> headerMap) {
        // Keeps the caller's map itself, so later addHeader calls write into that map.
        this.headerMap = headerMap;
        return this;
    }

    public OkHttpUtils addHeader(String key, String value) {
        this.headerMap.put(key, value);
        return this;
    }


    public OkHttpUtils configBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Map<String, String> getHeaderMap() {
        return headerMap;
    }

    public Map<String, Object> getCommonMap() {
        return commonParams;
    }

    public HttpRequest.MediaType getMediaType() {
        return mediaType;
    }


    public synchronized OkHttpClient getOkHttpClient() {
        // Rebuilds the client if the field is null; synchronized so two threads can't both build
        // one.
        if (okHttpClient == null) {
            initHttpClient(null);
        }
        return okHttpClient;
    }

    /**
     * The holder class is initialized on first access and only once, giving a lazy singleton
     * without explicit locking.
     */
    private static class OkHttpHolder {
        private static final OkHttpUtils okHttpHolder = new OkHttpUtils();
    }

    public static OkHttpUtils get() {
        return OkHttpHolder.okHttpHolder;
    }
}
