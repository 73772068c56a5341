/*
 * Holds the typed reference to the VIP screen's close button. ActivityVipBindingImpl finds that
 * view and passes it to the constructor, which sets closeImage once.
 */
package app.ads.nativead;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding with typed references to the VIP screen's close button.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeImage;

    protected ActivityVipBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView closeImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
    }
}
