/*
 * Unlike Dagger's generated factory, this stub has only static provideFactory, no create or get.
 */
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Replacement (see ViewModelFactoryModules): the activity's ViewModel factory.
 */
public final class ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory {
    private ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory() {
    }

    public static ViewModelProvider.Factory provideFactory(Activity activity, Application application,
            Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
        return ViewModelFactoryModules.provideFactory((ComponentActivity) activity,
                activity.getIntent() != null ? activity.getIntent().getExtras() : null, application, factories);
    }
}
