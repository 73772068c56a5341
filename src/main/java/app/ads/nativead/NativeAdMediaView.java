/*
 * Renders an ad around its visual parts (icon or logo, call to action and picture) without
 * headline or body. Content and app-install ads register the static main image view; unified ads
 * register the MediaView that NativeAdContainer placed in the main image container. Each branch
 * casts wrapper to the ad view type the constructor picked for the same ad class, then calls
 * setNativeAd last.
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

public class NativeAdMediaView extends NativeAdContainer {

    public NativeAdMediaView(ViewGroup parentView,
                             NativeAdViewBinder binder,
                             Object adObject){
        super(parentView , binder , adObject);
    }

    @Override
    public void render() {
        if (adObject instanceof NativeContentAd) {
            NativeContentAd nativeContentAd = (NativeContentAd) this.adObject;

            NativeContentAdView nativeContentAdView = (NativeContentAdView) wrapper;
            // Content ads expose a logo slot, which is filled by the binder's icon view.
            nativeContentAdView.setLogoView(iconView);
            nativeContentAdView.setCallToActionView(ctaView);
            nativeContentAdView.setImageView(mainImageView);
            nativeContentAdView.setNativeAd(nativeContentAd);
        }
        if (adObject instanceof NativeAppInstallAd) {
            NativeAppInstallAd nativeAppInstallAd = (NativeAppInstallAd) this.adObject;

            NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) wrapper;
            nativeAppInstallAdView.setIconView(iconView);
            nativeAppInstallAdView.setCallToActionView(ctaView);
            nativeAppInstallAdView.setImageView(mainImageView);
            nativeAppInstallAdView.setNativeAd(nativeAppInstallAd);
        }

        if(adObject instanceof UnifiedNativeAd) {
            UnifiedNativeAd unifiedNativeAd = (UnifiedNativeAd) this.adObject;

            UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) wrapper;
            unifiedNativeAdView.setIconView(iconView);
            unifiedNativeAdView.setCallToActionView(ctaView);
            // mediaView is non-null only when AdmobCompat.supportsUnifiedNativeAd() returned true
            // in the constructor and the main image container was found.
            unifiedNativeAdView.setMediaView(mediaView);
            unifiedNativeAdView.setNativeAd(unifiedNativeAd);
        }
    }
}
