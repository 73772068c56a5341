package app.ads.nativead;

import android.widget.ImageView;

/**
 * Common view of a native ad from any network, built by BaseNativeAd.wrapNativeAd. Note that
 * loadIconImage and loadMainImage take their arguments in opposite order.
 */
public interface NativeAdAssets {
    /**
     * 获取icon
     *
     * @return 图片信息
     */
    BaseNativeAd.NativeImage getIcon();

    /**
     * 加载IconImage
     */
    void loadIconImage(ImageView imageView, BaseNativeAd.NativeImage iconImage);

    /**
     * 加载MainImage
     */
    void loadMainImage(BaseNativeAd.NativeImage mainImage, ImageView imageView);

    /**
     * 获取背景
     *
     * @return 图片信息
     */
    BaseNativeAd.NativeImage getCover();

    /**
     * 广告标题
     *
     * @return str
     */
    String getTitle();

    /**
     * 广告内容
     *
     * @return str
     */
    String getBody();

    /**
     * Call To Action
     *
     * @return str
     */
    String getCallToAction();

    /**
     * 广告商
     *
     * @return str
     */
    String getAdvertiser();

    /**
     * Social Context
     *
     * @return str
     */
    String getSocialContext();

    /**
     * mainImage
     *
     * @return 图片信息
     */
    BaseNativeAd.NativeImage getMainImage();
}
