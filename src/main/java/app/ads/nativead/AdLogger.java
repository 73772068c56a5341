/*
 * Writes debug log lines with the parts joined by single spaces, so log(tag, "load", "ok") logs
 * "load ok".
 */
package app.ads.nativead;

import android.text.TextUtils;
import android.util.Log;

/**
 * Log of the ad loaders: one line per event, the parts joined by spaces under the loader's tag.
 */
public final class AdLogger {

    private AdLogger() {
    }

    public static void log(String tag, String... parts) {
        Log.d(tag, TextUtils.join(" ", parts));
    }
}
