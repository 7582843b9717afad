/*
 * Stand-in for the one-key login SDK (com.chuanglan.shanyan_sdk), which is not served here.
 * Sign-in is not rebuilt: init and prefetch report failure, and openLoginAuth reports the auth
 * page as not available, so the app falls back to its SMS login screen.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
