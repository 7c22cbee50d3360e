/*
 * Concrete binding for dialog_map_style, where the RecyclerView is itself the root, so mapBindings
 * needs a single slot and no id table. Its only state is the dirty flag. The constructor's
 * invalidateAll sets the flag and schedules a rebind, and executeBindings clears it without
 * touching the view.
 */
package pl.nortalor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogMapStyleBindingImpl extends DialogMapStyleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only bound view is the root, which takes slot 0 without an entry in an id
     * table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * All bits stay set until the constructor's invalidateAll narrows the flag to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogMapStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DialogMapStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // stylesRecycler is the root here, so this clears the root tag mapBindings read before
        // setRootTag stores this binding on it.
        this.stylesRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
         // Stores nothing and returns true for every variable id.
         return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
