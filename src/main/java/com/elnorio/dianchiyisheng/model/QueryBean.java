/*
 * Read-only holder of a query's result code, kept as a string.
 */
package com.elnorio.dianchiyisheng.model;

public class QueryBean {
    private String resultCode;

    public String getResultCode() {
        return resultCode;
    }
}
