package com.ifmvo.togetherad.core.helper;

import android.app.Activity;
import android.view.ViewGroup;

import com.ifmvo.togetherad.core.listener.NativeExpress2Listener;
import com.ifmvo.togetherad.core.listener.NativeExpress2ViewListener;

/**
 * Stand-in for the ad SDK's native ad helper (no ad service is rebuilt): every request answers
 * that no ad could be had.
 */
public class AdHelperNativeExpress2 {
    public static final Companion Companion = new Companion();
    private final String alias;

    public AdHelperNativeExpress2(Activity activity, String alias, int adCount) {
        this.alias = alias;
    }

    public void getExpress2List(NativeExpress2Listener listener) {
        listener.onAdStartRequest(alias);
        listener.onAdFailedAll(alias);
    }

    public void destroyAllExpress2Ad() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * There is never an ad object to show, so nothing is shown.
         */
        public void show(Activity activity, Object adObject, ViewGroup container, Object template,
                NativeExpress2ViewListener listener) {
        }
    }
}
