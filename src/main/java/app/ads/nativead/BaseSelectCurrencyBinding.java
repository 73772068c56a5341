/*
 * Base data-binding type for a currency picker layout, holding final references to its close icon,
 * a list of recent currencies, a search view, a title text and a side slide bar.
 * SelectCurrencyBinding supplies these views from its mapped bindings array, where their order
 * differs from the parameter order here, so a new view must be added consistently in both places.
 */
package app.ads.nativead;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravidor.calculator.base.view.SearchView;
import com.king.view.slidebar.SlideBar;

public abstract class BaseSelectCurrencyBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final RecyclerView recentCurrencyList;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final TextView selectTitle;

    @NonNull
    public final SlideBar slideBar;


    protected BaseSelectCurrencyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView closeIcon
        , RecyclerView recentCurrencyList
        , SearchView searchView
        , TextView selectTitle
        , SlideBar slideBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.recentCurrencyList = recentCurrencyList;
        this.searchView = searchView;
        this.selectTitle = selectTitle;
        this.slideBar = slideBar;
    }

}
