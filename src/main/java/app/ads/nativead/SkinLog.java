/*
 * Logs method-prefixed info lines under one fixed tag, but only while the static flag enabled is
 * true.
 */
package app.ads.nativead;

import android.util.Log;

public class SkinLog {

    public static boolean enabled;

    public static void log(String method, String msg) {
        if (enabled) {
            Log.i("skin-support", method + ": " + msg);
        }
    }
}
