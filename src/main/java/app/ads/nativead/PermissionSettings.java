/*
 * Opens the system screen for drawing over other apps or for notification access. Both go through
 * start.
 */
package app.ads.nativead;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system settings screens of the permissions that cannot be asked for in a dialog.
 */
public final class PermissionSettings {

    private PermissionSettings() {
    }

    public static void openOverlaySettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        start(context, intent);
    }

    public static void openNotificationListenerSettings(Context context) {
        start(context, new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }

    private static void start(Context context, Intent intent) {
        // Needed when context is not an Activity; starting an activity from another context
        // without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
