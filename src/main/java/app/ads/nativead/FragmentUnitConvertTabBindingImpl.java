/*
 * Builds the unit conversion tab binding from an inflated view: mapBindings walks the tree once
 * into a six-slot array, with the root at 0 and the five ids of viewIdMap at 1 to 5, and the
 * private constructor casts those slots into the base fields. With no bound expressions,
 * dirtyFlags only marks a requested rebind.
 */
package app.ads.nativead;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravidor.calculator.R;

public class FragmentUnitConvertTabBindingImpl extends FragmentUnitConvertTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Nonzero means pending; the -1 start is replaced by 1 when the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = -1L;
    static {
        viewIdMap.put(R.id.from_unit, 1);
        viewIdMap.put(R.id.from_value, 2);
        viewIdMap.put(R.id.to_unit, 3);
        viewIdMap.put(R.id.to_value, 4);
        viewIdMap.put(R.id.unit_keyboard, 5);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentUnitConvertTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
    }

    private FragmentUnitConvertTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order drives the casts: to_unit at 3 becomes toUnit, and unit_keyboard at 5 becomes
        // unitKeyboard.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4],
                (RecyclerView) bindings[5]);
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
        // Asks the framework for a rebind only after the flag is set, so hasPendingBindings
        // already reports true.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted and ignored, and reported as set.
        return true;
    }

}
