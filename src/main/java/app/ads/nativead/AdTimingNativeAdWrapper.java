package app.ads.nativead;

import android.widget.ImageView;

/**
 * An AdTiming native ad seen as NativeAdAssets; image sizes are unknown (0).
 */
public class AdTimingNativeAdWrapper implements NativeAdAssets {
    private final String title;
    private final String body;
    private final String callToAction;
    private final String advertiser;
    private final String socialContext;
    private final BaseNativeAd.NativeImage icon;
    private final BaseNativeAd.NativeImage mainImage;

    public AdTimingNativeAdWrapper(AdTimingNativeAdInfo ad) {
        title = ad.getTitle();
        body = ad.getDesc();
        callToAction = ad.getCallToActionText();
        advertiser = null;
        socialContext = null;
        icon = image(ad.getIconUrl());
        mainImage = image(ad.getImageUrl());
    }

    private static BaseNativeAd.NativeImage image(String url) {
        return url == null ? null : new BaseNativeAd.NativeImage(url, 0, 0);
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
