/*
 * Builds the unit page binding from an inflated view: mapBindings walks the tree into a three-slot
 * array, with the root at 0, unit_tabs at 1 and unit_content at 2, and the private constructor
 * casts them into the base fields. No expressions are bound, so a rebind only clears dirtyFlags.
 */
package app.ads.nativead;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravidor.calculator.R;

public class FragmentUnitCalcutorBindingImpl extends FragmentUnitCalcutorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    private long dirtyFlags = -1L;
    static {
        viewIdMap.put(R.id.unit_tabs, 1);
        viewIdMap.put(R.id.unit_content, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentUnitCalcutorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 3 is one past the largest mapped index, 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private FragmentUnitCalcutorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the layout: a unit_content that is not a FrameLayout throws
        // ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (FrameLayout) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Nothing observable is registered, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
