/*
 * Passes the Material components package as the prefix, so SkinViewInflater builds only tags under
 * it.
 */
package app.ads.nativead;

/**
 * Skin inflater for Material components.
 */
public class MaterialSkinInflater extends SkinViewInflater {

    public MaterialSkinInflater() {
        super("com.google.android.material.");
    }
}
