/*
 * Posts tasks to one handler on the main looper, so they run on the main thread once the delay has
 * passed.
 */
package com.dravidor.app_base.util;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtil() {
    }

    /**
     * Runs the task on the main thread after the delay.
     */
    public static void post(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }
}
