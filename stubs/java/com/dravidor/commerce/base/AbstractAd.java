// Stand-in for the maker's ad framework (com.dravidor.commerce): the base of every ad loader and the
// listener it reports to.
package com.dravidor.commerce.base;

import android.content.Context;

import com.dravidor.commerce.StatusCode;
import com.dravidor.commerce.config.AdsConfigWrapper;

public abstract class AbstractAd implements AdInterface {
    protected final AdsConfigWrapper mAdsConfigWrapper;
    protected final AdContext mAdContext;

    public AbstractAd(AdsConfigWrapper config) {
        this.mAdsConfigWrapper = config;
        this.mAdContext = config.getAdContext();
    }

    public String getAdUnitId() {
        return mAdsConfigWrapper.getAdConfig().getAdUnitId();
    }

    public int getPosition() {
        return mAdsConfigWrapper.getAdConfig().getPosition();
    }

    public abstract void loadAdbean(AdLoadListener listener);

    public abstract boolean checkLoadAdEnv(Context context);

    public abstract void destroyAd();

    public interface AdLoadListener {
        void onAdLoaded(AbstractAd ad);

        void onAdFailed(AbstractAd ad, StatusCode statusCode);

        void onAdShowed(AbstractAd ad);

        void onAdClicked(AbstractAd ad);

        void onAdClosed(AbstractAd ad);
    }
}
