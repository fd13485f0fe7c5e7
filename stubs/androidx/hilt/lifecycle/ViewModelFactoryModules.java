package androidx.hilt.lifecycle;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

/**
 * Replacement for hilt-lifecycle-viewmodel's factory modules (see ViewModelAssistedFactory): the
 * generated component names the two modules and asks the ProvideFactoryFactory classes for a
 * ViewModelProvider.Factory. A ViewModel whose class name is a key of the map comes from its
 * assisted factory; any other is made the default way.
 */
public final class ViewModelFactoryModules {
    private ViewModelFactoryModules() {
    }

    public static final class ActivityModule {
        private ActivityModule() {
        }
    }

    public static final class FragmentModule {
        private FragmentModule() {
        }
    }

    static ViewModelProvider.Factory provideFactory(SavedStateRegistryOwner owner, Bundle defaultArgs,
            Application application, Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
        SavedStateViewModelFactory delegate = new SavedStateViewModelFactory(application, owner, defaultArgs);
        return new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
                    @NonNull SavedStateHandle handle) {
                Provider<ViewModelAssistedFactory<? extends ViewModel>> factory = factories.get(modelClass.getName());
                return factory == null ? delegate.create(modelClass) : (T) factory.get().create(handle);
            }
        };
    }
}
