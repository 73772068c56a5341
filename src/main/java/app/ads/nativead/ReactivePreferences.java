/*
 * Creates ReactivePreference objects for one SharedPreferences file, pairing each key with an
 * Adapter that calls the matching typed getter and putter. Each call builds a new object, and two
 * objects for the same key read and write the same entry. The type asked for must match what is
 * stored under the key: SharedPreferences throws ClassCastException when, say, a key written with
 * putInt is read through getLong.
 */
package app.ads.nativead;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

/**
 * Hands out a ReactivePreference per key of one SharedPreferences file.
 */
public final class ReactivePreferences {

    private final SharedPreferences preferences;

    /**
     * Private, so instances come only through create.
     */
    private ReactivePreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static ReactivePreferences create(@NonNull SharedPreferences preferences) {
        return new ReactivePreferences(preferences);
    }

    public ReactivePreference<Boolean> getBoolean(@NonNull String key, @Nullable Boolean defaultValue) {
        return new ReactivePreference<>(preferences, key, defaultValue, new ReactivePreference.Adapter<Boolean>() {
            @Override
            public Boolean get(@NonNull String key, @NonNull SharedPreferences preferences) {
                // The false fallback is never returned, because ReactivePreference.get reaches the
                // adapter only after contains(key) was true.
                return preferences.getBoolean(key, false);
            }

            @Override
            public void set(@NonNull String key, @NonNull Boolean value, @NonNull SharedPreferences.Editor editor) {
                // value is never null here, because ReactivePreference.set removes the key for
                // null instead of calling the adapter, so unboxing it cannot throw.
                editor.putBoolean(key, value);
            }
        });
    }

    public ReactivePreference<Float> getFloat(@NonNull String key, @Nullable Float defaultValue) {
        return new ReactivePreference<>(preferences, key, defaultValue, new ReactivePreference.Adapter<Float>() {
            @Override
            public Float get(@NonNull String key, @NonNull SharedPreferences preferences) {
                // 0f is never returned, for the same reason as false in getBoolean.
                return preferences.getFloat(key, 0f);
            }

            @Override
            public void set(@NonNull String key, @NonNull Float value, @NonNull SharedPreferences.Editor editor) {
                editor.putFloat(key, value);
            }
        });
    }

    public ReactivePreference<Integer> getInteger(@NonNull String key, @Nullable Integer defaultValue) {
        return new ReactivePreference<>(preferences, key, defaultValue, new ReactivePreference.Adapter<Integer>() {
            @Override
            public Integer get(@NonNull String key, @NonNull SharedPreferences preferences) {
                // Example: after set(5), get reads 5; after set(null), the key is gone and get
                // returns defaultValue, not 0.
                return preferences.getInt(key, 0);
            }

            @Override
            public void set(@NonNull String key, @NonNull Integer value, @NonNull SharedPreferences.Editor editor) {
                editor.putInt(key, value);
            }
        });
    }

    public ReactivePreference<Long> getLong(@NonNull String key, @Nullable Long defaultValue) {
        return new ReactivePreference<>(preferences, key, defaultValue, new ReactivePreference.Adapter<Long>() {
            @Override
            public Long get(@NonNull String key, @NonNull SharedPreferences preferences) {
                return preferences.getLong(key, 0L);
            }

            @Override
            public void set(@NonNull String key, @NonNull Long value, @NonNull SharedPreferences.Editor editor) {
                editor.putLong(key, value);
            }
        });
    }

    public ReactivePreference<String> getString(@NonNull String key, @Nullable String defaultValue) {
        return new ReactivePreference<>(preferences, key, defaultValue, new ReactivePreference.Adapter<String>() {
            @Override
            public String get(@NonNull String key, @NonNull SharedPreferences preferences) {
                return preferences.getString(key, null);
            }

            @Override
            public void set(@NonNull String key, @NonNull String value, @NonNull SharedPreferences.Editor editor) {
                editor.putString(key, value);
            }
        });
    }

    public ReactivePreference<Set<String>> getStringSet(@NonNull String key, @Nullable Set<String> defaultValue) {
        return new ReactivePreference<>(preferences, key, defaultValue, new ReactivePreference.Adapter<Set<String>>() {
            @Override
            public Set<String> get(@NonNull String key, @NonNull SharedPreferences preferences) {
                // SharedPreferences hands back its own set here, which callers should not change;
                // store a new set through set instead.
                return preferences.getStringSet(key, null);
            }

            @Override
            public void set(@NonNull String key, @NonNull Set<String> value, @NonNull SharedPreferences.Editor editor) {
                editor.putStringSet(key, value);
            }
        });
    }

    /**
     * Stores the enum's name.
     */
    public <T extends Enum<T>> ReactivePreference<T> getEnum(@NonNull String key, @Nullable T defaultValue,
                                                             @NonNull final Class<T> enumClass) {
        return new ReactivePreference<>(preferences, key, defaultValue, new ReactivePreference.Adapter<T>() {
            @Override
            public T get(@NonNull String key, @NonNull SharedPreferences preferences) {
                // Example: with enum Mode {LIGHT, DARK}, set(Mode.DARK) stores "DARK" and get
                // turns it back into Mode.DARK. A stored name with no matching constant, for
                // instance after a rename, makes Enum.valueOf throw IllegalArgumentException.
                return Enum.valueOf(enumClass, preferences.getString(key, null));
            }

            @Override
            public void set(@NonNull String key, @NonNull T value, @NonNull SharedPreferences.Editor editor) {
                editor.putString(key, value.name());
            }
        });
    }

    public <T> ReactivePreference<T> getObject(@NonNull String key, @Nullable T defaultValue,
                                               @NonNull ReactivePreference.Adapter<T> adapter) {
        // The caller's adapter is used unchanged, so it decides how the object is encoded. It
        // still receives only non-null values and only keys that are present.
        return new ReactivePreference<>(preferences, key, defaultValue, adapter);
    }
}
