/*
 * Stand-in for the one-key login SDK (com.chuanglan.shanyan_sdk), which is not served here.
 * Sign-in is not rebuilt: init and prefetch report failure, and openLoginAuth reports the auth
 * page as not available, so the app falls back to its SMS login screen.
 */
package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    private static final int NOT_AVAILABLE = 1023;
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        listener.getInitStatus(NOT_AVAILABLE, "not available");
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        listener.getPhoneInfoStatus(NOT_AVAILABLE, "not available");
    }

    /**
     * Does nothing here; the SDK applies these themes to its auth page.
     */
    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
    }

    /**
     * loginListener is never called here; the SDK calls it with the login result.
     */
    public void openLoginAuth(boolean finish, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        openListener.getOpenLoginAuthStatus(NOT_AVAILABLE, "not available");
    }

    public void finishAuthActivity() {
    }

    public void setLoadingVisibility(boolean visible) {
    }
}
