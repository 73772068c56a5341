/*
 * Stand-in for ImmersionBar 2.x (not served): status-bar styling for the activity of a fragment.
 */
package com.gyf.barlibrary;

import androidx.fragment.app.Fragment;

public class ImmersionBar extends e {

    private ImmersionBar(Fragment fragment) {
        super(fragment.getActivity());
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment);
    }

    public void init() {
        a();
    }
}
