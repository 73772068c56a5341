package app.ads.nativead;

/**
 * Skin inflater for ConstraintLayout views.
 */
public class ConstraintSkinInflater extends SkinViewInflater {

    public ConstraintSkinInflater() {
        super("androidx.constraintlayout.");
    }
}
