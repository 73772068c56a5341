/*
 * Base for native ads. It turns a network-specific native ad object into a common NativeAdAssets
 * form, renders it into a layout and hands every view of that layout to a subclass for wiring. A
 * subclass calls setNativeConfig, then renderNativeAd with the loaded object. That runs
 * wrapNativeAd, then renderAdView, which creates and fills the view through the configured
 * renderer, then bindAdView, which collects the views and calls layoutAdViews. The rendered view
 * is kept in adView and returned by getAd.
 */
package app.ads.nativead;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.dravidor.commerce.ads.nativeconfig.AbsNativeAdRenderer;
import com.dravidor.commerce.ads.nativeconfig.AdNativeConfig;
import com.dravidor.commerce.ads.nativeconfig.NativeAdViewBinder;
import com.dravidor.commerce.base.AbstractAd;
import com.dravidor.commerce.base.AdInterface;
import com.dravidor.utils.Log2;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * 原生基础类
 */
public abstract class BaseNativeAd extends AbstractAd {
    protected AdNativeConfig nativeConfig;//原生广告布局、控件Id映射
    protected View adView;//原生广告填充称的view

    /**
     * @param config 广告参数配置
     */
    public BaseNativeAd(com.dravidor.commerce.config.AdsConfigWrapper config) {
        super(config);
    }

    /**
     * 设置AdNativeConfig
     *
     * @param nativeConfig
     */
    protected void setNativeConfig(AdNativeConfig nativeConfig) {
        this.nativeConfig = nativeConfig;
    }

    /**
     * 填充接口布局
     *
     * @param nativeAdAssets 原生广告模型接口
     * @param ad             原生广告源数据
     */
    private void renderAdView(NativeAdAssets nativeAdAssets, Object ad) {
        // Without a native config nothing is rendered, adView keeps its previous value and
        // layoutAdViews is not called.
        if (nativeConfig != null) {
            AbsNativeAdRenderer nativeAdRenderer = nativeConfig.mNativeAdRenderer;
            // The renderer first creates the layout and then fills it. The view returned by
            // renderAdView replaces the created one, so a renderer may swap in another view.
            adView = nativeAdRenderer.createAdView(mAdContext, null);
            adView = nativeAdRenderer.renderAdView(adView, nativeAdAssets, ad);
            // The assets may be null here when wrapNativeAd did not recognise the ad; they are
            // passed on as they are.
            bindAdView(adView, nativeAdAssets, nativeAdRenderer.getViewBinder());
        }
    }

    /**
     * 归集布局中的所有View并交给子类处理
     *
     * @param adView         广告布局View
     * @param nativeAdAssets 原生广告模型接口
     * @param viewBinder     原生广告元素（点击控件）
     */
    private void bindAdView(View adView, NativeAdAssets nativeAdAssets, NativeAdViewBinder viewBinder) {
        // Every collected view, containers included, is passed on as clickable.
        final List<View> clickableViews = new ArrayList<>();
        collectViews(clickableViews, adView);
        // The rendered view must be a ViewGroup, since it is cast here.
        layoutAdViews((ViewGroup) adView, clickableViews, nativeAdAssets, viewBinder);
    }

    /**
     * 归集广告布局中的View，每个View都要归集进来
     *
     * @param outViews 原生广告View
     * @param view     原生广告view的子View
     */
    private void collectViews(List<View> outViews, View view) {
        // Depth-first pre-order walk that adds each view before its children. For a FrameLayout
        // holding a LinearLayout with a TextView and an ImageView, the list becomes FrameLayout,
        // LinearLayout, TextView, ImageView.
        outViews.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childView = viewGroup.getChildAt(i);
                collectViews(outViews, childView);
            }
        }
    }

    /**
     * 获取原生广告对象
     *
     * @param adNativeAd 原生广告对象
     */
    private NativeAdAssets wrapNativeAd(Object adNativeAd) {
        if (adNativeAd == null) {
            return null;
        }
        // The network is chosen by exact canonical class name, with instanceof checks for some SDK
        // types. Branches are tried in order and the first match wins.
        String className = adNativeAd.getClass().getCanonicalName();
        Log2.info("AbNativeStractAd", "getCanonicalName:" + className);
        if ("com.google.android.gms.internal.zzql".equals(className) ||
                "com.google.android.gms.internal.ads.zzafc".equals(className) ||
                adNativeAd instanceof NativeContentAd) {
            return new AdMobNativeAdWrapper((NativeContentAd) adNativeAd);
        } else if ("com.google.android.gms.internal.zzqh".equals(className) ||
                "com.google.android.gms.internal.ads.zzaey".equals(className) ||
                adNativeAd instanceof NativeAppInstallAd) {
            return new AdMobNativeAdWrapper((NativeAppInstallAd) adNativeAd);
        } else if ("com.facebook.ads.NativeAd".equals(className) ||
                "com.facebook.ads.NativeAdBase".equals(className)) {
            return new FacebookNativeAdWrapper((com.facebook.ads.NativeAd) adNativeAd);
        } else if ("com.dravidor.commerce.ads.adtiming.NativeAdInfo".equals(className)) {
            return new AdTimingNativeAdWrapper((AdTimingNativeAdInfo) adNativeAd);
        } else if ("com.applovin.impl.sdk.ad.NativeAdImpl".equals(className)) {
            return new AppLovinNativeAdWrapper((AppLovinNativeAd) adNativeAd);
        } else if ("com.bytedance.sdk.openadsdk.TTNativeAd".equals(className) || adNativeAd instanceof TTNativeAd) {
            return new TTNativeAdWrapper((TTNativeAd) adNativeAd);
        } else if ("com.adincube.sdk.mediation.c.b".equals(className)) {
            return new com.dravidor.commerce.ads.ogury.OguryNativeAdWrapper((com.adincube.sdk.NativeAd) adNativeAd);
        } else if ("com.google.android.gms.internal.ads.zzagi".equals(className)) {
            return new AdMobUnifiedNativeAdWrapper((UnifiedNativeAd) adNativeAd);
        } else {
            // An unrecognised type yields null, which renderAdView still hands to the renderer.
            return null;
        }
    }

    /**
     * 根据原生广告数据填充广告布局
     *
     * @param adNativeAd 原生广告对象
     */
    protected void renderNativeAd(Object adNativeAd) {
        // The raw ad object goes to the renderer alongside its wrapper.
        renderAdView(wrapNativeAd(adNativeAd), adNativeAd);
    }

    /**
     * 进行广告的点击、展示等相关处理
     *
     * @param adView         广告布局view
     * @param clickableViews 广告布局中归集的所有View
     * @param nativeAdAssets 原生广告模型接口
     * @param viewBinder     原生广告中元素（点击控件）
     */
    protected abstract void layoutAdViews(ViewGroup adView, List<View> clickableViews, NativeAdAssets nativeAdAssets, NativeAdViewBinder viewBinder);

    @Override
    public Object getAd() {
        // The rendered view, or null until renderNativeAd has run with a config set.
        return adView;
    }

    @Override
    public AdInterface.ADTYPE getAdType() {
        return AdInterface.ADTYPE.NATIVE;
    }

    /**
     * Image descriptor used by the wrappers and loaders. Only the URL has a getter, so width and
     * height are stored but not read by the code here.
     */
    public static class NativeImage {
        private final int width;
        private final int height;
        private final String url;

        public NativeImage(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public String getUrl() {
            return url;
        }
    }

}
