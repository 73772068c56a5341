/*
 * Stand-in for ImmersionBar 2.x (not served): a fragment that styles the status bar itself.
 * initImmersionBar() styles it, onVisible() and onInvisible() hear that the fragment became visible
 * or invisible, onLazyAfterView() that its view was created lazily, immersionBarEnabled() says
 * whether styling is on.
 */
package com.gyf.barlibrary;

public interface ImmersionOwner {
    void initImmersionBar();

    void onVisible();

    void onInvisible();

    void onLazyAfterView();

    boolean immersionBarEnabled();
}
