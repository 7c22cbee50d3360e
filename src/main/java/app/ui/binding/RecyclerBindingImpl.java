/*
 * Maps the root ConstraintLayout and the RecyclerView from the inflated tree and otherwise keeps
 * only dirty-flag bookkeeping. The constructor sets the invalidate-all bit, and executeBindings
 * clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.fennetor.add.species.SpeciesFenneTorViewModel;
import pl.nortalor.app.R;

public class RecyclerBindingImpl extends RecyclerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The RecyclerView has no binding expression, so it is found by id and placed in slot 1.
        // The root is slot 0, so mapBindings is given a size of 2.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    // views
    public final ConstraintLayout mboundView0;

    public RecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public RecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit 0x2, so hasPendingBindings reports true until the first
        // pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setAdapter(SpeciesFenneTorViewModel Adapter) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The reset happens under the same lock as invalidateAll and hasPendingBindings, so
            // they see a consistent value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding exposes no variable through the generic entry point and returns false for
        // every id.
        return false;
    }
}
