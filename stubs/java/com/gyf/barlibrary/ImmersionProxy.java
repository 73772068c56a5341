/*
 * Stand-in for ImmersionBar 2.x (not served): follows a fragment's life cycle
 * and visibility and tells its owner (an ImmersionOwner) when to style the status bar.
 */
package com.gyf.barlibrary;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class ImmersionProxy {

    private Fragment fragment;
    private ImmersionOwner owner;
    private boolean created;

    public ImmersionProxy(Fragment fragment) {
        this.fragment = fragment;
        this.owner = (ImmersionOwner) fragment;
    }

    public void setUserVisibleHint(boolean visibleToUser) {
        if (created) {
            visible(visibleToUser);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        created = true;
        owner.onLazyAfterView();
        if (fragment.getUserVisibleHint()) {
            visible(true);
        }
    }

    public void onResume() {
        if (created && fragment.getUserVisibleHint()) {
            visible(true);
        }
    }

    public void onPause() {
        if (created) {
            owner.onInvisible();
        }
    }

    public void onDestroy() {
        fragment = null;
        owner = null;
    }

    public void onHiddenChanged(boolean hidden) {
        if (created) {
            visible(!hidden);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        onResume();
    }

    private void visible(boolean visible) {
        if (owner == null) {
            return;
        }
        if (visible) {
            if (owner.immersionBarEnabled()) {
                owner.initImmersionBar();
            }
            owner.onVisible();
        } else {
            owner.onInvisible();
        }
    }
}
