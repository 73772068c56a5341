// Stand-in for the maker's ad library (com.surmobi.libad): a full-screen (interstitial) ad slot.
// Plain: no ad is ever filled; a show request reports the failure to its listener.
package com.surmobi.libad.ad;

import android.app.Activity;
import android.content.Context;

public class FullAd {
    private final Context context;
    private final int adId;
    private final FullAdType type;
    private boolean destroyed;

    public FullAd(Context context, int adId, FullAdType type) {
        this.context = context;
        this.adId = adId;
        this.type = type;
    }

    public void load() {
    }

    public void show(Activity activity, FullAdListener listener) {
        if (!destroyed && listener != null) {
            listener.onAdFailed();
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
