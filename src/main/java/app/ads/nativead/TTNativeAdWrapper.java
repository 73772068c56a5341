package app.ads.nativead;

import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;

/**
 * A Bytedance native ad seen as NativeAdAssets; its source is the advertiser and the first of its images the main image.
 */
public class TTNativeAdWrapper implements NativeAdAssets {
    private final String title;
    private final String body;
    private final String callToAction;
    private final String advertiser;
    private final String socialContext;
    private final BaseNativeAd.NativeImage icon;
    private final BaseNativeAd.NativeImage mainImage;

    public TTNativeAdWrapper(TTNativeAd ad) {
        title = ad.getTitle();
        body = ad.getDescription();
        callToAction = ad.getButtonText();
        advertiser = ad.getSource();
        socialContext = null;
        icon = image(ad.getIcon());
        mainImage = first(ad.getImageList());
    }

    private static BaseNativeAd.NativeImage image(TTImage image) {
        return image == null ? null : new BaseNativeAd.NativeImage(image.getImageUrl(), image.getWidth(), image.getHeight());
    }

    private static BaseNativeAd.NativeImage first(List<TTImage> images) {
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
