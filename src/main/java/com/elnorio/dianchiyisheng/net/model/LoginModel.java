/*
 * Read-only login answer holding a token and an account id.
 */
package com.elnorio.dianchiyisheng.net.model;

public class LoginModel {
    private String token;
    private String accountId;

    public String getToken() {
        return token;
    }

    public String getAccountId() {
        return accountId;
    }
}
