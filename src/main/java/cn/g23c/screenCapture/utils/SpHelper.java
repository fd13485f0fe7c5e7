/*
 * Stores four user settings in a Jetpack DataStore preferences file named "settings" and exposes
 * them as RxJava streams. Each getter maps the store's data Flowable to one value and uses a
 * default when the key is absent, so subscribers get the current value and a new one after each
 * write. Each save method queues an asynchronous update that copies the current preferences, sets
 * one key and returns the copy as the new state.
 */
package cn.g23c.screenCapture.utils;

import android.content.Context;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.rxjava2.RxPreferenceDataStoreBuilder;
import androidx.datastore.rxjava2.RxDataStore;

import io.reactivex.Flowable;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Scoped to one instance per Dagger component, so the "settings" store is built once; DataStore
 * expects a single active instance per file in a process.
 */
@Singleton
public class SpHelper {

    private final Preferences.Key<Integer> LONGEST = PreferencesKeys.intKey("longest");
    private final Preferences.Key<Boolean> HEIGHT = PreferencesKeys.booleanKey("height");
    private final Preferences.Key<Boolean> AUTOMATIC = PreferencesKeys.booleanKey("automatic");
    private final Preferences.Key<Boolean> BOTTOM_UP = PreferencesKeys.booleanKey("bottom_up");
    private final RxDataStore<Preferences> dataStore;

    @Inject
    public SpHelper(Context context) {
        // All four keys live in this one store, so every getter re-emits whenever any of them is
        // saved.
        dataStore = new RxPreferenceDataStoreBuilder(context, "settings").build();
    }

    public Flowable<Integer> getLongestValue() {
        // Returns 1 when the key has never been saved. The first get only tests for null, and the
        // second supplies the stored value.
        return dataStore.data().map(p -> p.get(LONGEST) == null ? 1 : p.get(LONGEST));
    }

    public void saveLongestValue(int value) {
        dataStore.updateDataAsync(p -> {
            // Preferences passed to the update are read-only, so the change is made on a mutable
            // copy, and that copy is returned as the new stored state.
            MutablePreferences mutablePreferences = p.toMutablePreferences();
            mutablePreferences.set(LONGEST, value);
            return Single.just(mutablePreferences);
        });
    }

    public Flowable<Boolean> getHeight() {
        return dataStore.data().map(p -> {
            Boolean b = p.get(HEIGHT);
            // An unset flag reads as false, as in getAutomatic.
            return b == null ? false : b;
        });
    }

    public void saveHeight(boolean value) {
        dataStore.updateDataAsync(p -> {
            MutablePreferences mutablePreferences = p.toMutablePreferences();
            mutablePreferences.set(HEIGHT, value);
            return Single.just(mutablePreferences);
        });
    }

    public Flowable<Boolean> getAutomatic() {
        return dataStore.data().map(p -> {
            Boolean b = p.get(AUTOMATIC);
            return b == null ? false : b;
        });
    }

    public void saveAutomatic(boolean value) {
        dataStore.updateDataAsync(p -> {
            MutablePreferences mutablePreferences = p.toMutablePreferences();
            mutablePreferences.set(AUTOMATIC, value);
            return Single.just(mutablePreferences);
        });
    }

    public Flowable<Boolean> getBottomUp() {
        return dataStore.data().map(p -> {
            Boolean b = p.get(BOTTOM_UP);
            // Unlike the other flags, an unset bottom-up flag reads as true.
            return b == null ? true : b;
        });
    }

    public void saveBottomUp(boolean value) {
        dataStore.updateDataAsync(p -> {
            MutablePreferences mutablePreferences = p.toMutablePreferences();
            mutablePreferences.set(BOTTOM_UP, value);
            return Single.just(mutablePreferences);
        });
    }


}
