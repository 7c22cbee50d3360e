/*
 * Connects an inflated layout's root and three named views to the parent binding class. The static
 * table gives mapBindings a slot for each id, and the private constructor reorders those slots
 * into the parent's parameter order. The dirty flags only mark whether a rebind is pending;
 * executing the bindings just resets them.
 */
package pl.nortalor.app.databinding;

import android.view.View;

public class FragmentCatchRegistryBindingImpl extends FragmentCatchRegistryBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each view id is keyed to its slot. Slot 0 is taken by the root, so the array size passed to
     * mapBindings is 4.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.nortalor.app.R.id.recyclerView, 1);
        sViewsWithIds.put(pl.nortalor.app.R.id.no_items, 2);
        sViewsWithIds.put(pl.nortalor.app.R.id.add_button, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCatchRegistryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCatchRegistryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes first and slot 1 last, matching the parent's parameters: action button,
        // empty text, list.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's inflation tag so that setRootTag can store this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit is enough to make hasPendingBindings return true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check is done under the lock, so a reset made on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flags only; no view is changed.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
