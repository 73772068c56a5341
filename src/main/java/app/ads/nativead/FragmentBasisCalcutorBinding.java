/*
 * Keeps typed references to six views of the basis calculator layout, which a subclass resolves
 * and passes in; every field is final and assigned once after ViewDataBinding is set up.
 */
package app.ads.nativead;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding of fragment_basis_calcutor: history control and list, pending pairs, the current
 * pair and the keyboard.
 */
public abstract class FragmentBasisCalcutorBinding extends ViewDataBinding {

    @NonNull
    public final TextView historyButton;

    @NonNull
    public final RecyclerView historyList;

    @NonNull
    public final RecyclerView pendingList;

    @NonNull
    public final TextView currentOperator;

    @NonNull
    public final TextView currentNumber;

    @NonNull
    public final RecyclerView keyboardList;

    /**
     * Order matters: historyList and pendingList are both RecyclerViews, and currentOperator and
     * currentNumber are both TextViews, so swapping two arguments still compiles but binds the
     * wrong view to each field.
     */
    protected FragmentBasisCalcutorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView historyButton
        , RecyclerView historyList
        , RecyclerView pendingList
        , TextView currentOperator
        , TextView currentNumber
        , RecyclerView keyboardList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.historyButton = historyButton;
        this.historyList = historyList;
        this.pendingList = pendingList;
        this.currentOperator = currentOperator;
        this.currentNumber = currentNumber;
        this.keyboardList = keyboardList;
    }

}
