/*
 * Dagger Factory for Utils. get() reads a Context from the provider and builds a new Utils through
 * newInstance. Each such construction replaces the static Context that all Utils instances share
 * for toasts.
 */
package cn.g23c.screenCapture.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Utils_Factory implements Factory<Utils> {
    private final Provider<Context> mContextProvider;

    public Utils_Factory(Provider<Context> mContextProvider) {
        this.mContextProvider = mContextProvider;
    }

    @Override
    public Utils get() {
        return newInstance(mContextProvider.get());
    }

    public static Utils_Factory create(Provider<Context> mContextProvider) {
        return new Utils_Factory(mContextProvider);
    }

    public static Utils newInstance(Context context) {
        return new Utils(context);
    }
}
