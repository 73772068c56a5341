/*
 * Reads strings from the default SharedPreferences of the given context, returning defaultValue
 * when the key is absent.
 */
package com.dravidor.calculator.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Values of the app's default preferences.
 */
public final class PrefsUtils {

    private PrefsUtils() {
    }

    public static String getString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }
}
