/*
 * Keeps typed references to the six views of the currency calculator layout; a subclass resolves
 * them and passes them in, and each final field is set once after ViewDataBinding is initialised.
 */
package app.ads.nativead;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of fragment_currency_calculator: the from and to currencies with their amounts,
 * the rate time and the keypad.
 */
public abstract class FragmentCurrencyCalculatorBinding extends ViewDataBinding {

    @NonNull
    public final TextView currencyFrom;

    @NonNull
    public final TextView currencyFromValue;

    @NonNull
    public final TextView currencyTo;

    @NonNull
    public final TextView currencyToValue;

    @NonNull
    public final TextView currencyTime;

    @NonNull
    public final RecyclerView currencyKeyboard;

    /**
     * Five TextViews come in a row (from currency, from value, to currency, to value, time); a
     * subclass that swaps two still compiles but wires the wrong view, so this order must be kept.
     */
    protected FragmentCurrencyCalculatorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView currencyFrom
        , TextView currencyFromValue
        , TextView currencyTo
        , TextView currencyToValue
        , TextView currencyTime
        , RecyclerView currencyKeyboard
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currencyFrom = currencyFrom;
        this.currencyFromValue = currencyFromValue;
        this.currencyTo = currencyTo;
        this.currencyToValue = currencyToValue;
        this.currencyTime = currencyTime;
        this.currencyKeyboard = currencyKeyboard;
    }

}
