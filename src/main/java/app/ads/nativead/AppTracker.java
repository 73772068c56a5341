/*
 * Adds one to the stored open count and stamps the current time in milliseconds; if AppConfig.init
 * has not run, the null preferences throw NullPointerException.
 */
package app.ads.nativead;

import android.content.Context;

/**
 * Counts app starts; needs AppConfig.init first.
 */
public class AppTracker {
    public static void init(Context context) {
        AppPreferences preferences = AppConfig.getPreferences();
        preferences.setOpenAppCount(preferences.getOpenAppCount() + 1);
        preferences.setLastGenerateOpenLogTime(System.currentTimeMillis());
    }
}
