// Stand-in for the maker's ad framework (com.dravidor.commerce): an AdTiming native ad's assets.
package com.dravidor.commerce.ads.adtiming;

import app.ads.nativead.AdTimingNativeAdInfo;

public class NativeAdInfo implements AdTimingNativeAdInfo {
    private final String title;
    private final String desc;
    private final String callToActionText;
    private final String iconUrl;
    private final String imageUrl;

    public NativeAdInfo(String title, String desc, String callToActionText, String iconUrl, String imageUrl) {
        this.title = title;
        this.desc = desc;
        this.callToActionText = callToActionText;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public String getCallToActionText() {
        return callToActionText;
    }

    @Override
    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }
}
