/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served here.
 * It has no ads: init does nothing and every load answers onError with "no ad".
 */
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }
}
