package com.ifmvo.togetherad.core.listener;

/**
 * Stand-in for the ad SDK's listener of a shown native ad.
 */
public interface NativeExpress2ViewListener {
    void onAdExposed(String tag);

    void onAdRenderFailed(String tag);

    void onAdRenderSuccess(String tag);

    void onAdClose(String tag);

    void onAdClicked(String tag);
}
