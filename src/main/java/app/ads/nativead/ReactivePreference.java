/*
 * Wraps one SharedPreferences key as a typed value. get falls back to the default while the key is
 * absent and otherwise asks the Adapter to read it; set writes through the Adapter or removes the
 * key. Nothing is cached, so changes made elsewhere to the file show on the next get.
 */
package app.ads.nativead;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One key of a SharedPreferences file with its default value; get and set go to the file each time.
 */
public final class ReactivePreference<T> {

    /**
     * Reads and writes one type of value.
     */
    public interface Adapter<T> {
        T get(@NonNull String key, @NonNull SharedPreferences preferences);

        void set(@NonNull String key, @NonNull T value, @NonNull SharedPreferences.Editor editor);
    }

    private final SharedPreferences preferences;
    private final String key;
    private final T defaultValue;
    private final Adapter<T> adapter;

    ReactivePreference(SharedPreferences preferences, String key, @Nullable T defaultValue, Adapter<T> adapter) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.adapter = adapter;
    }

    public T get() {
        // Checking contains first means adapters never see a missing key, so their own fallback
        // values are never returned.
        if (!preferences.contains(key)) {
            return defaultValue;
        }
        return adapter.get(key, preferences);
    }

    /**
     * A null value removes the key, so get answers the default again.
     */
    public void set(@Nullable T value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else {
            adapter.set(key, value, editor);
        }
        // apply updates the in-memory map at once and writes to disk in the background, so a get
        // right after set already sees the new value.
        editor.apply();
    }
}
