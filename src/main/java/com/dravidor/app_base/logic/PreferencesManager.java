package com.dravidor.app_base.logic;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads.nativead.ReactivePreference;
import app.ads.nativead.ReactivePreferences;

import java.util.Collections;
import java.util.Set;

/**
 * Wraps the app's default SharedPreferences in ReactivePreferences. Every getter returns a
 * preference object for the key, not the stored value, so callers read or watch it through that
 * object.
 */
public class PreferencesManager {

    /**
     * These defaults apply when only a key is given and nothing is stored: "" for strings, 0 for
     * numbers and false for booleans.
     */
    private static final String DEFAULT_STRING = "";
    private static final Float DEFAULT_FLOAT = 0.0f;
    private static final Integer DEFAULT_INTEGER = 0;
    private static final Boolean DEFAULT_BOOLEAN = false;
    private static final Long DEFAULT_LONG = 0l;

    private ReactivePreferences rxPreferences;

    public PreferencesManager(Context context) {
        // Uses the default preferences file of the context, so keys share one namespace with any
        // other code reading default preferences.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        rxPreferences = ReactivePreferences.create(sharedPreferences);
    }

    /**
     * Get boolean preference for given key.
     */
    @CheckResult
    @NonNull
    public ReactivePreference<Boolean> getBoolean(@NonNull String key) {
        return getBoolean(key, DEFAULT_BOOLEAN);
    }

    /**
     * Get boolean preference for given key, using defaultValue if not set.
     */
    @CheckResult
    @NonNull
    public ReactivePreference<Boolean> getBoolean(@NonNull String key, @NonNull Boolean defaultValue) {
        return rxPreferences.getBoolean(key, defaultValue);
    }

    /**
     * Get enum preference for given key.
     */
    @CheckResult
    @NonNull
    public <T extends Enum<T>> ReactivePreference<T> getEnum(@NonNull String key,
                                             @NonNull T defaultValue,
                                             @NonNull Class<T> typeClass) {
        return rxPreferences.getEnum(key, defaultValue, typeClass);
    }

    /**
     * Get float preference for given key.
     */
    @CheckResult
    @NonNull
    public ReactivePreference<Float> getFloat(@NonNull String key) {
        return getFloat(key, DEFAULT_FLOAT);
    }

    /**
     * Get float preference for given key, using defaultValue if not set.
     */
    @CheckResult
    @NonNull
    public ReactivePreference<Float> getFloat(@NonNull String key, @NonNull Float defaultValue) {
        return rxPreferences.getFloat(key, defaultValue);
    }

    /**
     * Get integer preference for given key.
     */
    @CheckResult
    @NonNull
    public ReactivePreference<Integer> getInteger(@NonNull String key) {
        return getInteger(key, DEFAULT_INTEGER);
    }

    /**
     * Get integer preference for given key, using defaultValue if not set.
     */
    @CheckResult
    @NonNull
    public ReactivePreference<Integer> getInteger(@NonNull String key, @NonNull Integer defaultValue) {
        return rxPreferences.getInteger(key, defaultValue);
    }

    /**
     * Get long preference for given key.
     */
    @CheckResult
    @NonNull
    public ReactivePreference<Long> getLong(@NonNull String key) {
        // Unlike the other one-argument getters, this one calls rxPreferences directly, but the
        // result is the same as getLong(key, DEFAULT_LONG).
        return rxPreferences.getLong(key, DEFAULT_LONG);
    }

    /**
     * Get long preference for given key, using defaultValue if not set.
     */
    @CheckResult
    @NonNull
    public ReactivePreference<Long> getLong(@NonNull String key, @NonNull Long defaultValue) {
        return rxPreferences.getLong(key, defaultValue);
    }

    /**
     * Get object for given key.
     */
    @CheckResult
    @NonNull
    public <T> ReactivePreference<T> getObject(@NonNull String key, @Nullable T defaultValue, @NonNull ReactivePreference.Adapter<T> adapter) {
        // This is the only getter whose default may be null. The adapter converts the stored value
        // to and from T.
        return rxPreferences.getObject(key, defaultValue, adapter);
    }

    /**
     * Get string preference for given key.
     */
    @CheckResult
    @NonNull
    public ReactivePreference<String> getString(@NonNull String key) {
        return getString(key, DEFAULT_STRING);
    }

    /**
     * Get string preference for given key, using defaultValue if not set.
     */
    @CheckResult
    @NonNull
    public ReactivePreference<String> getString(@NonNull String key, @NonNull String defaultValue) {
        return rxPreferences.getString(key, defaultValue);
    }

    /**
     * Get string set preference for given key.
     */
    @CheckResult
    @NonNull
    public ReactivePreference<Set<String>> getStringSet(@NonNull String key) {
        // A missing key yields Collections.emptySet(), which is immutable, so callers must copy it
        // before adding entries.
        return getStringSet(key, Collections.<String>emptySet());
    }

    /**
     * Get string set preference for given key, using defaultValue if not set.
     */
    @CheckResult
    @NonNull
    public ReactivePreference<Set<String>> getStringSet(@NonNull String key, @NonNull Set<String> defaultValue) {
        return rxPreferences.getStringSet(key, defaultValue);
    }

}
