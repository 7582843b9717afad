/*
 * Builds a multipart form POST from the request's params and reports upload progress through the
 * optional callback. Each file param gets a streaming body that copies the file in reads of up to
 * 8 KiB. After each read it reports the bytes sent so far and the file size.
 */
package com.elnorio.dianchiyisheng.libs.http.Request;

import com.elnorio.dianchiyisheng.libs.http.Interfaces.IHttpBuilder;
import com.elnorio.dianchiyisheng.libs.http.Interfaces.IUploadCallback;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class UploadHttpBuilder implements IHttpBuilder {
    private final IUploadCallback iUploadCallback;

    public UploadHttpBuilder(IUploadCallback iUploadCallback) {
        this.iUploadCallback = iUploadCallback;
    }

    @Override
    public Request buildRequest(HttpRequest httpRequest) {
        Request.Builder builder = httpRequest.requestBuilder(httpRequest.getUrl());
        // File params become file parts that report their progress, the others text parts.
        MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : httpRequest.getParams().entrySet()) {
            // Only java.io.File values become file parts; every other value, null included, is
            // sent as text.
            if (entry.getValue() instanceof File) {
                File file = (File) entry.getValue();
                bodyBuilder.addFormDataPart(entry.getKey(), file.getName(), fileBody(file));
            } else {
                bodyBuilder.addFormDataPart(entry.getKey(), "" + entry.getValue());
            }
        }
        return builder.post(bodyBuilder.build()).build();
    }

    private RequestBody fileBody(File file) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                try (Source source = Okio.source(file)) {
                    // total starts at 0 on every writeTo call, so if the body is written twice,
                    // progress restarts.
                    long total = 0;
                    long read;
                    // Example: a 20000-byte file read in full 8192-byte chunks reports 8192, 16384
                    // and 20000, each time out of 20000.
                    while ((read = source.read(sink.buffer(), 8192)) != -1) {
                        total += read;
                        // Flushing each chunk before reporting makes the numbers follow bytes
                        // handed to the sink rather than bytes left in its buffer.
                        sink.flush();
                        if (iUploadCallback != null) {
                            iUploadCallback.onProgress(file.getName(), total, file.length());
                        }
                    }
                }
            }
        };
    }
}
