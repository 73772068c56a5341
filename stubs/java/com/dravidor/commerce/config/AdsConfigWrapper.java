// Stand-in for the maker's ad framework (com.dravidor.commerce): one ad request's context, placement
// and network parameters.
package com.dravidor.commerce.config;

import com.dravidor.commerce.base.AdContext;

public class AdsConfigWrapper {
    private final AdContext adContext;
    private final AdConfig adConfig;
    private final AdParams adParams;

    public AdsConfigWrapper(AdContext adContext, AdConfig adConfig, AdParams adParams) {
        this.adContext = adContext;
        this.adConfig = adConfig;
        this.adParams = adParams;
    }

    public AdContext getAdContext() {
        return adContext;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public AdParams getAdParams() {
        return adParams;
    }
}
