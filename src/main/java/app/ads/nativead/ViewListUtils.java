/*
 * Adds a view to a list only when it is non-null, so layout views that are missing are skipped.
 */
package app.ads.nativead;

import android.view.View;

import java.util.List;

public class ViewListUtils {
    public static void addIfNotNull(View view , List<View> views) {
        if (view != null) {
            views.add(view);
        }
    }
}
