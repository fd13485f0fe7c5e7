package cn.g23c.screenCapture.view;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalScreenShot_Factory implements Factory<GlobalScreenShot> {
    private final Provider<Context> contextProvider;

    public GlobalScreenShot_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public GlobalScreenShot get() {
        return newInstance(contextProvider.get());
    }

    public static GlobalScreenShot_Factory create(Provider<Context> contextProvider) {
        return new GlobalScreenShot_Factory(contextProvider);
    }

    /**
     * Nothing is cached here; each get() creates a new GlobalScreenShot from the provider's
     * current Context.
     */
    public static GlobalScreenShot newInstance(android.content.Context context) {
        return new GlobalScreenShot(context);
    }
}
