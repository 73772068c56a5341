// Stands in for the maker's daemon SDK (plain): no process is kept alive.
package com.surmobi.daemonsdk;

import android.app.Application;

public class DaemonManager {
    public static void init(Application application, DaemonOptions daemonOptions) {
    }
}
