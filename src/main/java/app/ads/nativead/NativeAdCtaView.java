/*
 * Renders a native ad that registers only the call-to-action view with the wrapper built by
 * NativeAdContainer, leaving title, body, icon and media unregistered. render() tests the ad
 * object against each of the three formats and casts wrapper to the matching ad view type. The
 * cast holds because the constructor chose wrapper with the same instanceof tests.
 */
package app.ads.nativead;

import android.view.ViewGroup;

import com.dravidor.commerce.ads.nativeconfig.NativeAdViewBinder;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class NativeAdCtaView extends NativeAdContainer {

    public NativeAdCtaView(ViewGroup parentView,
                           NativeAdViewBinder binder,
                           Object adObject){
        super(parentView , binder , adObject);
    }

    @Override
    public void render() {
        if (adObject instanceof NativeContentAd) {
            NativeContentAd nativeContentAd = (NativeContentAd) this.adObject;

            NativeContentAdView nativeContentAdView = (NativeContentAdView) wrapper;
            // The asset view is registered first and setNativeAd comes last, so the ad is linked
            // to views that are already registered.
            nativeContentAdView.setCallToActionView(ctaView);
            nativeContentAdView.setNativeAd(nativeContentAd);
        }
        if (adObject instanceof NativeAppInstallAd) {
            NativeAppInstallAd nativeAppInstallAd = (NativeAppInstallAd) this.adObject;

            NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) wrapper;
            nativeAppInstallAdView.setCallToActionView(ctaView);
            nativeAppInstallAdView.setNativeAd(nativeAppInstallAd);
        }
        if (adObject instanceof UnifiedNativeAd) {
            UnifiedNativeAd unifiedNativeAd = (UnifiedNativeAd) this.adObject;

            UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) wrapper;
            unifiedNativeAdView.setCallToActionView(ctaView);
            unifiedNativeAdView.setNativeAd(unifiedNativeAd);
        }
    }
}
