/*
 * Stand-in for ImmersionBar 2.x (not served): styles the status bar of an activity, or of the
 * activity of a fragment (init() applies, destroy() lets the activity go).
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

public class ImmersionBar {

    private Activity activity;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /**
     * Draws the status bar background in black behind light text.
     */
    public void init() {
        if (activity == null) {
            return;
        }
        // Only ever paints the bar black; real ImmersionBar applies the chosen style, transparent
        // by default.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.BLACK);
    }

    public void destroy() {
        activity = null;
    }
}
