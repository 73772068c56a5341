/*
 * Service that refuses binding by returning null; DaemonHelper names it for the app's main
 * process.
 */
package com.dravidor.calculator.damon;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class ServiceOne extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
