package cn.g23c.screenCapture.servers;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's base class for FloatWindowsService, written by hand since no Hilt processor runs: it
 * injects the service before its own onCreate.
 */
public abstract class Hilt_FloatWindowsService extends Service implements GeneratedComponentManager<Object> {
    private final ServiceComponentManager componentManager = new ServiceComponentManager(this);

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        ((FloatWindowsService_GeneratedInjector) generatedComponent()).injectFloatWindowsService((FloatWindowsService) this);
        super.onCreate();
    }
}
