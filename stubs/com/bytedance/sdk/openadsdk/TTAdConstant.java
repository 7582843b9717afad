/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served here.
 * It has no ads: init does nothing and every load answers onError with "no ad".
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    /**
     * Only one scene here; the SDK lists more.
     */
    public enum RitScenes { GAME_GIFT_BONUS }
}
