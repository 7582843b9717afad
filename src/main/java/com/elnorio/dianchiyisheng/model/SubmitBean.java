/*
 * Read-only holder of a single payInfo string.
 */
package com.elnorio.dianchiyisheng.model;

public class SubmitBean {
    private String payInfo;

    public String getPayInfo() {
        return payInfo;
    }
}
