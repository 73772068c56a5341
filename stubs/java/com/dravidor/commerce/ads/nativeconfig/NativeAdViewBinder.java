// Stand-in for the maker's ad framework (com.dravidor.commerce): the layout of a native ad and the ids
// of its asset views.
package com.dravidor.commerce.ads.nativeconfig;

public class NativeAdViewBinder {
    public final int layoutId;
    private final int titleId;
    private final int adBodyId;
    private final int callToActionId;
    private final int iconImageId;
    public final int mainImageId;

    public NativeAdViewBinder(int layoutId, int titleId, int adBodyId, int callToActionId, int iconImageId, int mainImageId) {
        this.layoutId = layoutId;
        this.titleId = titleId;
        this.adBodyId = adBodyId;
        this.callToActionId = callToActionId;
        this.iconImageId = iconImageId;
        this.mainImageId = mainImageId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getAdBodyId() {
        return adBodyId;
    }

    public int getCallToActionId() {
        return callToActionId;
    }

    public int getIconImageId() {
        return iconImageId;
    }

    public int getMainImageId() {
        return mainImageId;
    }
}
