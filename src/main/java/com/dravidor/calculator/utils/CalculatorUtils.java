/*
 * Stores the application context in a static field. getContext returns null until init runs, and
 * init keeps the application context rather than the one passed in.
 */
package com.dravidor.calculator.utils;

import android.content.Context;

/**
 * Keeps the application context for calculator code that has none at hand.
 */
public final class CalculatorUtils {
    private static Context context;

    private CalculatorUtils() {
    }

    public static void init(Context context) {
        CalculatorUtils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
