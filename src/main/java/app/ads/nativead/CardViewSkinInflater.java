package app.ads.nativead;

/**
 * Skin inflater for CardView.
 */
public class CardViewSkinInflater extends SkinViewInflater {

    public CardViewSkinInflater() {
        super("androidx.cardview.");
    }
}
