// Stand-in for the maker's ad framework (com.dravidor.commerce): an Ogury (AdinCube) native ad seen as
// NativeAdAssets.
package com.dravidor.commerce.ads.ogury;

import android.widget.ImageView;

import com.adincube.sdk.NativeAd;

import app.ads.nativead.BaseNativeAd;
import app.ads.nativead.ImageLoadHelper;
import app.ads.nativead.NativeAdAssets;

public class OguryNativeAdWrapper implements NativeAdAssets {
    private final NativeAd nativeAd;

    public OguryNativeAdWrapper(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    private static BaseNativeAd.NativeImage image(NativeAd.Image image) {
        if (image == null) {
            return null;
        }
        int width = image.getWidth() == null ? 0 : image.getWidth();
        int height = image.getHeight() == null ? 0 : image.getHeight();
        return new BaseNativeAd.NativeImage(image.getUrl(), width, height);
    }

    @Override
    public BaseNativeAd.NativeImage getIcon() {
        return image(nativeAd.getIcon());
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
        return image(nativeAd.getCover());
    }

    @Override
    public String getTitle() {
        return nativeAd.getTitle();
    }

    @Override
    public String getBody() {
        return nativeAd.getDescription();
    }

    @Override
    public String getCallToAction() {
        return nativeAd.getCallToAction();
    }

    @Override
    public String getAdvertiser() {
        return null;
    }

    @Override
    public String getSocialContext() {
        return null;
    }

    @Override
    public BaseNativeAd.NativeImage getMainImage() {
        return getCover();
    }
}
