/*
 * Points SkinViewInflater at the androidx.appcompat.widget class prefix.
 */
package app.ads.nativead;

/**
 * Skin inflater for AppCompat widgets.
 */
public class AppCompatSkinInflater extends SkinViewInflater {

    public AppCompatSkinInflater() {
        super("androidx.appcompat.widget.");
    }
}
