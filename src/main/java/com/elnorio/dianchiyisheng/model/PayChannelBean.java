/*
 * Read-only holder of a payment channel type; no setter or constructor here assigns it.
 */
package com.elnorio.dianchiyisheng.model;

public class PayChannelBean {
    private String type;

    public String getType() {
        return type;
    }
}
