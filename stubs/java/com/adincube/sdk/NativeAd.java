// Stand-in for AdinCube's (Ogury) NativeAd: a native ad's assets.
package com.adincube.sdk;

public interface NativeAd {
    String getTitle();

    String getDescription();

    String getCallToAction();

    Image getIcon();

    Image getCover();

    interface Image {
        String getUrl();

        Integer getWidth();

        Integer getHeight();
    }
}
