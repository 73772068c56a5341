// Stand-in for the maker's ad framework (com.dravidor.commerce): AdMob parameters of a request.
package com.dravidor.commerce.config.adscfg;

import com.google.android.gms.ads.AdSize;

public class AdmobAdConfig {
    public AdSize mBannerSize;
    public String mContentUrl;
}
