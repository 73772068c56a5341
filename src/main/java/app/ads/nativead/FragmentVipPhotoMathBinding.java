/*
 * Keeps typed references to the photo math page's four views, resolved by a subclass and passed
 * in; each final field is set once after ViewDataBinding is initialised with the root.
 */
package app.ads.nativead;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravidor.calculator.view.photoMath.SelectRectView;

/**
 * Base binding of the photo math page: the frame that hosts the camera preview, the selection
 * overlay, the "no camera" note and the capture control.
 */
public abstract class FragmentVipPhotoMathBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout previewFrame;

    /**
     * Typed as SelectRectView, so a subclass must pass that class or a subtype.
     */
    @NonNull
    public final SelectRectView selectRectView;

    @NonNull
    public final TextView noCameraText;

    @NonNull
    public final ImageView captureButton;

    protected FragmentVipPhotoMathBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout previewFrame
        , SelectRectView selectRectView
        , TextView noCameraText
        , ImageView captureButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewFrame = previewFrame;
        this.selectRectView = selectRectView;
        this.noCameraText = noCameraText;
        this.captureButton = captureButton;
    }

}
