// Stand-in for AppLovin's AppLovinNativeAd: a native ad's assets.
package com.applovin.nativeAds;

public interface AppLovinNativeAd {
    String getTitle();

    String getDescriptionText();

    String getCtaText();

    String getIconUrl();

    String getImageUrl();
}
