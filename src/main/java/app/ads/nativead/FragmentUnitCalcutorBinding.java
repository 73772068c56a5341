/*
 * Keeps typed references to the unit page's tab row and content frame, passed in by a subclass
 * after it resolves them from the layout.
 */
package app.ads.nativead;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of fragment_unit_calcutor: the row of unit tabs and the frame holding the
 * converter.
 */
public abstract class FragmentUnitCalcutorBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout unitTabs;

    @NonNull
    public final FrameLayout unitContent;

    protected FragmentUnitCalcutorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout unitTabs
        , FrameLayout unitContent
    ) {
        // Both fields are final and set once, after ViewDataBinding is initialised with the root
        // and local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.unitTabs = unitTabs;
        this.unitContent = unitContent;
    }

}
