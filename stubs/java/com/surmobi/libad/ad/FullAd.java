// Stand-in for the maker's ad library (com.surmobi.libad): a full-screen (interstitial) ad slot.
// Plain: no ad is ever filled; a show request reports the failure to its listener.
package com.surmobi.libad.ad;

import android.app.Activity;
import android.content.Context;

public class FullAd {

    public FullAd(Context context, int adId, FullAdType type) {
    }

    public void load() {
    }

    public void show(Activity activity, FullAdListener listener) {
        listener.onAdFailed();
    }

    public void destroy() {
    }
}
