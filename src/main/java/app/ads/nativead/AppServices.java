/*
 * Initializes the statistics database, then the initializer, then registers one upload receiver
 * for StatisticUploadReceiver.ACTION. A second call to start registers a second receiver for the
 * same action.
 */
package app.ads.nativead;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Starts the statistics services: the cache database, the initializer with its 4-hour alarm and
 * the receiver that uploads on that alarm. The alarm's intent names no package, so the receiver is
 * registered at run time rather than in the manifest.
 */
public class AppServices {
    public static void start(Application application) {
        StatisticDbHelper.init(application);
        new StatisticInitializer(application);
        IntentFilter filter = new IntentFilter(StatisticUploadReceiver.ACTION);
        // Android 13 and later take an export flag, and RECEIVER_NOT_EXPORTED limits delivery to
        // broadcasts from this app; older releases use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(new StatisticUploadReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            application.registerReceiver(new StatisticUploadReceiver(), filter);
        }
    }
}
