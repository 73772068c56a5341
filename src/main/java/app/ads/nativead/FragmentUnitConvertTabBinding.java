/*
 * Keeps typed references to five views of the unit conversion tab, resolved by a subclass and
 * passed in; each final field is assigned once after ViewDataBinding is set up.
 */
package app.ads.nativead;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of fragment_unit_convert_tab: the from and to units with their values, and the
 * keypad.
 */
public abstract class FragmentUnitConvertTabBinding extends ViewDataBinding {

    @NonNull
    public final TextView fromUnit;

    @NonNull
    public final TextView fromValue;

    @NonNull
    public final TextView toUnit;

    @NonNull
    public final TextView toValue;

    @NonNull
    public final RecyclerView unitKeyboard;

    /**
     * The four TextViews are interchangeable by type, so the order from unit, from value, to unit,
     * to value must be kept, or values show in the wrong views.
     */
    protected FragmentUnitConvertTabBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView fromUnit
        , TextView fromValue
        , TextView toUnit
        , TextView toValue
        , RecyclerView unitKeyboard
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fromUnit = fromUnit;
        this.fromValue = fromValue;
        this.toUnit = toUnit;
        this.toValue = toValue;
        this.unitKeyboard = unitKeyboard;
    }

}
