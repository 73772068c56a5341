// Stand-in for the maker's ad library (com.surmobi.libad): callbacks of a full-screen ad.
package com.surmobi.libad.ad;

public interface FullAdListener {
    void onAdClosed();

    void onAdLoaded();

    void onAdFailed();

    void onAdShown();

    void onAdClicked();
}
