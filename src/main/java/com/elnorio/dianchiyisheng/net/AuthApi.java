/*
 * Declares the Retrofit POST endpoints for account, product, payment and order calls. Each takes a
 * prebuilt request body and returns an XResult, and only resetAccount uses a path resolved against
 * the client's base URL.
 */
package com.elnorio.dianchiyisheng.net;

import com.elnorio.dianchiyisheng.model.XResult;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthApi {
    /**
     * A path starting with a slash replaces any path in the base URL and keeps only its scheme and
     * host.
     */
    @POST("/standard/account/getNewAccountId")
    Call<XResult> resetAccount(@Body RequestBody body);

    /**
     * A full URL on a method overrides the base URL entirely.
     */
    @POST("https://api.service.example/standard/account/getAccountInfo")
    Call<XResult> accountInfo(@Body RequestBody body);

    @POST("https://api.service.example/standard/product/productList")
    Call<XResult> getProduct(@Body RequestBody body);

    @POST("https://api.service.example/standard/product/payChannel")
    Call<XResult> payType(@Body RequestBody body);

    @POST("https://api.service.example/standard/order/create")
    Call<XResult> creadOrder(@Body RequestBody body);


    @POST("https://api.service.example/standard/order/queryPayOrder")
    Call<XResult> queryOrder(@Body RequestBody body);

    @POST("https://api.service.example/standard/account/applyAccountCancel")
    Call<XResult> applyUserCancle(@Body RequestBody body);

    @POST("https://api.service.example/standard/account/cancelAccountCancel")
    Call<XResult> cancleUserCancle(@Body RequestBody body);

    @POST("https://api.service.example/standard/account/getCancelApplyInfo")
    Call<XResult> getCancleInfo(@Body RequestBody body);


    @POST("https://api.service.example/standard/order/submitOrder")
    Call<XResult> submitOrder(@Body RequestBody body);



}
