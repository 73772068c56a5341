/*
 * Wraps Android logging under the fixed tag "Log2" and turns a call's varargs into one
 * space-separated line. A static debug flag, set through setDebug, gates the debug and info calls,
 * while log and error always write. Every public method builds its text through join.
 */
package com.dravidor.utils;

/**
 * Log of the ad and network code: the parts of a call are joined into one line. Debug and info
 * lines are written only while debug is on; log and error lines always.
 */
public final class Log2 {

    private static final String TAG = "Log2";
    /**
     * Volatile so a switch made by setDebug on one thread is seen by logging calls on any other
     * thread; it starts false, so debug and info stay silent until setDebug(true).
     */
    private static volatile boolean debug;

    private Log2() {
    }

    public static void setDebug(boolean on) {
        debug = on;
    }

    public static void debug(Object... parts) {
        if (debug) {
            android.util.Log.d(TAG, join(parts));
        }
    }

    public static void info(Object... parts) {
        if (debug) {
            android.util.Log.i(TAG, join(parts));
        }
    }

    public static void log(Object... parts) {
        android.util.Log.i(TAG, join(parts));
    }

    public static void error(Object... parts) {
        android.util.Log.e(TAG, join(parts));
    }

    /**
     * Appends each part through StringBuilder.append(Object), so a null part prints "null". A
     * space is added only once the builder already holds text, so join("", "a") gives "a" and an
     * empty array gives "".
     */
    private static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(part);
        }
        return builder.toString();
    }
}
