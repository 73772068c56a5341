/*
 * Base data-binding type for a history layout, exposing a back image and a RecyclerView as final
 * fields fixed when the binding is built.
 */
package app.ads.nativead;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseHistoryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final RecyclerView historyList;


    protected BaseHistoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView backImage
        , RecyclerView historyList
    ) {
        // Super receives the binding component, root view and count of observed fields;
        // HistoryBinding passes 0 for that count.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.historyList = historyList;
    }

}
