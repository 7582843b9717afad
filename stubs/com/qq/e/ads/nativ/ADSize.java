/*
 * Stand-in for the GDT ad SDK (com.qq.e), which is not served here.
 * It has no ads: init does nothing, every load answers onNoAD / onError with "no ad",
 * and show, render and destroy do nothing.
 */
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    /**
     * Ignores both sizes, unlike the SDK.
     */
    public ADSize(int width, int height) {
    }
}
