package app.ads.nativead;

import android.widget.ImageView;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.List;

/**
 * An AdMob content or app install ad seen as NativeAdAssets; the first of its images is the main image.
 */
public class AdMobNativeAdWrapper implements NativeAdAssets {
    private final String title;
    private final String body;
    private final String callToAction;
    private final String advertiser;
    private final String socialContext;
    private final BaseNativeAd.NativeImage icon;
    private final BaseNativeAd.NativeImage mainImage;

    public AdMobNativeAdWrapper(NativeContentAd ad) {
        title = text(ad.getHeadline());
        body = text(ad.getBody());
        callToAction = text(ad.getCallToAction());
        advertiser = text(ad.getAdvertiser());
        socialContext = null;
        icon = image(ad.getLogo());
        mainImage = first(ad.getImages());
    }

    public AdMobNativeAdWrapper(NativeAppInstallAd ad) {
        title = text(ad.getHeadline());
        body = text(ad.getBody());
        callToAction = text(ad.getCallToAction());
        advertiser = text(ad.getStore());
        socialContext = null;
        icon = image(ad.getIcon());
        mainImage = first(ad.getImages());
    }

    static String text(CharSequence text) {
        return text == null ? null : text.toString();
    }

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
        return images == null || images.isEmpty() ? null : image(images.get(0));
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
