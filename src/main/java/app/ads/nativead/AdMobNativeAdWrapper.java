/*
 * Converts AdMob content ads and app install ads into NativeAdWrapper's fields through three
 * helpers that accept null, which AdMobUnifiedNativeAdWrapper reuses.
 */
package app.ads.nativead;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.List;

/**
 * An AdMob content or app install ad seen as NativeAdAssets; the first of its images is the main image.
 */
public class AdMobNativeAdWrapper extends NativeAdWrapper {

    public AdMobNativeAdWrapper(NativeContentAd ad) {
        super(text(ad.getHeadline()), text(ad.getBody()), text(ad.getCallToAction()), text(ad.getAdvertiser()), null,
                image(ad.getLogo()), first(ad.getImages()));
    }

    public AdMobNativeAdWrapper(NativeAppInstallAd ad) {
        // The app install form puts the store name in the slot where the content form puts the
        // advertiser, and it takes its small image from the icon rather than the logo.
        super(text(ad.getHeadline()), text(ad.getBody()), text(ad.getCallToAction()), text(ad.getStore()), null,
                image(ad.getIcon()), first(ad.getImages()));
    }

    static String text(CharSequence text) {
        return text == null ? null : text.toString();
    }

    /**
     * A missing image gives null. A missing URI gives a null URL, and a missing drawable gives a
     * width and height of 0.
     */
    static BaseNativeAd.NativeImage image(NativeAd.Image image) {
        if (image == null) {
            return null;
        }
        String url = image.getUri() == null ? null : image.getUri().toString();
        int width = image.getDrawable() == null ? 0 : image.getDrawable().getIntrinsicWidth();
        int height = image.getDrawable() == null ? 0 : image.getDrawable().getIntrinsicHeight();
        return new BaseNativeAd.NativeImage(url, width, height);
    }

    static BaseNativeAd.NativeImage first(List<NativeAd.Image> images) {
        // A null or empty list gives null; otherwise only the first image is converted.
        return images == null || images.isEmpty() ? null : image(images.get(0));
    }
}
