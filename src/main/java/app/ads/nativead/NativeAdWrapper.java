/*
 * Holds the texts and images a network's native ad supplies, fixed at construction, and answers
 * NativeAdAssets from them. Drawing an image is handed to ImageLoadHelper. Subclasses pass their
 * network's values up the constructor, using urlImage for images known only by address.
 */
package app.ads.nativead;

import android.widget.ImageView;

/**
 * A network's native ad seen as NativeAdAssets: the wrapper of each network hands its texts and
 * images over once; its main image is the cover too.
 */
public abstract class NativeAdWrapper implements NativeAdAssets {
    private final String title;
    private final String body;
    private final String callToAction;
    private final String advertiser;
    private final String socialContext;
    private final BaseNativeAd.NativeImage icon;
    private final BaseNativeAd.NativeImage mainImage;

    protected NativeAdWrapper(String title, String body, String callToAction, String advertiser, String socialContext,
                              BaseNativeAd.NativeImage icon, BaseNativeAd.NativeImage mainImage) {
        this.title = title;
        this.body = body;
        this.callToAction = callToAction;
        this.advertiser = advertiser;
        this.socialContext = socialContext;
        this.icon = icon;
        this.mainImage = mainImage;
    }

    /**
     * An image known by its address alone; its size is unknown (0).
     */
    static BaseNativeAd.NativeImage urlImage(String url) {
        // A null address gives a null image rather than one pointing nowhere, so the getters
        // report a missing icon or main image as null.
        return url == null ? null : new BaseNativeAd.NativeImage(url, 0, 0);
    }

    @Override
    public BaseNativeAd.NativeImage getIcon() {
        return icon;
    }

    @Override
    public void loadIconImage(ImageView imageView, BaseNativeAd.NativeImage iconImage) {
        // Loads the image passed in, not the stored icon. The parameter order here is (view,
        // image), while loadMainImage takes (image, view).
        ImageLoadHelper.loadImage(iconImage, imageView);
    }

    @Override
    public void loadMainImage(BaseNativeAd.NativeImage mainImage, ImageView imageView) {
        ImageLoadHelper.loadImage(mainImage, imageView);
    }

    @Override
    public BaseNativeAd.NativeImage getCover() {
        // Returns the same object as getMainImage, since no separate cover is kept.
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
