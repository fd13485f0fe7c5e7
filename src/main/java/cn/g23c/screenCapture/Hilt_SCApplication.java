package cn.g23c.screenCapture;

import androidx.annotation.CallSuper;

import cn.gz3create.module_manage.ModuleApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's base class for SCApplication, written by hand since no Hilt processor runs: it builds the
 * application component and injects the application when created.
 */
public abstract class Hilt_SCApplication extends ModuleApplication implements GeneratedComponentManager<Object> {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> DaggerSCApplication_HiltComponents_ApplicationC.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_SCApplication.this))
                    .build());

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        ((SCApplication_GeneratedInjector) generatedComponent()).injectSCApplication((SCApplication) this);
        super.onCreate();
    }
}
