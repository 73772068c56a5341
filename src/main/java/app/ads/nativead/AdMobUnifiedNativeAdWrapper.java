/*
 * Converts an AdMob unified native ad: its strings pass straight through, and its icon and first
 * image go through AdMobNativeAdWrapper's image helpers, which accept null.
 */
package app.ads.nativead;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * An AdMob unified native ad seen as NativeAdAssets; the first of its images is the main image.
 */
public class AdMobUnifiedNativeAdWrapper extends NativeAdWrapper {

    public AdMobUnifiedNativeAdWrapper(UnifiedNativeAd ad) {
        super(ad.getHeadline(), ad.getBody(), ad.getCallToAction(), ad.getAdvertiser(), null,
                AdMobNativeAdWrapper.image(ad.getIcon()), AdMobNativeAdWrapper.first(ad.getImages()));
    }
}
