/*
 * Binds the main drawer layout, which has no variables. mapBindings collects the root and four
 * views by id into a five-slot array, and the constructor casts them and hands them to
 * BaseDrawerBinding. executeBindings only clears the dirty flag, so invalidateAll and
 * hasPendingBindings just track whether a rebind was requested.
 */
package app.ads.nativead;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dravidor.calculator.R;

public class ActivityMainBindingImpl extends BaseDrawerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    private long dirtyFlags = -1L;

    static {
        // Each id's value is its slot in the bindings array, and slot 0 is the root DrawerLayout,
        // so these numbers must match the casts in the private constructor.
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(R.id.img_menu, 2);
        viewIdMap.put(R.id.overlay, 3);
        viewIdMap.put(R.id.tv_title, 4);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DrawerLayout) bindings[0],
                (android.widget.FrameLayout) bindings[1], (android.widget.ImageView) bindings[2],
                (View) bindings[3], (android.widget.TextView) bindings[4]);
        // Clears the tag the root carried from its layout before setRootTag records this binding
        // on it.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
