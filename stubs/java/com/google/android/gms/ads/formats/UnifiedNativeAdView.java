// Stand-in for Google Mobile Ads' formats.UnifiedNativeAdView: the frame of a unified native ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

public final class UnifiedNativeAdView extends NativeAdView {
    private View iconView;
    private MediaView mediaView;
    private UnifiedNativeAd nativeAd;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    /**
     * Only stores it; the real view also fills the media view.
     */
    public void setNativeAd(UnifiedNativeAd ad) {
        nativeAd = ad;
    }
}
