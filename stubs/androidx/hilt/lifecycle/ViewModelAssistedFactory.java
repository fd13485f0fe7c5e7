package androidx.hilt.lifecycle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * Replacement for androidx.hilt:hilt-lifecycle-viewmodel, whose alpha releases no registry here
 * serves: builds one ViewModel with its SavedStateHandle.
 */
public interface ViewModelAssistedFactory<T extends ViewModel> {
    T create(SavedStateHandle handle);
}
