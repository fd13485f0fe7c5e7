package com.ifmvo.togetherad.core.listener;

import java.util.List;

/**
 * Stand-in for the ad SDK's listener of a native ad request.
 */
public interface NativeExpress2Listener {
    void onAdStartRequest(String posId);

    void onAdLoaded(String posId, List<?> adObjects);

    void onAdFailed(String posId, String msg);

    void onAdFailedAll(String posId);
}
