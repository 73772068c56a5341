/*
 * Builds the tipping page binding from an inflated view: mapBindings walks the tree once into a
 * fifteen-slot array, with the root at 0 and the fourteen ids of viewIdMap at 1 to 14, and the
 * private constructor casts each slot into its base field. The layout binds no expressions or
 * variables, so dirtyFlags only tracks that a rebind was requested, and executeBindings clears it.
 */
package app.ads.nativead;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravidor.calculator.R;

public class FragmentTippingCalcutorBindingImpl extends FragmentTipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    private long dirtyFlags = -1L;
    static {
        viewIdMap.put(R.id.tv_tip_bill_value, 1);
        viewIdMap.put(R.id.tv_tip_people_value, 2);
        viewIdMap.put(R.id.tv_tip_amount_value, 3);
        viewIdMap.put(R.id.tv_tip_ratio_value, 4);
        viewIdMap.put(R.id.tv_tip_tax_value, 5);
        viewIdMap.put(R.id.tv_tip_vat_value, 6);
        viewIdMap.put(R.id.tv_tip_final_value, 7);
        viewIdMap.put(R.id.tv_tip_pp_value, 8);
        viewIdMap.put(R.id.switch_tip, 9);
        viewIdMap.put(R.id.switch_tip_detail, 10);
        viewIdMap.put(R.id.ll_tip, 11);
        viewIdMap.put(R.id.ll_tip_detail, 12);
        viewIdMap.put(R.id.iv_tip_delete, 13);
        viewIdMap.put(R.id.iv_tip_share, 14);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentTippingCalcutorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length, slot 0 for the root plus indices 1 to 14; a new id would need
        // 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdMap));
    }

    private FragmentTippingCalcutorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must fit the layout's view type; a switch_tip that is not a CompoundButton,
        // for example, throws ClassCastException here.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8], (CompoundButton) bindings[9], (CompoundButton) bindings[10],
                (LinearLayout) bindings[11], (LinearLayout) bindings[12], (ImageView) bindings[13], (ImageView) bindings[14]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests the first rebind, replacing the initial -1.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field can need a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

}
