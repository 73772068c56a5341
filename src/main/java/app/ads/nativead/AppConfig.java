/*
 * Static holder: init must run before getPreferences, which returns null until then.
 */
package app.ads.nativead;

import android.content.Context;

/**
 * App-wide settings: the preferences and the statistics server's address. The system property
 * {@value #STATISTIC_URL_PROPERTY} points uploads at another server.
 */
public class AppConfig {
    public static final String STATISTIC_URL_PROPERTY = "calculator.statistic.url";
    private static final String DEFAULT_STATISTIC_URL = "http://127.0.0.1:8086/statistic/upload";

    private static AppPreferences preferences;

    public static void init(Context context) {
        // Keeps only the application context, so the preferences do not hold on to an activity
        // passed in.
        preferences = new AppPreferences(context.getApplicationContext());
    }

    public static AppPreferences getPreferences() {
        return preferences;
    }

    public static String getStatisticUrl() {
        // Reads the property on every call, so a change applies to the next caller without a
        // restart.
        return System.getProperty(STATISTIC_URL_PROPERTY, DEFAULT_STATISTIC_URL);
    }
}
