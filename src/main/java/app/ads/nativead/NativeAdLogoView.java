/*
 * Renders a minimal native ad that registers just the icon view, as the logo of a content ad or
 * the icon of a unified ad, before attaching the ad to its wrapper. App-install ads have no branch
 * here, so they get a wrapper from NativeAdContainer but no registered views and no setNativeAd
 * call.
 */
package app.ads.nativead;

import android.view.ViewGroup;

import com.dravidor.commerce.ads.nativeconfig.NativeAdViewBinder;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class NativeAdLogoView extends NativeAdContainer {

    public NativeAdLogoView(ViewGroup parentView,
                            NativeAdViewBinder binder,
                            Object adObject){
        super(parentView , binder , adObject);
    }

    @Override
    public void render() {
        if (adObject instanceof NativeContentAd) {
            NativeContentAd nativeContentAd = (NativeContentAd)this.adObject;

            NativeContentAdView nativeContentAdView = (NativeContentAdView) wrapper;
            nativeContentAdView.setLogoView(iconView);
            nativeContentAdView.setNativeAd(nativeContentAd);
        }

        // The wrapper cast succeeds because the constructor built a UnifiedNativeAdView for this
        // same ad type.
        if(adObject instanceof UnifiedNativeAd) {
            UnifiedNativeAd unifiedNativeAd = (UnifiedNativeAd)adObject;

            UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) wrapper;
            unifiedNativeAdView.setIconView(iconView);
            unifiedNativeAdView.setNativeAd(unifiedNativeAd);
        }
    }
}
