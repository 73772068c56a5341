/*
 * Looks up the shared native-ad child views inside a laid-out parent, using the ids a binder
 * supplies, so subclasses can hand them to an ad view in render(). The icon and main image ids
 * point to container views, and the first child of each becomes the actual view; any id the layout
 * lacks leaves its field null.
 */
package app.ads.nativead;

import android.view.View;
import android.view.ViewGroup;

import com.dravidor.commerce.ads.nativeconfig.NativeAdViewBinder;
import com.dravidor.commerce.view.AdContainView;

public abstract class BaseNativeAdView implements NativeAdRenderer {

    protected ViewGroup parentView;

    protected AdContainView iconContainer;
    protected View iconView;
    protected final View titleView;
    protected final View bodyView;
    protected final View ctaView;
    protected AdContainView mainImageContainer;
    protected View mainImageView;

    public BaseNativeAdView(ViewGroup parentView,
                            NativeAdViewBinder binder) {

        this.parentView = parentView;

        // A missing icon container leaves both iconContainer and iconView null, and subclasses
        // pass that null on unchanged.
        iconContainer = parentView.findViewById(binder.getIconImageId());
        if (iconContainer != null) {
            iconView = iconContainer.getChildAt(0);
        }
        titleView = parentView.findViewById(binder.getTitleId());
        bodyView = parentView.findViewById(binder.getAdBodyId());
        ctaView = parentView.findViewById(binder.getCallToActionId());
        mainImageContainer = parentView.findViewById(binder.getMainImageId());
        if (mainImageContainer != null) {
            mainImageView = mainImageContainer.getChildAt(0);
        }

    }

}
