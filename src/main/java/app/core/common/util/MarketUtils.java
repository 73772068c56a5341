/*
 * Builds a view intent for an app's store page and starts it in a new task. It falls back to the
 * web page when no activity can handle the market link.
 */
package app.core.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an app's page in the store: the store app's market link when one can handle it, else the
 * store's web page.
 */
public final class MarketUtils {

    public static final String GOOGLE_PLAY_PACKAGE = "com.android.vending";
    private static final String MARKET_URI = "market://details?id=";
    private static final String WEB_URI = "https://play.google.com/store/apps/details?id=";

    private MarketUtils() {
    }

    /**
     * With onlyGooglePlay the market link goes to Google Play alone, not to any other store app.
     */
    public static void openGooglePlay(Context context, String packageName, boolean onlyGooglePlay) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URI + packageName));
        if (onlyGooglePlay) {
            // When limited to this package, the market link resolves only if Google Play is
            // installed and handles it.
            intent.setPackage(GOOGLE_PLAY_PACKAGE);
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            // The web intent is not limited to Google Play, so any browser can open it.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_URI + packageName));
        }
        // Needed because the context passed in need not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
