/*
 * Fields have getters only, and data stays null when the answer has no data object.
 */
package com.elnorio.dianchiyisheng.model;

/**
 * Answer of the ad feed; status 100 means OK.
 */
public class AdResponseModel {
    private int status;
    private ResultModel data;

    public int getStatus() {
        return status;
    }

    public ResultModel getData() {
        return data;
    }
}
