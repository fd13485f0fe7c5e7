/*
 * Builds the Preferences DataStore; unlike the library's builder, it offers no migrations,
 * corruption handler or scheduler, running on Dispatchers.IO, not Schedulers.io().
 */
package androidx.datastore.preferences.rxjava2;

import android.content.Context;

import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.rxjava2.RxDataStore;

import java.util.Collections;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Replacement for datastore-preferences-rxjava2, which no registry here serves: builds the
 * Preferences DataStore kept in the app's file of the given name.
 */
public final class RxPreferenceDataStoreBuilder {
    private final Context context;
    private final String name;

    public RxPreferenceDataStoreBuilder(Context context, String name) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.name = name;
    }

    public RxDataStore<Preferences> build() {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
                Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
        return new RxDataStore<>(PreferenceDataStoreFactory.INSTANCE.create(null, Collections.emptyList(), scope,
                () -> PreferenceDataStoreFile.preferencesDataStoreFile(context, name)), scope);
    }
}
