// Stand-in for the maker's ad framework (com.dravidor.commerce): an Ogury (AdinCube) native ad seen as
// NativeAdAssets.
package com.dravidor.commerce.ads.ogury;

import com.adincube.sdk.NativeAd;

import app.ads.nativead.BaseNativeAd;
import app.ads.nativead.NativeAdWrapper;

public class OguryNativeAdWrapper extends NativeAdWrapper {

    public OguryNativeAdWrapper(NativeAd nativeAd) {
        super(nativeAd.getTitle(), nativeAd.getDescription(), nativeAd.getCallToAction(), null, null,
                image(nativeAd.getIcon()), image(nativeAd.getCover()));
    }

    private static BaseNativeAd.NativeImage image(NativeAd.Image image) {
        if (image == null) {
            return null;
        }
        int width = image.getWidth() == null ? 0 : image.getWidth();
        int height = image.getHeight() == null ? 0 : image.getHeight();
        return new BaseNativeAd.NativeImage(image.getUrl(), width, height);
    }
}
