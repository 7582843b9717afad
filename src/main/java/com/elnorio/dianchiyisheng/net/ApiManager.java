/*
 * Builds one Retrofit instance on first use and hands out service proxies from it. The base URL
 * and the Urls interceptor are read once, when that instance is built, so later changes to them
 * never reach it.
 */
package com.elnorio.dianchiyisheng.net;

import com.elnorio.dianchiyisheng.libs.http.business.Urls;
import com.elnorio.dianchiyisheng.model.XResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit client of the server; answers are read into XResult by AResultResponseBodyConverter.
 */
public class ApiManager {
    private static ApiManager instance;
    private final Retrofit retrofit;

    private ApiManager() {
        retrofit = new Retrofit.Builder()
                .baseUrl(Urls.getServerBaseUrl())
                .client(new OkHttpClient.Builder().addInterceptor(Urls.redirect()).build())
                .addConverterFactory(new Converter.Factory() {
                    @Override
                    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                        // Returning null passes every other body type on to Retrofit's built-in
                        // converters, which only cover raw types such as ResponseBody.
                        return type == XResult.class ? new AResultResponseBodyConverter() : null;
                    }
                })
                .build();
    }

    /**
     * Synchronized, so concurrent first calls still build exactly one Retrofit.
     */
    public static synchronized ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    /**
     * Each call makes a new proxy of the interface on the shared Retrofit.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
