/*
 * Maps an AdTimingNativeAdInfo into the wrapper with no fourth text, building both images from
 * their URLs with the inherited urlImage.
 */
package app.ads.nativead;

/**
 * An AdTiming native ad seen as NativeAdAssets; image sizes are unknown (0).
 */
public class AdTimingNativeAdWrapper extends NativeAdWrapper {

    public AdTimingNativeAdWrapper(AdTimingNativeAdInfo ad) {
        super(ad.getTitle(), ad.getDesc(), ad.getCallToActionText(), null, null,
                urlImage(ad.getIconUrl()), urlImage(ad.getImageUrl()));
    }
}
