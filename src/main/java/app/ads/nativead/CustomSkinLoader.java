/*
 * A skin loader strategy that resolves a skin name to a file in the skins directory and logs the
 * lookup.
 */
package app.ads.nativead;

import android.content.Context;

import java.io.File;

import skin.support.load.SkinLoaderStrategy;

/**
 * Loads downloaded skins: packages named by the skin name in SkinConfigLoader.getSkinsDir.
 */
public class CustomSkinLoader implements SkinLoaderStrategy {

    public static final int STRATEGY_CUSTOM = Integer.MAX_VALUE;

    @Override
    public String loadSkinPath(Context context, String skinName) {
        File file = new File(SkinConfigLoader.getSkinsDir(context), skinName);
        SkinLog.log("CustomSkinLoader", file + " exists=" + file.exists());
        // A missing file gives null; the existence check is logged either way.
        return file.exists() ? file.getAbsolutePath() : null;
    }

    @Override
    public int getType() {
        return STRATEGY_CUSTOM;
    }
}
