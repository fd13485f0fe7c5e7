package com.ifmvo.togetherad.csj.provider;

/**
 * Stand-in for the ad SDK's provider settings: no ad is loaded, so the size is not kept.
 */
public final class CsjProvider {
    private CsjProvider() {
    }

    public static final class NativeExpress {
        public static final NativeExpress INSTANCE = new NativeExpress();

        private NativeExpress() {
        }

        public void setExpressViewAcceptedSize(float width, float height) {
        }
    }
}
