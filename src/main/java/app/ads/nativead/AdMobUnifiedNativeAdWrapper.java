package app.ads.nativead;

import android.widget.ImageView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * An AdMob unified native ad seen as NativeAdAssets; the first of its images is the main image.
 */
public class AdMobUnifiedNativeAdWrapper implements NativeAdAssets {
    private final String title;
    private final String body;
    private final String callToAction;
    private final String advertiser;
    private final String socialContext;
    private final BaseNativeAd.NativeImage icon;
    private final BaseNativeAd.NativeImage mainImage;

    public AdMobUnifiedNativeAdWrapper(UnifiedNativeAd ad) {
        title = ad.getHeadline();
        body = ad.getBody();
        callToAction = ad.getCallToAction();
        advertiser = ad.getAdvertiser();
        socialContext = null;
        icon = AdMobNativeAdWrapper.image(ad.getIcon());
        mainImage = AdMobNativeAdWrapper.first(ad.getImages());
    }

    @Override
    public BaseNativeAd.NativeImage getIcon() {
        return icon;
    }

    @Override
    public void loadIconImage(ImageView imageView, BaseNativeAd.NativeImage iconImage) {
        ImageLoadHelper.loadImage(iconImage, imageView);
    }

    @Override
    public void loadMainImage(BaseNativeAd.NativeImage mainImage, ImageView imageView) {
        ImageLoadHelper.loadImage(mainImage, imageView);
    }

    @Override
    public BaseNativeAd.NativeImage getCover() {
        return mainImage;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    @Override
    public String getAdvertiser() {
        return advertiser;
    }

    @Override
    public String getSocialContext() {
        return socialContext;
    }

    @Override
    public BaseNativeAd.NativeImage getMainImage() {
        return mainImage;
    }
}
