// Stand-in for the maker's ad framework (com.dravidor.commerce): a placement's ad type, unit id and position.
package com.dravidor.commerce.config;

public class AdConfig {
    private final int adType;
    private final String adUnitId;
    private final int position;

    public AdConfig(int adType, String adUnitId, int position) {
        this.adType = adType;
        this.adUnitId = adUnitId;
        this.position = position;
    }

    public int getAdType() {
        return adType;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public int getPosition() {
        return position;
    }
}
