/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served here.
 * It has no ads: init does nothing and every load answers onError with "no ad".
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public static final int TYPE_BANNER = 1;

    public static class Builder {
        /**
         * Setters ignore their values; the SDK builder keeps them for the request.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setNativeAdType(int type) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String extra) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
