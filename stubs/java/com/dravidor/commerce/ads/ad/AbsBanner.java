// Stand-in for the maker's ad framework (com.dravidor.commerce): the base of banner ad loaders.
package com.dravidor.commerce.ads.ad;

import com.dravidor.commerce.base.AbstractAd;
import com.dravidor.commerce.config.AdsConfigWrapper;

public abstract class AbsBanner extends AbstractAd {
    public AbsBanner(AdsConfigWrapper config) {
        super(config);
    }

    public abstract void stopRefresh();

    public abstract void startRefresh();

    @Override
    public ADTYPE getAdType() {
        return ADTYPE.BANNER;
    }
}
