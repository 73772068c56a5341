/*
 * Provides one process-wide string key/value store backed by a SharedStore named "caculator".
 * getInstance uses double-checked locking on a volatile field, so concurrent first calls build a
 * single instance from the application context; the context passed to later calls is ignored.
 */
package com.dravidor.calculator.currency;

import android.content.Context;
import android.os.Build;

import app.common.core.support.SharedStore;

/**
 * @describe:参数存储
 */

public class CurrencyPrefs {

    private static volatile CurrencyPrefs instance = null;
    private final SharedStore prefs;
    private final Context context;

    private CurrencyPrefs(Context context) {
        this.context = context.getApplicationContext();
        prefs = new SharedStore(this.context, "caculator", getStorageMode());
    }

    public static CurrencyPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (CurrencyPrefs.class) {
                if (instance == null) {
                    instance = new CurrencyPrefs(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns MODE_MULTI_PROCESS on Honeycomb and later, MODE_PRIVATE below it.
     */
    public static int getStorageMode() {
        int MODE = Context.MODE_PRIVATE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            MODE = Context.MODE_MULTI_PROCESS;
        }
        return MODE;
    }

    public boolean putValue(String key, String value) {
        return prefs.put(key, value);
    }

    /**
     * A missing key yields the empty string, never null.
     */
    public String getValue(String key) {
        return prefs.get(key, "");
    }
}
