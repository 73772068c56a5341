// Stand-in for the maker's ad framework (com.dravidor.commerce): the base of interstitial ad loaders.
package com.dravidor.commerce.ads.ad;

import com.dravidor.commerce.base.AbstractAd;
import com.dravidor.commerce.config.AdsConfigWrapper;

public abstract class AbsInterstitialAd extends AbstractAd {
    public AbsInterstitialAd(AdsConfigWrapper config) {
        super(config);
    }

    public abstract void show();

    @Override
    public ADTYPE getAdType() {
        return ADTYPE.INTERSTITIAL;
    }
}
