/*
 * Requests an AdMob interstitial and forwards its lifecycle to the AdLoadListener given to
 * loadAdbean. Loading runs on the main thread: a fresh InterstitialAd is built, given a listener
 * and sent a request. Only its onAdLoaded callback stores it in interstitialAd. show and getAd use
 * that stored field, so show must follow a successful load.
 */
package app.ads.nativead;

import android.content.Context;
import android.content.ContextWrapper;

import com.dravidor.commerce.StatusCode;
import com.dravidor.commerce.ads.ad.AbsInterstitialAd;
import com.dravidor.commerce.base.AbstractAd;
import com.dravidor.commerce.config.adscfg.AdmobAdConfig;
import com.dravidor.commerce.thread.ThreadExecutorProxy;
import com.dravidor.utils.Log2;
import com.dravidor.utils.LogUtils;
import com.dravidor.utils.StringUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * 载入Admob插屏广告
 */
public class AdmobInterstitialAd extends AbsInterstitialAd {
    /**
     * Null until a request's onAdLoaded fires; each later successful load replaces it.
     */
    private InterstitialAd interstitialAd;

    /**
     * 构造
     *
     * @param config 配置类
     */
    public AdmobInterstitialAd(com.dravidor.commerce.config.AdsConfigWrapper config) {
        super(config);
    }

    @Override
    public void show() {
        // Expects interstitialAd to have been stored by an earlier onAdLoaded.
        interstitialAd.show();
    }

    @Override
    public void loadAdbean(final AbstractAd.AdLoadListener listener) {
        // Creating, configuring and loading the interstitial are posted to the main thread, so
        // this method returns before the request is made.
        ThreadExecutorProxy.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                AdmobAdConfig admobConfig = mAdsConfigWrapper.getAdParams().mAdmobAdConfig;
                // Prefers the activity as context and falls back to the ad context.
                ContextWrapper context = mAdContext.getActivity() != null ? mAdContext.getActivity() : mAdContext;
                AdLogger.log("AdmobInterstitialAd", "adunitId:" + getAdUnitId(), "广告请求");
                final InterstitialAd ad = new InterstitialAd(context);
                ad.setAdUnitId(getAdUnitId());
                ad.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        Log2.debug(getPosition(), "loadAdmobInterstitialAd(AbsInterstitialAd-onLoaded");
                        // The ad is stored before the listener is told, so a listener that calls
                        // show or getAd from onAdLoaded sees the loaded instance. There is no
                        // once-only guard here, so every onAdLoaded reaches the listener.
                        interstitialAd = ad;
                        listener.onAdLoaded(AdmobInterstitialAd.this);
                        AdLogger.log("AdmobInterstitialAd", "onAdLoaded", "adunitId:" + getAdUnitId(), "广告填充");
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Dismissal of the full-screen ad is forwarded so the caller learns it has
                        // closed.
                        listener.onAdClosed(AdmobInterstitialAd.this);
                        AdLogger.log("AdmobInterstitialAd", "onAdClosed", "adunitId:" + getAdUnitId(), "广告关闭");
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                        Log2.error(getPosition(), "loadAdmobInterstitialAd", "(Failed to load Ad), errorMsg:" + errorCode + ")");
                        // The error code is only logged. The listener receives plain NO_FILL.
                        listener.onAdFailed(AdmobInterstitialAd.this, StatusCode.NO_FILL);
                        AdLogger.log("AdmobInterstitialAd", "onAdFailedToLoad", "adunitId:" + getAdUnitId(), "广告加载失败");
                    }

                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();

                        // Leaving the app is what counts as a click for this format, while
                        // onAdOpened below counts as the show.
                        listener.onAdClicked(AdmobInterstitialAd.this);
                        LogUtils.d("myl", "ad click");
                        AdLogger.log("AdmobInterstitialAd", "onAdLeftApplication", "adunitId:" + getAdUnitId(), "广告点击");
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        listener.onAdShowed(AdmobInterstitialAd.this);
                        LogUtils.d("myl", "ad onImpression");
                        AdLogger.log("AdmobInterstitialAd", "onAdOpened", "adunitId:" + getAdUnitId(), "广告展示");
                    }
                });
                AdRequest.Builder builder = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                String contentUrl = admobConfig != null ? admobConfig.mContentUrl : null;
                // The content URL is added only when the config supplies a non-empty one.
                if (!StringUtils.isEmpty(contentUrl)) {
                    try {
                        Log2.debug(getPosition(), "loadAdmobInterstitialAd(AbsInterstitialAd-setContentUrl---:" + contentUrl);
                        builder.setContentUrl(contentUrl);
                    } catch (Throwable th) {
                        // Unlike the banner, a failure while setting the content URL is only
                        // logged, and the request is still sent without it.
                        Log2.error(getPosition(), "loadAdmobInterstitialAd(AbsInterstitialAd-exception):" + th);
                    }
                }

                ad.loadAd(builder.build());
            }
        });
    }

    @Override
    public boolean checkLoadAdEnv(Context context) {
        try {
            // Reflection check for the AdMob interstitial class. Any Throwable, including linkage
            // errors, means the SDK is unavailable, and false is returned.
            Class<?> classObject = Class.forName("com.google.android.gms.ads.InterstitialAd");
            Log2.debug(getPosition(), "loadAdmobInterstitialAd", "com.google.android.gms.ads.InterstitialAd", ", ", classObject.getName());
            return true;
        } catch (Throwable th) {
            Log2.error(getPosition(), "loadAdmobInterstitialAd", "com.google.android.gms.ads.InterstitialAd", " not exist!");
            return false;
        }
    }

    @Override
    public Object getAd() {
        return interstitialAd;
    }

    @Override
    public void destroyAd() {

    }
}
