/*
 * Fluent builder for one HTTP call. A factory (get, post, upload or download) fixes the method,
 * and chained setters collect the URL, tag, headers and params. enqueue then picks the
 * IHttpBuilder for the method and hands the built OkHttp Request either to the shared OkHttpClient
 * or to DownloadDispatcher. The common params and base URL come from OkHttpUtils. Calls with a
 * given tag are cancelled through destroy.
 */
package com.elnorio.dianchiyisheng.libs.http.Request;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.elnorio.dianchiyisheng.libs.http.Download.DownloadDispatcher;
import com.elnorio.dianchiyisheng.libs.http.Download.IDownloadCallback;
import com.elnorio.dianchiyisheng.libs.http.Interfaces.IHttpBuilder;
import com.elnorio.dianchiyisheng.libs.http.Interfaces.IHttpCallback;
import com.elnorio.dianchiyisheng.libs.http.Interfaces.IUploadCallback;
import com.elnorio.dianchiyisheng.libs.http.Interfaces.UIHttpCallback;
import com.elnorio.dianchiyisheng.libs.http.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class HttpRequest {
    public static final String KEY_NO_COMMON = "no_common_params"; //是否去除通用参数
    //公共参数、公共头在OkhttpUtil配置
    private HttpMethod mHttpMethod = HttpMethod.POST;
    private String mUrl;
    private Object mTag;
    /**
     * The default media type is read from OkHttpUtils when the instance is created, not when the
     * request is built.
     */
    private MediaType mMediaType = OkHttpUtils.get().getMediaType();
    private Map<String, String> mHeaders = new HashMap<>();
    private Map<String, Object> mParams = new HashMap<>();

    private IUploadCallback iUploadCallback;

    private HttpRequest() {
    }

    public HttpRequest tag(Object tag) {
        this.mTag = tag;
        return this;
    }

    public HttpRequest url(String url) {
        // The URL is resolved against the base URL right away, so the base URL in effect at this
        // call is the one used.
        this.mUrl = displayUrl(url);
        return this;
    }

    public HttpRequest addHeader(String key, String value) {
        this.mHeaders.put(key, value);
        return this;
    }

    public HttpRequest addHeaders(Map<String, String> headers) {
        this.mHeaders.putAll(headers);
        return this;
    }

    public HttpRequest addParam(String key, Object value) {
        // Empty strings are skipped, but null passes the instanceof test as false and is stored.
        if (value instanceof String && TextUtils.isEmpty((String) value)) {
            return this;
        }
        this.mParams.put(key, value);
        return this;
    }

    public HttpRequest addParams(Map<String, Object> params) {
        if (params == null) {
            return this;
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            addParam(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public HttpRequest uploadListener(IUploadCallback iUploadCallback) {
        this.iUploadCallback = iUploadCallback;
        return this;
    }

    private HttpRequest httpMethod(HttpMethod httpMethod) {
        this.mHttpMethod = httpMethod;
        return this;
    }

    public HttpRequest mediaType(MediaType mediaType) {
        this.mMediaType = mediaType;
        // Besides choosing the body format, this also sets the Content-Type header to the same
        // string.
        this.mHeaders.put("Content-Type", mediaType.contentType);
        return this;
    }

    public Object getTag() {
        return this.mTag;
    }

    public String getUrl() {
        return mUrl;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    /** An OkHttp request builder for the url, with this request's tag and headers. */
    Request.Builder requestBuilder(String url) {
        Request.Builder builder = new Request.Builder().url(url).tag(mTag);
        for (Map.Entry<String, String> entry : mHeaders.entrySet()) {
            // addHeader keeps earlier values, so the same name can appear more than once.
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    public Map<String, Object> getParams() {
        //请求时是否需要添加默认的请求参数
        if (mParams.containsKey(KEY_NO_COMMON) && mParams.get(KEY_NO_COMMON) instanceof Boolean) {
            if ((boolean) mParams.get(KEY_NO_COMMON)) {
                mParams.remove(KEY_NO_COMMON);
                return mParams;
            }
        }
        Map<String, Object> commonMap = OkHttpUtils.get().getCommonMap();
        // This changes mParams itself, so each call adds the common params again.
        mParams.putAll(commonMap);
        return this.mParams;
    }

    public MediaType getMediaType() {
        return mMediaType;
    }

    private Request buildRequest() {
        IHttpBuilder httpBuilder = null;
        switch (mHttpMethod) {
            case GET:
                httpBuilder = new GetHttpBuilder();
                break;
            case POST:
                httpBuilder = new PostHttpBuilder();
                break;
            case UPLOAD:
                httpBuilder = new UploadHttpBuilder(iUploadCallback);
                break;
            case DOWNLOAD:
                httpBuilder = new DownloadHttpBuilder();
                break;
        }
        // The builder may return null, which both enqueue methods check for.
        return httpBuilder.buildRequest(this);
    }

    public void enqueue(IHttpCallback iHttpCallback) {
        UIHttpCallback uiHttpCallback;
        Request request = this.buildRequest();
        if (request == null) {
            LogUtils.e("请求方式未设置正确");
            return;
        }
        if (iHttpCallback != null) {
            // onStart runs on the calling thread before the call is queued, while every later
            // callback runs on the main thread.
            iHttpCallback.onStart();
        }
        uiHttpCallback = new UIHttpCallback(iHttpCallback);
        OkHttpUtils.get().getOkHttpClient().newCall(request).enqueue(uiHttpCallback);
    }

    public void enqueue(String savePath, IDownloadCallback iDownloadCallback) {
        Request request = this.buildRequest();
        if (request == null) {
            LogUtils.e("请求方式未设置正确");
            return;
        }
        // Downloads go through DownloadDispatcher keyed by savePath, not through the OkHttpClient
        // call queue here.
        DownloadDispatcher.getInstance().startDownload(savePath, request, iDownloadCallback);
    }

    /**
     * 相对路径拼接 baseUrl
     */
    private String displayUrl(String url){
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // Absolute http and https URLs are kept as they are; anything else is treated as relative.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            if (url.startsWith("/")) {
                url = url.substring(1);
            }
            String baseUrl = OkHttpUtils.get().getBaseUrl();
            // A trailing slash is added when missing. For example, base "api" and url "/user"
            // become "api/user". An empty base gives -1 on both sides, so no slash is added.
            if (baseUrl.lastIndexOf("/") != baseUrl.length() - 1) {
                baseUrl = baseUrl + "/";
            }
            url = baseUrl + url;
        }
        return url;
    }

    public static HttpRequest get() {
        return new HttpRequest().httpMethod(HttpMethod.GET);
    }

    public static HttpRequest post() {
        return new HttpRequest().httpMethod(HttpMethod.POST);
    }

    /**
     * 上传文件
     */
    public static HttpRequest upload() {
        // Uploads start with the MULTIPART media type and its Content-Type header already set.
        return new HttpRequest().httpMethod(HttpMethod.UPLOAD)
                .mediaType(MediaType.MULTIPART);
    }

    /**
     * 文件下载
     */
    public static HttpRequest download() {
        return new HttpRequest().httpMethod(HttpMethod.DOWNLOAD);
    }

    /**
     * 取消请求
     */
    public static void destroy(Object tag) {
        List<Call> queueCalls = OkHttpUtils.get().getOkHttpClient().dispatcher().queuedCalls();
        List<Call> runningCalls = OkHttpUtils.get().getOkHttpClient().dispatcher().runningCalls();
        // Both queued and running calls are checked, so a matching call is cancelled whichever
        // state it is in.
        destroyCall(queueCalls, tag);
        destroyCall(runningCalls, tag);
    }

    /**
     * 取消文件下载
     */
    public static void destroyDownload(String savePath) {
        DownloadDispatcher.getInstance().destoryDownload(savePath);
    }

    private static void destroyCall(List<Call> calls, Object tag) {
        for (int i = 0; i < calls.size(); i++) {
            Call call = calls.get(i);
            // The tag must be non-null; calls without a tag never match a non-null tag.
            if(tag.equals(call.request().tag())){
                call.cancel();
            }
        }
    }

    public enum HttpMethod {
        GET,
        POST,
        UPLOAD,
        DOWNLOAD
    }

    public enum MediaType {
        JSON("application/json; charset=utf-8"),
        FORM("application/x-www-form-urlencoded; charset=utf-8"),
        MULTIPART("multipart/form-data; charset=utf-8");
        /**
         * The same string serves as the Content-Type header and as the body media type.
         */
        public String contentType;

        MediaType(String contentType) {
            this.contentType = contentType;
        }
    }
}
