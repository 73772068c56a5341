/*
 * Renders the full asset set (icon or logo, headline, body, call to action and picture) on the
 * wrapper that NativeAdContainer built for the ad format. Content ads put the icon view in the
 * logo slot and app-install ads in the icon slot, and both use the static main image view, while
 * unified ads use the MediaView. Unlike NativeAdFullView, the unified branch runs for any
 * UnifiedNativeAd without consulting AdmobCompat.supportsUnifiedNativeAd().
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

public class NativeAdStandardView extends NativeAdContainer {

    public NativeAdStandardView(ViewGroup parentView,
                                NativeAdViewBinder binder,
                                Object adObject){
        super(parentView , binder , adObject);
    }


    @Override
    public void render() {
        if (adObject instanceof NativeContentAd) {
            NativeContentAd nativeContentAd = (NativeContentAd) this.adObject;

            NativeContentAdView nativeContentAdView = (NativeContentAdView) wrapper;
            // The icon view stands in for the logo, since content ads have a logo slot rather than
            // an icon slot.
            nativeContentAdView.setLogoView(iconView);
            nativeContentAdView.setHeadlineView(titleView);
            nativeContentAdView.setBodyView(bodyView);
            nativeContentAdView.setCallToActionView(ctaView);
            nativeContentAdView.setImageView(mainImageView);
            // setNativeAd comes after every register call, so the ad binds to views that are
            // already set.
            nativeContentAdView.setNativeAd(nativeContentAd);
        }
        if (adObject instanceof NativeAppInstallAd) {
            NativeAppInstallAd nativeAppInstallAd = (NativeAppInstallAd) this.adObject;

            NativeAppInstallAdView nativeAppInstallAdView = (NativeAppInstallAdView) wrapper;
            nativeAppInstallAdView.setIconView(iconView);
            nativeAppInstallAdView.setHeadlineView(titleView);
            nativeAppInstallAdView.setBodyView(bodyView);
            nativeAppInstallAdView.setCallToActionView(ctaView);
            nativeAppInstallAdView.setImageView(mainImageView);
            nativeAppInstallAdView.setNativeAd(nativeAppInstallAd);
        }
        if (adObject instanceof UnifiedNativeAd) {
            UnifiedNativeAd unifiedNativeAd = (UnifiedNativeAd) this.adObject;

            UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) wrapper;
            unifiedNativeAdView.setIconView(iconView);
            unifiedNativeAdView.setHeadlineView(titleView);
            unifiedNativeAdView.setBodyView(bodyView);
            unifiedNativeAdView.setCallToActionView(ctaView);
            unifiedNativeAdView.setMediaView(mediaView);
            // mediaView exists only if the constructor saw AdmobCompat.supportsUnifiedNativeAd()
            // return true and found the main image container; otherwise null is registered.
            unifiedNativeAdView.setNativeAd(unifiedNativeAd);
        }
    }
}
