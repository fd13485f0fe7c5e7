/*
 * Dagger Factory for SpHelper. Each get() takes a Context from the provider and passes it to the
 * SpHelper constructor through newInstance, so every call builds a new object. Keeping one shared
 * instance is left to whatever wraps this factory.
 */
package cn.g23c.screenCapture.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpHelper_Factory implements Factory<SpHelper> {
    private final Provider<Context> contextProvider;

    public SpHelper_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SpHelper get() {
        return newInstance(contextProvider.get());
    }

    public static SpHelper_Factory create(Provider<Context> contextProvider) {
        return new SpHelper_Factory(contextProvider);
    }

    public static SpHelper newInstance(android.content.Context context) {
        return new SpHelper(context);
    }
}
