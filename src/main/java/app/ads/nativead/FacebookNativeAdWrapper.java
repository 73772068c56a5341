/*
 * Adapts a Facebook NativeAd to the base wrapper by reading its texts and its icon and cover
 * images once, when the wrapper is constructed.
 */
package app.ads.nativead;

import com.facebook.ads.NativeAd;

/**
 * A Facebook native ad seen as NativeAdAssets; its cover image is the main image.
 */
public class FacebookNativeAdWrapper extends NativeAdWrapper {

    public FacebookNativeAdWrapper(NativeAd ad) {
        super(ad.getAdHeadline(), ad.getAdBodyText(), ad.getAdCallToAction(), ad.getAdvertiserName(),
                ad.getAdSocialContext(), image(ad.getAdIcon()), image(ad.getAdCoverImage()));
    }

    /**
     * Copies url, width and height into a NativeImage; a missing image stays null instead of
     * throwing.
     */
    private static BaseNativeAd.NativeImage image(NativeAd.Image image) {
        return image == null ? null : new BaseNativeAd.NativeImage(image.getUrl(), image.getWidth(), image.getHeight());
    }
}
