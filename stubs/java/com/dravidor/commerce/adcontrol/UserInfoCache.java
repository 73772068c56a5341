/*
 * Stand-in for UserInfoCache of the maker's commerce SDK (not served): remembers the first day it
 * is asked and counts the days since then as the install days.
 */
package com.dravidor.commerce.adcontrol;

import android.content.Context;
import android.content.SharedPreferences;

public final class UserInfoCache {

    private static final String PREFS = "user_info_cache";
    private static final String KEY_FIRST_TIME = "first_time";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static UserInfoCache instance;

    private final SharedPreferences preferences;

    private UserInfoCache(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!preferences.contains(KEY_FIRST_TIME)) {
            preferences.edit().putLong(KEY_FIRST_TIME, System.currentTimeMillis()).apply();
        }
    }

    public static synchronized UserInfoCache getInstance(Context context) {
        if (instance == null) {
            instance = new UserInfoCache(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Days since the first run, counting the first day as day 1.
     */
    public int getInstallDays() {
        long first = preferences.getLong(KEY_FIRST_TIME, System.currentTimeMillis());
        return (int) ((System.currentTimeMillis() - first) / DAY_MILLIS) + 1;
    }
}
