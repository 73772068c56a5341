// Stands in for skin-support's skin loader strategy: finds the package file of a named skin.
package skin.support.load;

import android.content.Context;

public interface SkinLoaderStrategy {
    /**
     * Path of the skin package file for skinName, or null when there is none.
     */
    String loadSkinPath(Context context, String skinName);

    /**
     * The strategy number callers pass to the skin manager.
     */
    int getType();
}
