/*
 * Builds a POST request from an HttpRequest, using its URL, tag and headers. Params are encoded as
 * a JSON object via Gson or as URL-encoded form fields, depending on the request's media type. Any
 * other media type leaves the body null.
 */
package com.elnorio.dianchiyisheng.libs.http.Request;

import com.blankj.utilcode.util.GsonUtils;
import com.elnorio.dianchiyisheng.libs.http.Interfaces.IHttpBuilder;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostHttpBuilder implements IHttpBuilder {

    @Override
    public Request buildRequest(HttpRequest httpRequest) {
        Request.Builder builder = httpRequest.requestBuilder(httpRequest.getUrl());
        RequestBody requestBody = null;
        switch (httpRequest.getMediaType()) {
            case JSON:
                // getParams() may merge in the common params, so the JSON includes them unless the
                // request opted out.
                requestBody = RequestBody.create(MediaType.parse(HttpRequest.MediaType.JSON.contentType), GsonUtils.toJson(httpRequest.getParams()));
                break;
            case FORM:
                FormBody.Builder formBuilder = new FormBody.Builder();
                for (Map.Entry<String, Object> entry : httpRequest.getParams().entrySet()) {
                    // Each value is turned into text by string concatenation, so a null value is
                    // sent as "null" and numbers use their toString form.
                    formBuilder.add(entry.getKey(), "" + entry.getValue());
                }
                requestBody = formBuilder.build();
                break;
            // MULTIPART and any other type fall through here with requestBody still null.
            default:
                break;
        }
        return builder.post(requestBody).build();
    }
}
