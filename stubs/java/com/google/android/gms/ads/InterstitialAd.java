// Stand-in for Google Mobile Ads' InterstitialAd: a full-screen ad; a load gets no fill (see NoFill).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always ends in no fill; the real ad fetches one.
     */
    public void loadAd(AdRequest request) {
        NoFill.answer("interstitial", adUnitId, adListener);
    }

    public void show() {
        Log.w(NoFill.TAG, "The interstitial has not loaded.");
    }
}
