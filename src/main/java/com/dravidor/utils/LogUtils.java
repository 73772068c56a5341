/*
 * Thin static pass-through to android.util.Log that takes a caller-supplied tag for each level.
 */
package com.dravidor.utils;

/**
 * Tagged log lines; a message without a tag goes under "LogUtils".
 */
public final class LogUtils {

    private static final String DEFAULT_TAG = "LogUtils";

    private LogUtils() {
    }

    /**
     * The one-argument form is only offered for debug lines; info and error always need an
     * explicit tag.
     */
    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
