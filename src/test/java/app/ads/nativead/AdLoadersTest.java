/*
 * Robolectric tests for the AdMob banner and interstitial loaders. They run real loads, which end
 * in no-fill, and one load against a shadow AdView that fills. A shared listener records callbacks
 * into events and failures. Banner requests are checked through lines logged under the tag "Ads",
 * each naming the size and unit. Each test idles the main looper before asserting, so posted
 * callbacks have arrived.
 */
package app.ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravidor.commerce.StatusCode;
import com.dravidor.commerce.base.AbstractAd;
import com.dravidor.commerce.base.AdContext;
import com.dravidor.commerce.config.AdConfig;
import com.dravidor.commerce.config.AdParams;
import com.dravidor.commerce.config.AdsConfigWrapper;
import com.dravidor.commerce.config.adscfg.AdmobAdConfig;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowViewGroup;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLoadersTest {

    /**
     * JUnit builds a new test instance for each method, so these lists start empty in every test.
     */
    private final List<String> events = new ArrayList<>();
    private final List<StatusCode> failures = new ArrayList<>();

    private final AbstractAd.AdLoadListener listener = new AbstractAd.AdLoadListener() {
        public void onAdLoaded(AbstractAd ad) { events.add("loaded"); }
        public void onAdFailed(AbstractAd ad, StatusCode code) { failures.add(code); }
        public void onAdShowed(AbstractAd ad) { events.add("showed"); }
        public void onAdClicked(AbstractAd ad) { events.add("clicked"); }
        public void onAdClosed(AbstractAd ad) { events.add("closed"); }
    };

    /**
     * The unit id embeds the ad type, so "unit-5" in the log identifies which request was made.
     * AdmobAdConfig is set only when a size is given; otherwise the loader picks the size from the
     * type.
     */
    private static AdsConfigWrapper config(int adType, AdSize bannerSize) {
        AdParams params = new AdParams();
        if (bannerSize != null) {
            params.mAdmobAdConfig = new AdmobAdConfig();
            params.mAdmobAdConfig.mBannerSize = bannerSize;
        }
        return new AdsConfigWrapper(new AdContext(RuntimeEnvironment.getApplication(), null),
                new AdConfig(adType, "unit-" + adType, 1), params);
    }

    /**
     * Joins all "Ads" log messages one per line; the result is also passed as the assertion
     * message, so a failure shows every request.
     */
    private String bannerRequests() {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            sb.append(item.msg).append('\n');
        }
        return sb.toString();
    }

    @Test
    public void bannerOfType5AsksForMediumRectangleAndReportsNoFillWithCode() {
        AdmobBannerAd ad = new AdmobBannerAd(config(5, null));
        ad.loadAdbean(listener);
        ShadowLooper.idleMainLooper();

        // Type 5 with no configured size asks for MEDIUM_RECTANGLE. The no-fill failure carries
        // the network's error code in its message, and no loaded or shown event and no ad view
        // remain.
        assertTrue(bannerRequests(), bannerRequests().contains("banner " + AdSize.MEDIUM_RECTANGLE + " unit-5"));
        assertEquals(1, failures.size());
        assertEquals("NO_FILL admob:" + AdRequest.ERROR_CODE_NO_FILL, failures.get(0).getMessage());
        assertNull(ad.getAd());
        assertTrue(events.isEmpty());
    }

    @Test
    public void bannerSizeFollowsAdTypeUnlessConfigured() {
        new AdmobBannerAd(config(1, null)).loadAdbean(listener);
        new AdmobBannerAd(config(6, null)).loadAdbean(listener);
        new AdmobBannerAd(config(9, null)).loadAdbean(listener);
        // A configured size overrides the type default: type 5 would give MEDIUM_RECTANGLE, but
        // here it requests BANNER.
        new AdmobBannerAd(config(5, AdSize.BANNER)).loadAdbean(listener);
        ShadowLooper.idleMainLooper();

        String log = bannerRequests();
        assertTrue(log, log.contains("banner " + AdSize.BANNER + " unit-1"));
        assertTrue(log, log.contains("banner " + AdSize.SMART_BANNER + " unit-6"));
        assertTrue(log, log.contains("banner " + AdSize.BANNER + " unit-9"));
        assertTrue(log, log.contains("banner " + AdSize.BANNER + " unit-5"));
        // None of the four loads fills, so each reports exactly one failure.
        assertEquals(4, failures.size());
    }

    @Test
    @Config(shadows = AdLoadersTest.ShadowFillingAdView.class, instrumentedPackages = "com.google.android.gms.ads")
    public void bannerReportsOnlyItsFirstLoadAndItsImpressionAsAShow() {
        AdmobBannerAd ad = new AdmobBannerAd(config(1, null));
        ad.loadAdbean(listener);
        ShadowLooper.idleMainLooper();

        // The shadow fires loaded, impression, loaded; only the first load and the impression (as
        // "showed") reach the listener.
        assertEquals("[loaded, showed]", events.toString());
        assertTrue(ad.getAd() instanceof AdView);
    }

    @Test
    public void interstitialReportsPlainNoFill() {
        AdmobInterstitialAd ad = new AdmobInterstitialAd(config(2, null));
        ad.loadAdbean(listener);
        ShadowLooper.idleMainLooper();

        assertEquals(1, failures.size());
        // Unlike the banner, the interstitial reports the shared NO_FILL constant itself, with no
        // network code attached.
        assertSame(StatusCode.NO_FILL, failures.get(0));
        assertNull(ad.getAd());
    }

    /** An AdView whose every load fills twice, with an impression between. */
    @Implements(AdView.class)
    public static class ShadowFillingAdView extends ShadowViewGroup {
        private AdListener adListener;

        @Implementation
        protected void setAdListener(AdListener adListener) {
            // Kept so that loadAd can call the loader's own listener back synchronously.
            this.adListener = adListener;
        }

        @Implementation
        protected void loadAd(AdRequest request) {
            adListener.onAdLoaded();
            adListener.onAdImpression();
            adListener.onAdLoaded();
        }
    }
}
