// Stand-in for the maker's ad framework (com.dravidor.commerce): a native placement's renderer.
package com.dravidor.commerce.ads.nativeconfig;

public class AdNativeConfig {
    public final AbsNativeAdRenderer mNativeAdRenderer;

    public AdNativeConfig(AbsNativeAdRenderer nativeAdRenderer) {
        this.mNativeAdRenderer = nativeAdRenderer;
    }
}
