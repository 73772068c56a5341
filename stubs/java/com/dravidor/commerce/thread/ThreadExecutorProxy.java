/*
 * Stand-in for ThreadExecutorProxy of the maker's commerce SDK (not served): runs work on the main
 * thread or on a background thread.
 */
package com.dravidor.commerce.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadExecutorProxy {

    private static final ThreadExecutorProxy INSTANCE = new ThreadExecutorProxy();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService background = Executors.newCachedThreadPool();

    private ThreadExecutorProxy() {
    }

    public static ThreadExecutorProxy getInstance() {
        return INSTANCE;
    }

    public void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public void runOnAsyncThread(Runnable task) {
        background.execute(task);
    }
}
