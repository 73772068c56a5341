/*
 * Builds the photo math binding from an inflated view: mapBindings walks the tree once into a
 * five-slot array, with the root at 0 and the four ids of viewIdMap at 1 to 4, and the private
 * constructor casts them into the base fields. Unlike the other pages, the root is a FrameLayout.
 * No expressions are bound, so a rebind only clears dirtyFlags.
 */
package app.ads.nativead;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravidor.calculator.R;
import com.dravidor.calculator.view.photoMath.SelectRectView;

public class FragmentVipPhotoMathBindingImpl extends FragmentVipPhotoMathBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    private long dirtyFlags = -1L;
    static {
        viewIdMap.put(R.id.photo_preview_frame, 1);
        viewIdMap.put(R.id.photo_select_rect, 2);
        viewIdMap.put(R.id.photo_no_camera, 3);
        viewIdMap.put(R.id.photo_capture, 4);
    }
    @NonNull
    private final FrameLayout rootLayout;

    public FragmentVipPhotoMathBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root plus indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private FragmentVipPhotoMathBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // photo_select_rect must be a SelectRectView in the layout, or this cast throws
        // ClassCastException.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1],
                (SelectRectView) bindings[2],
                (TextView) bindings[3], (ImageView) bindings[4]);
        // The root is cast to FrameLayout, so a layout whose root is another type fails here.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, clearing the flag completes the pass.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
