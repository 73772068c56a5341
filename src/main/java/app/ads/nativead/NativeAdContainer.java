/*
 * Chooses a Google Mobile Ads wrapper view that matches the runtime class of the ad object and
 * nests the caller's layout inside it. Content, app-install and unified ads each get their own
 * wrapper type; any other object leaves wrapper null and the layout unwrapped. When
 * AdmobCompat.supportsUnifiedNativeAd() is true, the main image container is emptied and filled
 * with a MediaView, which unified subclasses register in render().
 */
package app.ads.nativead;

import android.content.Context;
import android.view.ViewGroup;

import com.dravidor.commerce.ads.nativeconfig.NativeAdViewBinder;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public abstract class NativeAdContainer extends BaseNativeAdView {

        /**
         * Held as Object so one constructor can take any of the three ad formats; subclasses test
         * its type again with instanceof before casting.
         */
        protected final Object adObject;
        protected MediaView mediaView;
        protected ViewGroup wrapper;

        public NativeAdContainer(ViewGroup parentView,
                                 NativeAdViewBinder binder,
                                 Object adObject) {

            super(parentView , binder);

            this.adObject = adObject;
            Context context = parentView.getContext();

            if (this.adObject instanceof NativeContentAd) {
                wrapper = new NativeContentAdView(context);
            } else if (this.adObject instanceof NativeAppInstallAd) {
                wrapper = new NativeAppInstallAdView(context);
            } else if (this.adObject instanceof UnifiedNativeAd) {
                wrapper = new UnifiedNativeAdView(context);
            }

            if (wrapper != null) {
                // parentView must have no parent yet, because ViewGroup.addView throws
                // IllegalStateException for a child already attached elsewhere.
                wrapper.addView(parentView);
            }

            // Replace the main image container's content with a MediaView
            if (AdmobCompat.supportsUnifiedNativeAd()) {
                ViewGroup mediaContainer = parentView.findViewById(binder.mainImageId);
                if (mediaContainer != null) {
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    mediaView = new MediaView(context);
                    mediaContainer.removeAllViews();
                    mediaContainer.addView(mediaView,params);
                }
            }
        }

    public ViewGroup getWrapper() {
        return wrapper;
    }
}
