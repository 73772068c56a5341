/*
 * Contract for binding a loaded ad into its views, invoked through render().
 */
package app.ads.nativead;

public interface NativeAdRenderer {
    public void render();
}
