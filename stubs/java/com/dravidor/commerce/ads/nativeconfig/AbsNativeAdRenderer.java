// Stand-in for the maker's ad framework (com.dravidor.commerce): builds a native ad's view from its
// binder's layout and fills it from the ad.
package com.dravidor.commerce.ads.nativeconfig;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads.nativead.NativeAdAssets;

public abstract class AbsNativeAdRenderer {
    private final NativeAdViewBinder viewBinder;

    public AbsNativeAdRenderer(NativeAdViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    public View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(viewBinder.layoutId, parent, false);
    }

    public abstract View renderAdView(View adView, NativeAdAssets nativeAdAssets, Object ad);

    public NativeAdViewBinder getViewBinder() {
        return viewBinder;
    }
}
