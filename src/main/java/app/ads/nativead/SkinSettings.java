/*
 * Stores the chosen skin's name and strategy number in a private preferences file behind a single
 * instance. init must run before getInstance, which returns null until then. The application
 * context is kept, so no Activity is held.
 */
package app.ads.nativead;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The skin chosen last (its name and the loader strategy it came through), kept in its own
 * preferences file so it is there again after a restart.
 */
public class SkinSettings {

    private static final String FILE_NAME = "meta-data";
    private static final String KEY_SKIN_NAME = "skin-name";
    private static final String KEY_SKIN_STRATEGY = "skin-strategy";

    private static SkinSettings instance;

    private final SharedPreferences preferences;

    private SkinSettings(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new SkinSettings(context.getApplicationContext());
    }

    public static SkinSettings getInstance() {
        return instance;
    }

    /**
     * "" means the built-in skin.
     */
    public String getSkinName() {
        return preferences.getString(KEY_SKIN_NAME, "");
    }

    public int getSkinStrategy() {
        // Returns -1 when no skin has been stored yet.
        return preferences.getInt(KEY_SKIN_STRATEGY, -1);
    }

    public void setSkin(String skinName, int strategy) {
        // Both values go in one edit, so a reader never sees a new name paired with the old
        // strategy.
        preferences.edit().putString(KEY_SKIN_NAME, skinName).putInt(KEY_SKIN_STRATEGY, strategy).apply();
    }
}
