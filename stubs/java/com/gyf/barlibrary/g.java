/*
 * Stand-in for ImmersionBar 2.x (not served), under the shrunk name the code calls: follows a
 * fragment's life cycle and visibility and tells its owner (an f) when to style the status bar.
 */
package com.gyf.barlibrary;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class g {

    private Fragment fragment;
    private f owner;
    private boolean created;

    public g(Fragment fragment) {
        this.fragment = fragment;
        this.owner = (f) fragment;
    }

    /** setUserVisibleHint */
    public void a(boolean visibleToUser) {
        if (created) {
            visible(visibleToUser);
        }
    }

    /** onCreate */
    public void a(Bundle savedInstanceState) {
    }

    /** onActivityCreated */
    public void b(Bundle savedInstanceState) {
        created = true;
        owner.f();
        if (fragment.getUserVisibleHint()) {
            visible(true);
        }
    }

    /** onResume */
    public void a() {
        if (created && fragment.getUserVisibleHint()) {
            visible(true);
        }
    }

    /** onPause */
    public void b() {
        if (created) {
            owner.e();
        }
    }

    /** onDestroy */
    public void c() {
        fragment = null;
        owner = null;
    }

    /** onHiddenChanged */
    public void b(boolean hidden) {
        if (created) {
            visible(!hidden);
        }
    }

    /** onConfigurationChanged */
    public void a(Configuration newConfig) {
        a();
    }

    private void visible(boolean visible) {
        if (owner == null) {
            return;
        }
        if (visible) {
            if (owner.g()) {
                owner.c();
            }
            owner.d();
        } else {
            owner.e();
        }
    }
}
