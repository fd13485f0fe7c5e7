package cn.g23c.screenCapture.ui;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * What the Hilt_ activity base classes share, written by hand since no Hilt processor runs: the
 * activity component, injection before the activity's own onCreate, and Hilt's ViewModel factory
 * as the default.
 */
abstract class HiltActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private ActivityComponentManager componentManager;

    /** Fills the activity's @Inject members through its generated injector. */
    protected abstract void inject();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    @CallSuper
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        inject();
        super.onCreate(savedInstanceState);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
