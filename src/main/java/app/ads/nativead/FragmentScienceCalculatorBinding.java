/*
 * Keeps typed references to the five views of the science calculator layout, resolved by a
 * subclass and passed in; the final fields are assigned once after ViewDataBinding is set up.
 */
package app.ads.nativead;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of fragment_science_calculator: history control and list, the expression, its
 * result and the keyboard.
 */
public abstract class FragmentScienceCalculatorBinding extends ViewDataBinding {

    @NonNull
    public final TextView historyButton;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final TextView expressionText;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final RecyclerView keyboardList;

    /**
     * expressionText and resultText are adjacent TextViews, so swapping them in a subclass
     * compiles but shows each text in the other's view.
     */
    protected FragmentScienceCalculatorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView historyButton
        , RecyclerView historyList
        , TextView expressionText
        , TextView resultText
        , RecyclerView keyboardList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyButton = historyButton;
        this.historyList = historyList;
        this.expressionText = expressionText;
        this.resultText = resultText;
        this.keyboardList = keyboardList;
    }

}
