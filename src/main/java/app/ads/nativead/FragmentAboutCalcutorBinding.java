/*
 * Keeps typed references to two views of an inflated layout so callers need not look them up by
 * id; a subclass finds the views and hands them to the constructor.
 */
package app.ads.nativead;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding with typed references to the about page's name and version texts.
 */
public abstract class FragmentAboutCalcutorBinding extends ViewDataBinding {

    @NonNull
    public final TextView appName;

    @NonNull
    public final TextView appVersion;

    protected FragmentAboutCalcutorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView appName
        , TextView appVersion
    ) {
        // ViewDataBinding is set up first; the final fields are then assigned once and never
        // change.
        super(_bindingComponent, _root, _localFieldCount);
        this.appName = appName;
        this.appVersion = appVersion;
    }
}
