/*
 * Checks once, under the class lock, whether the unified native ad class loads, and caches the
 * answer for all later calls.
 */
package app.ads.nativead;

/**
 * Which parts of the Google Mobile Ads SDK are on the class path.
 */
public final class AdmobCompat {
    private static Boolean unifiedNativeAd;

    private AdmobCompat() {
    }

    public static synchronized boolean supportsUnifiedNativeAd() {
        if (unifiedNativeAd == null) {
            try {
                Class.forName("com.google.android.gms.ads.formats.UnifiedNativeAd");
                unifiedNativeAd = true;
            } catch (Throwable th) {
                unifiedNativeAd = false;
            }
        }
        return unifiedNativeAd;
    }
}
