// Stands in for skin-support's layout inflater hook: a registered inflater may create a view by its
// tag name; null lets the next inflater (and finally AppCompat) create it.
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface SkinLayoutInflater {
    View createView(Context context, String name, AttributeSet attrs);
}
