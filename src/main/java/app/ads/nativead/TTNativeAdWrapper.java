/*
 * Adapts a TTNativeAd to the NativeAdWrapper constructor. Title, description, button text and
 * source pass straight through. The icon and the first listed image become
 * BaseNativeAd.NativeImage values, and a missing icon or image becomes null.
 */
package app.ads.nativead;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;

/**
 * A Bytedance native ad seen as NativeAdAssets; its source is the advertiser and the first of its images the main image.
 */
public class TTNativeAdWrapper extends NativeAdWrapper {

    public TTNativeAdWrapper(TTNativeAd ad) {
        super(ad.getTitle(), ad.getDescription(), ad.getButtonText(), ad.getSource(), null,
                image(ad.getIcon()), first(ad.getImageList()));
    }

    private static BaseNativeAd.NativeImage image(TTImage image) {
        return image == null ? null : new BaseNativeAd.NativeImage(image.getImageUrl(), image.getWidth(), image.getHeight());
    }

    private static BaseNativeAd.NativeImage first(List<TTImage> images) {
        // A null or empty list gives null rather than an index error.
        return images == null || images.isEmpty() ? null : image(images.get(0));
    }
}
