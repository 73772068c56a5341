/*
 * Wraps one SharedPreferences file, opened by name and mode at construction, for reading and
 * writing string values.
 */
package app.common.core.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in one named SharedPreferences file.
 */
public class SharedStore {

    private final SharedPreferences preferences;

    public SharedStore(Context context, String name, int mode) {
        preferences = context.getSharedPreferences(name, mode);
    }

    public boolean put(String key, String value) {
        // commit writes synchronously and returns whether the write succeeded, and put returns
        // that result.
        return preferences.edit().putString(key, value).commit();
    }

    public String get(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
