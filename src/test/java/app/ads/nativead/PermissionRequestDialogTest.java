/*
 * Drives the permission dialog under Robolectric. setUp builds a real activity, then shows the
 * dialog with three permission items and a close listener that counts its calls. It then pulls out
 * the dialog's list view so each test can simulate row taps. Taps are checked through the shadow
 * application, which records each started activity intent in order, so a tap that starts nothing
 * leaves getNextStartedActivity returning null.
 */
package app.ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import com.dravidor.calculator.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestDialogTest {
    private PermissionRequestDialog dialog;
    private ListView list;
    /**
     * Counts onClose callbacks; JUnit creates a fresh test instance for each test, so the count
     * starts at zero every time.
     */
    private int closes;
    private ShadowApplication app;

    @Before
    public void setUp() {
        Application application = RuntimeEnvironment.getApplication();
        app = Shadows.shadowOf(application);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        dialog = new PermissionRequestDialog(activity, Arrays.asList(
                new PermissionItem("Draw over apps", Manifest.permission.SYSTEM_ALERT_WINDOW),
                new PermissionItem("Notification access", Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE),
                new PermissionItem("Camera", Manifest.permission.CAMERA)),
                new PermissionRequestDialog.OnCloseListener() {
                    @Override
                    public void onClose() {
                        closes++;
                    }
                });
        dialog.show();
        // Runs pending main-looper work so anything the show posted has finished before the list
        // view is looked up.
        ShadowLooper.idleMainLooper();
        list = dialog.dialog.findViewById(R.id.per_list);
    }

    private void tap(int position) {
        // Builds a fresh row view from the adapter and passes the position as both position and
        // id, which is how performItemClick reaches the list's item-click listener.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void listsItemsAndOverlayTapOpensOverlaySettings() {
        assertEquals(3, list.getAdapter().getCount());
        TextView title = list.getAdapter().getView(1, null, list).findViewById(R.id.tv_title);
        assertEquals("Notification access", title.getText().toString());

        tap(0);
        Intent intent = app.getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.getAction());
        // The settings intent carries the package of the app under test as its data URI.
        assertEquals("package:com.dravidor.calculator", intent.getDataString());
    }

    @Test
    public void notificationTapOpensListenerSettingsAndOtherTapsNothing() {
        tap(1);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, app.getNextStartedActivity().getAction());
        // The camera row is expected to start no activity, so the queue of started intents stays
        // empty.
        tap(2);
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void closeIconCallsListenerAndDismisses() {
        assertTrue(dialog.dialog.isShowing());
        // One click must both notify the listener exactly once and dismiss the dialog.
        dialog.dialog.findViewById(R.id.iv_close).performClick();
        assertEquals(1, closes);
        assertFalse(dialog.dialog.isShowing());
    }
}
