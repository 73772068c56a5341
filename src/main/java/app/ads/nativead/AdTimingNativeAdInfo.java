/*
 * Read-only accessors for five text and URL assets, each of which AdTimingNativeAdWrapper maps
 * into a wrapper field.
 */
package app.ads.nativead;

/**
 * The assets of an AdTiming native ad, as AdTimingNativeAdWrapper reads them.
 */
public interface AdTimingNativeAdInfo {
    String getTitle();

    String getDesc();

    String getCallToActionText();

    String getIconUrl();

    String getImageUrl();
}
