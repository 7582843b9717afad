package com.elnorio.dianchiyisheng.net.model;

/**
 * Read-only account profile holding avatar, nickname, mobile and VIP expiry, all strings. The
 * expiry is not parsed into a date here.
 */
public class AccountModel {
    private String headImg;
    private String nickname;
    private String mobile;
    private String vipExpireTime;

    public String getHeadImg() {
        return headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getVipExpireTime() {
        return vipExpireTime;
    }
}
