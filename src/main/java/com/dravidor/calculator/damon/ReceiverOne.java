/*
 * Broadcast receiver with an empty onReceive; DaemonHelper names it in the main-process
 * configuration.
 */
package com.dravidor.calculator.damon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReceiverOne extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
