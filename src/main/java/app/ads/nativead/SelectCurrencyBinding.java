/*
 * Concrete data binding for the currency picker layout, which declares no variables or observed
 * fields. Its constructor maps the inflated views into numbered slots and passes them to
 * BaseSelectCurrencyBinding; dirtyFlags only records whether a rebind is pending.
 */
package app.ads.nativead;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravidor.calculator.R;
import com.dravidor.calculator.base.view.SearchView;
import com.king.view.slidebar.SlideBar;

public class SelectCurrencyBinding extends BaseSelectCurrencyBinding {

     @Nullable
     private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
     @Nullable
     private static final SparseIntArray viewIdMap = new SparseIntArray();

     /**
      * Starts at -1, so hasPendingBindings reports true before invalidateAll sets it to 1.
      */
     private long dirtyFlags = -1L;
     static {
        // Slot numbers index the array built by mapBindings; slot 0 is the root FrameLayout.
        viewIdMap.put(R.id.select_title, 1);
        viewIdMap.put(R.id.close_icon, 2);
        viewIdMap.put(R.id.search_view, 3);
        viewIdMap.put(R.id.slideBar, 4);
        viewIdMap.put(R.id.recent_currency_list, 5);
     }
     @NonNull
     private final FrameLayout rootLayout;

   public SelectCurrencyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6,includedLayouts, viewIdMap));
   }

   private SelectCurrencyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order: close icon
        // from slot 2, recent list from 5, search view from 3, title from 1 and slide bar from 4.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (RecyclerView) bindings[5], (SearchView) bindings[3], (TextView) bindings[1], (SlideBar) bindings[4] );
         this.rootLayout = (FrameLayout) bindings[0];
             this.rootLayout.setTag(null);
                 setRootTag(root);
                     invalidateAll();
   }

     @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1 ;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under the lock means a concurrent invalidateAll either lands
            // before and is cleared, or after and requests another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

}
