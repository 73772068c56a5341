// Stand-in for Google Mobile Ads' formats.NativeContentAdView: the frame of a native content ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

public final class NativeContentAdView extends NativeAdView {
    private View logoView;
    private View imageView;
    private NativeContentAd nativeAd;

    public NativeContentAdView(Context context) {
        super(context);
    }

    public void setLogoView(View view) {
        logoView = view;
    }

    public View getLogoView() {
        return logoView;
    }

    public void setImageView(View view) {
        imageView = view;
    }

    public View getImageView() {
        return imageView;
    }

    /**
     * Only stores it; the real view ties the ad to its views.
     */
    public void setNativeAd(NativeContentAd ad) {
        nativeAd = ad;
    }
}
