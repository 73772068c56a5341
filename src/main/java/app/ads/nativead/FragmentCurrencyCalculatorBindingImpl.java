/*
 * Builds the currency calculator binding from an inflated view. mapBindings walks the tree once
 * into a seven-slot array, with the root at 0 and the six ids of viewIdMap at 1 to 6, and the
 * private constructor casts those slots into the base fields. Nothing is bound from expressions,
 * so each rebind just clears dirtyFlags.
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

public class FragmentCurrencyCalculatorBindingImpl extends FragmentCurrencyCalculatorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Any nonzero value means a rebind is pending; it starts at -1, and the constructor's
     * invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;
    static {
        viewIdMap.put(R.id.currency_from, 1);
        viewIdMap.put(R.id.currency_from_value, 2);
        viewIdMap.put(R.id.currency_to, 3);
        viewIdMap.put(R.id.currency_to_value, 4);
        viewIdMap.put(R.id.currency_time, 5);
        viewIdMap.put(R.id.currency_keyboard, 6);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentCurrencyCalculatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private FragmentCurrencyCalculatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot order, so currency_time at index 5 lands in currencyTime and
        // currency_keyboard at 6 in currencyKeyboard.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[5], (RecyclerView) bindings[6]);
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
            // Reads under the same lock that invalidateAll and executeBindings use when writing
            // the flag.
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
        return true;
    }

}
