/*
 * Requests an AdMob banner and reports its lifecycle to the AdLoadListener passed to loadAdbean.
 * loadAdbean builds an AdView on the main thread and picks its size from the config. It attaches a
 * listener that maps AdMob callbacks onto load, fail, show and click events, then sends the
 * request. The adView field stays null until the first successful load, and getAd, destroyAd,
 * stopRefresh and startRefresh all act on that field, so they do nothing useful before a load
 * succeeds.
 */
package app.ads.nativead;

import android.content.Context;
import android.content.ContextWrapper;

import com.dravidor.commerce.StatusCode;
import com.dravidor.commerce.ads.ad.AbsBanner;
import com.dravidor.commerce.base.AbstractAd;
import com.dravidor.commerce.config.adscfg.AdmobAdConfig;
import com.dravidor.commerce.thread.ThreadExecutorProxy;
import com.dravidor.utils.Log2;
import com.dravidor.utils.StringUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * 载入Admob Banner广告
 */
public class AdmobBannerAd extends AbsBanner {
    /**
     * Set only inside the first onAdLoaded callback of a request; until then it is null and getAd
     * returns null.
     */
    public AdView adView;

    /**
     * 构造
     *
     * @param config 广告参数配置
     */
    public AdmobBannerAd(com.dravidor.commerce.config.AdsConfigWrapper config) {
        super(config);
    }

    @Override
    public void loadAdbean(final AbstractAd.AdLoadListener listener) {
        // Creating, configuring and loading the AdView are all posted to the main thread, so
        // loadAdbean returns before the request is sent.
        ThreadExecutorProxy.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                AdLogger.log("AdmobBannerAd", "adunitId:" + getAdUnitId(), "广告请求");
                AdmobAdConfig admobConfig = mAdsConfigWrapper.getAdParams().mAdmobAdConfig;
                ContextWrapper context = null;
                // The activity is preferred as the view's context when one is available; otherwise
                // the ad context itself is used.
                if (mAdContext.getActivity() != null) {
                    context = mAdContext.getActivity();
                } else {
                    context = mAdContext;
                }
                // Without a context no view can be built, so the request is dropped and the
                // listener receives no callback at all.
                if (context == null) {
                    return;
                }
                final AdView view = new AdView(context);
                int adType = mAdsConfigWrapper.getAdConfig().getAdType();
                AdSize defaultSize = null;
                // Maps the configured ad type to a default size: 1 gives BANNER, 5 gives
                // MEDIUM_RECTANGLE, 6 gives SMART_BANNER, and any other value falls back to
                // BANNER.
                switch (adType) {
                    case 1:
                        defaultSize = AdSize.BANNER;
                        break;
                    case 5:
                        defaultSize = AdSize.MEDIUM_RECTANGLE;
                        break;
                    case 6:
                        defaultSize = AdSize.SMART_BANNER;
                        break;
                    default:
                        defaultSize = AdSize.BANNER;
                        break;
                }
                // A banner size in the AdMob config overrides the type-based default. For example,
                // type 5 with mBannerSize null yields MEDIUM_RECTANGLE, while any non-null
                // mBannerSize wins whatever the type.
                view.setAdSize(admobConfig == null || admobConfig.mBannerSize == null ? defaultSize : admobConfig.mBannerSize);

                //set ad placements ID
                view.setAdUnitId(getAdUnitId());

                view.setAdListener(new AdListener() {
                    // Per-request flag so the listener hears onAdLoaded once, even if the same
                    // view fires onAdLoaded again later.
                    private boolean loaded = false;

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        AdLogger.log("AdmobBannerAd", "onAdClosed", "adunitId:" + getAdUnitId(), "广告关闭");
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        // The AdMob error code is appended to NO_FILL so the caller can tell
                        // failure reasons apart.
                        listener.onAdFailed(AdmobBannerAd.this, StatusCode.NO_FILL.appendAdmobErrorCode(errorCode));
                        AdLogger.log("AdmobBannerAd", "onAdFailedToLoad", "adunitId:" + getAdUnitId(), "广告加载失败");
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        // A recorded impression is reported as a show, and onAdOpened is
                        // reported as a click.
                        listener.onAdShowed(AdmobBannerAd.this);
                        AdLogger.log("AdmobBannerAd", "onImpression", "adunitId:" + getAdUnitId(), "广告展示");
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        listener.onAdClicked(AdmobBannerAd.this);
                        AdLogger.log("AdmobBannerAd", "onAdOpened", "adunitId:" + getAdUnitId(), "广告点击");
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        AdLogger.log("AdmobBannerAd", "onAdLoaded", "adunitId:" + getAdUnitId(), "广告填充");
                        // Repeat loads on this view are logged above but not reported, and adView
                        // is not reassigned.
                        if (loaded) {
                            return;
                        }
                        loaded = true;
                        adView = view;
                        listener.onAdLoaded(AdmobBannerAd.this);
                    }
                });

                AdRequest.Builder builder = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                String contentUrl = admobConfig != null ? admobConfig.mContentUrl : null;
                // A content URL is attached only when the config supplies a non-empty one.
                if (!StringUtils.isEmpty(contentUrl)) {
                    try {
                        Log2.debug(getPosition(), "loadAdMobBanner(ExpressAdView-setContentUrl---:", contentUrl);
                        builder.setContentUrl(contentUrl);
                    } catch (Throwable th) {
                        // If setting the content URL throws, the failure is reported as
                        // RUNTIME_EXCEPTION and loadAd is never called for this view.
                        listener.onAdFailed(AdmobBannerAd.this, StatusCode.RUNTIME_EXCEPTION.appendExtraThrowable(th));
                        return;
                    }
                }

                view.loadAd(builder.build());
            }
        });
    }

    @Override
    public boolean checkLoadAdEnv(Context context) {
        try {
            // Looks the AdView class up by name so that a missing AdMob SDK yields false here
            // instead of failing at load time. Throwable is caught, so linkage errors also count
            // as absent.
            Class<?> classObject = Class.forName("com.google.android.gms.ads.AdView");
            Log2.debug(getPosition(), "loadAdmobBannerAd", "com.google.android.gms.ads.AdView", ", ", classObject.getName());
            return true;
        } catch (Throwable th) {
            Log2.error(getPosition(), "loadAdmobBannerAd", "com.google.android.gms.ads.AdView", " not exist!");
            return false;
        }
    }

    @Override
    public void destroyAd() {
        try {
            // Destruction is posted to the main thread and reads adView when the task runs, so it
            // destroys whatever view is stored at that moment.
            ThreadExecutorProxy.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (adView != null) {
                        adView.destroy();
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object getAd() {
        return adView;
    }

    @Override
    public void stopRefresh() {
        // pause and resume run on the caller's thread, unlike loading and destruction, which are
        // posted to the main thread.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void startRefresh() {
        if (adView != null) {
            adView.resume();
        }
    }
}
