/*
 * Concrete data binding for the history layout, which has no bound variables or observed fields.
 * The constructor maps the inflated views into slots and hands them to BaseHistoryBinding;
 * dirtyFlags only tracks whether a rebind is pending, and executeBindings has nothing to update
 * besides clearing it.
 */
package app.ads.nativead;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravidor.calculator.R;

public class HistoryBinding extends BaseHistoryBinding {

     @Nullable
     private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
     /**
      * Maps each view id to its slot in the array built by mapBindings; slot 0 is the root layout,
      * so img_back lands in 1 and rv_cal_history in 2.
      */
     @Nullable
     private static final SparseIntArray viewIdMap = new SparseIntArray();

     private long dirtyFlags = -1L;
     static {
        viewIdMap.put(R.id.img_back, 1);
             viewIdMap.put(R.id.rv_cal_history, 2);
     }
     @NonNull
     private final RelativeLayout rootLayout;

   public HistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 is the slot count: the root plus the two mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3,includedLayouts, viewIdMap));
   }

   private HistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[2] );
         this.rootLayout = (RelativeLayout) bindings[0];
             // The root's tag is cleared, then setRootTag attaches this binding to the root view
             // so it can be looked up from that view later.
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

}
