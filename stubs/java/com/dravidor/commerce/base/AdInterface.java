// Stand-in for the maker's ad framework (com.dravidor.commerce): what every ad tells about itself.
package com.dravidor.commerce.base;

public interface AdInterface {
    enum ADTYPE {
        BANNER, INTERSTITIAL, NATIVE
    }

    ADTYPE getAdType();

    Object getAd();
}
