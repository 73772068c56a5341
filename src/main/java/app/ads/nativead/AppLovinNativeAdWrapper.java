/*
 * Maps an AppLovin native ad's title, description and call-to-action text into the wrapper,
 * building both images from their URLs with the inherited urlImage.
 */
package app.ads.nativead;

import com.applovin.nativeAds.AppLovinNativeAd;

/**
 * An AppLovin native ad seen as NativeAdAssets; image sizes are unknown (0).
 */
public class AppLovinNativeAdWrapper extends NativeAdWrapper {

    public AppLovinNativeAdWrapper(AppLovinNativeAd ad) {
        super(ad.getTitle(), ad.getDescriptionText(), ad.getCtaText(), null, null,
                urlImage(ad.getIconUrl()), urlImage(ad.getImageUrl()));
    }
}
