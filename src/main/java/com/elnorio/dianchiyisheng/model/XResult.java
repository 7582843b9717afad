/*
 * Holds the common fields of a server reply. The payload stays a JSON string in result, which
 * convertObj or converList parse with one Gson instance into the requested type.
 */
package com.elnorio.dianchiyisheng.model;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

/**
 * <p>
 * 服务端返回数据基类
 * <p>
 */
public class XResult {

    public String errorCode;
    public String errorMsg;
    public String errorStack;
    public String returnCode;
    public boolean success;
    public boolean timeOut;
    public String result;
    public String err_msg;
    public String err_no;

    public boolean isSuccess() {
        return success;
    }
    private Gson gson = new Gson();
    public <T> T convertObj(Class<T> obj) {
        return gson.fromJson(result, obj);
    }

    public <T> List<T> converList(Type type) {

        return gson.fromJson(result, type);
    }
}
