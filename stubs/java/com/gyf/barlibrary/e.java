/*
 * Stand-in for ImmersionBar 2.x (not served), under the shrunk name the code calls: styles the
 * status bar of an activity (a(activity).a() applies, b() lets the activity go).
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

public class e {

    private Activity activity;

    e(Activity activity) {
        this.activity = activity;
    }

    public static e a(Activity activity) {
        return new e(activity);
    }

    /**
     * Draws the status bar background in black behind light text.
     */
    public void a() {
        if (activity == null) {
            return;
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.BLACK);
    }

    public void b() {
        activity = null;
    }
}
