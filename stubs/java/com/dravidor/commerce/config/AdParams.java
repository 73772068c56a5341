// Stand-in for the maker's ad framework (com.dravidor.commerce): per-network parameters of a request.
package com.dravidor.commerce.config;

import com.dravidor.commerce.config.adscfg.AdmobAdConfig;

public class AdParams {
    public AdmobAdConfig mAdmobAdConfig;
}
