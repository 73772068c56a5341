/*
 * Renders the fullest set of ad assets on the wrapper that NativeAdContainer created for the ad's
 * format: icon or logo, headline, body, call to action, and image or media view. Content ads take
 * the icon view as their logo and app-install ads as their icon, and both use the static main
 * image view. Unified ads are handled only when AdmobCompat.supportsUnifiedNativeAd() is true, and
 * they use the MediaView in place of the image view. Otherwise a unified ad gets no assets and no
 * setNativeAd call.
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

public class NativeAdFullView extends NativeAdContainer {

    public NativeAdFullView(ViewGroup parentView,
                            NativeAdViewBinder binder,
                            Object adObject) {
        super(parentView , binder , adObject);
    }

    @Override
    public void render() {
        if (adObject instanceof NativeContentAd) {
            NativeContentAd nativeContentAd = (NativeContentAd) this.adObject;

            NativeContentAdView nativeContentAdView = (NativeContentAdView) wrapper;
            // Content ads have a logo slot rather than an icon slot, so the binder's icon view
            // fills that role.
            nativeContentAdView.setLogoView(iconView);
            nativeContentAdView.setHeadlineView(titleView);
            nativeContentAdView.setBodyView(bodyView);
            nativeContentAdView.setCallToActionView(ctaView);
            nativeContentAdView.setImageView(mainImageView);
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

        // This is the same check the constructor used before inserting mediaView, so mediaView is
        // never registered while still null.
        if(AdmobCompat.supportsUnifiedNativeAd()
                && adObject instanceof UnifiedNativeAd) {
            UnifiedNativeAd unifiedNativeAd = (UnifiedNativeAd) this.adObject;

            UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) wrapper;
            unifiedNativeAdView.setIconView(iconView);
            unifiedNativeAdView.setHeadlineView(titleView);
            unifiedNativeAdView.setBodyView(bodyView);
            unifiedNativeAdView.setCallToActionView(ctaView);
            unifiedNativeAdView.setMediaView(mediaView);
            unifiedNativeAdView.setNativeAd(unifiedNativeAd);
        }
    }
}
