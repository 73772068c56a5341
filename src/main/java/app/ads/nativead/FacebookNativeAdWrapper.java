package app.ads.nativead;

import android.widget.ImageView;

import com.facebook.ads.NativeAd;

/**
 * A Facebook native ad seen as NativeAdAssets; its cover image is the main image.
 */
public class FacebookNativeAdWrapper implements NativeAdAssets {
    private final String title;
    private final String body;
    private final String callToAction;
    private final String advertiser;
    private final String socialContext;
    private final BaseNativeAd.NativeImage icon;
    private final BaseNativeAd.NativeImage mainImage;

    public FacebookNativeAdWrapper(NativeAd ad) {
        title = ad.getAdHeadline();
        body = ad.getAdBodyText();
        callToAction = ad.getAdCallToAction();
        advertiser = ad.getAdvertiserName();
        socialContext = ad.getAdSocialContext();
        icon = image(ad.getAdIcon());
        mainImage = image(ad.getAdCoverImage());
    }

    private static BaseNativeAd.NativeImage image(NativeAd.Image image) {
        return image == null ? null : new BaseNativeAd.NativeImage(image.getUrl(), image.getWidth(), image.getHeight());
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
