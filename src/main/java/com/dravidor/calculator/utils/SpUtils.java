/*
 * Reads and writes booleans and ints in one private preferences file, which each call looks up
 * again by name.
 */
package com.dravidor.calculator.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the app's "sp_calculator" preferences file.
 */
public final class SpUtils {

    private static final String FILE_NAME = "sp_calculator";

    private SpUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply writes in the background and returns at once, yet a read right after already sees
        // the new value.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int get(Context context, String key, int defaultValue) {
        // get and put handle ints only; a key stored with another type makes getInt throw
        // ClassCastException.
        return prefs(context).getInt(key, defaultValue);
    }

    public static void put(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
