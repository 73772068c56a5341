/*
 * Robolectric tests of native-ad rendering. One renders a hand-built AdMob content ad into a plain
 * layout and checks that the layout ends up inside a NativeContentAdView with each asset view
 * registered. Another drives a stub BaseNativeAd through renderNativeAd with one ad object per
 * network and a non-ad string. The stub's renderer records the asset wrapper chosen for each
 * object and the clickable views passed to layoutAdViews.
 */
package app.ads.nativead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.dravidor.commerce.ads.adtiming.NativeAdInfo;
import com.dravidor.commerce.ads.nativeconfig.AbsNativeAdRenderer;
import com.dravidor.commerce.ads.nativeconfig.AdNativeConfig;
import com.dravidor.commerce.ads.nativeconfig.NativeAdViewBinder;
import com.dravidor.commerce.base.AdContext;
import com.dravidor.commerce.config.AdConfig;
import com.dravidor.commerce.config.AdParams;
import com.dravidor.commerce.config.AdsConfigWrapper;
import com.dravidor.commerce.view.AdContainView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    /**
     * View ids the binder looks up in the layout; the values only need to be distinct.
     */
    private static final int TITLE = 11, BODY = 12, CTA = 13, ICON = 14, MAIN = 15;

    private final Context context = RuntimeEnvironment.getApplication();
    private final NativeAdViewBinder binder = new NativeAdViewBinder(0, TITLE, BODY, CTA, ICON, MAIN);

    /**
     * Stub content ad with fixed assets; only the headline varies, so each render can be told
     * apart.
     */
    private static NativeContentAd contentAd(final String headline) {
        return new NativeContentAd() {
            public CharSequence getHeadline() { return headline; }
            public CharSequence getBody() { return "body"; }
            public CharSequence getCallToAction() { return "Open"; }
            public CharSequence getAdvertiser() { return "Maker"; }
            public NativeAd.Image getLogo() { return image("http://127.0.0.1/logo.png"); }
            public List<NativeAd.Image> getImages() { return Collections.singletonList(image("http://127.0.0.1/main.png")); }
        };
    }

    private static NativeAd.Image image(final String url) {
        return new NativeAd.Image() {
            public Drawable getDrawable() { return null; }
            public Uri getUri() { return Uri.parse(url); }
        };
    }

    private View withId(View view, int id) {
        view.setId(id);
        return view;
    }

    /**
     * Icon and main image sit inside an AdContainView carrying the binder id; the wrapper is still
     * expected to register the inner ImageView.
     */
    private AdContainView container(int id, View child) {
        AdContainView container = new AdContainView(context);
        container.setId(id);
        container.addView(child);
        return container;
    }

    @Test
    public void fullViewBindsContentAdViewsIntoWrapper() {
        LinearLayout layout = new LinearLayout(context);
        ImageView icon = new ImageView(context);
        ImageView main = new ImageView(context);
        View title = withId(new TextView(context), TITLE);
        View body = withId(new TextView(context), BODY);
        View cta = withId(new Button(context), CTA);
        layout.addView(container(ICON, icon));
        layout.addView(title);
        layout.addView(body);
        layout.addView(cta);
        layout.addView(container(MAIN, main));

        NativeAdFullView renderer = new NativeAdFullView(layout, binder, contentAd("Headline"));
        renderer.render();

        NativeContentAdView wrapper = (NativeContentAdView) renderer.getWrapper();
        // Rendering re-parents the given layout into the network's own NativeContentAdView.
        assertSame(wrapper, layout.getParent());
        assertSame(icon, wrapper.getLogoView());
        assertSame(title, wrapper.getHeadlineView());
        assertSame(body, wrapper.getBodyView());
        assertSame(cta, wrapper.getCallToActionView());
        assertSame(main, wrapper.getImageView());
    }

    /** A native ad whose renderer hands back a frame and records what it was given. */
    private static class RecordingNativeAd extends BaseNativeAd {
        /**
         * Collects every assets object given to renderAdView in call order, including null for an
         * unknown ad type.
         */
        final List<Object> assets = new ArrayList<>();
        /**
         * Overwritten on each render, so it holds only the last render's clickable views.
         */
        List<View> clickableViews;

        /**
         * The renderer builds a FrameLayout with one TextView child and returns it unchanged after
         * recording the assets.
         */
        RecordingNativeAd(AdsConfigWrapper config, NativeAdViewBinder binder) {
            super(config);
            setNativeConfig(new AdNativeConfig(new AbsNativeAdRenderer(binder) {
                @Override
                public View createAdView(Context context, ViewGroup parent) {
                    FrameLayout root = new FrameLayout(context);
                    root.addView(new TextView(context));
                    return root;
                }

                @Override
                public View renderAdView(View adView, NativeAdAssets nativeAdAssets, Object ad) {
                    assets.add(nativeAdAssets);
                    return adView;
                }
            }));
        }

        @Override
        protected void layoutAdViews(ViewGroup adView, List<View> clickableViews, NativeAdAssets nativeAdAssets, NativeAdViewBinder viewBinder) {
            this.clickableViews = clickableViews;
        }

        /**
         * No-op loading and an always-ready environment let the test call renderNativeAd directly
         * without any network.
         */
        @Override
        public void loadAdbean(AdLoadListener listener) {
        }

        @Override
        public boolean checkLoadAdEnv(Context context) {
            return true;
        }

        @Override
        public void destroyAd() {
        }
    }

    @Test
    public void renderWrapsEachNetworksAdByItsType() {
        RecordingNativeAd ad = new RecordingNativeAd(new AdsConfigWrapper(new AdContext(context, null),
                new AdConfig(3, "native", 1), new AdParams()), binder);

        ad.renderNativeAd(contentAd("Content"));
        ad.renderNativeAd(new com.facebook.ads.NativeAd(context, "placement"));
        ad.renderNativeAd(new NativeAdInfo("Timing", "desc", "Go", null, "http://127.0.0.1/i.png"));
        ad.renderNativeAd("not an ad");
        ad.renderNativeAd(new TTNativeAd() {
            public String getTitle() { return "Bytedance"; }
            public String getDescription() { return "desc"; }
            public String getButtonText() { return "Get"; }
            public String getSource() { return "Maker"; }
            public TTImage getIcon() { return null; }
            public List<TTImage> getImageList() { return null; }
        });

        // The wrapper class follows the ad object's type; the AdMob wrapper takes its title from
        // the headline and its icon URL from the logo.
        assertTrue(ad.assets.get(0) instanceof AdMobNativeAdWrapper);
        assertEquals("Content", ((NativeAdAssets) ad.assets.get(0)).getTitle());
        assertEquals("http://127.0.0.1/logo.png", ((NativeAdAssets) ad.assets.get(0)).getIcon().getUrl());
        assertTrue(ad.assets.get(1) instanceof FacebookNativeAdWrapper);
        assertTrue(ad.assets.get(2) instanceof AdTimingNativeAdWrapper);
        // The AdTiming wrapper reads its call to action from the third NativeAdInfo constructor
        // argument.
        assertEquals("Go", ((NativeAdAssets) ad.assets.get(2)).getCallToAction());
        // A plain string still reaches the renderer, with null assets.
        assertNull(ad.assets.get(3));
        assertTrue(ad.assets.get(4) instanceof TTNativeAdWrapper);
        assertEquals("Bytedance", ((NativeAdAssets) ad.assets.get(4)).getTitle());
        // After the last render, two clickable views were passed, and the first is the ad view
        // that getAd returns.
        assertEquals(2, ad.clickableViews.size());
        assertSame(ad.getAd(), ad.clickableViews.get(0));
    }
}
