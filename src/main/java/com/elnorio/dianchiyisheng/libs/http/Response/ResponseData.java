/*
 * Gson fills these fields by name; only success, errorCode, errorMsg and result have getters, and
 * any field the answer lacks keeps false or null.
 */
package com.elnorio.dianchiyisheng.libs.http.Response;

/**
 * The server's answer envelope; result holds the payload.
 */
public class ResponseData<T> {
    private boolean success;
    private String errorCode;
    private String errorMsg;
    private String errorStack;
    private String returnCode;
    private boolean timeOut;
    private T result;
    private String err_msg;
    private String err_no;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public T getResult() {
        return result;
    }
}
