/*
 * Looks up a root layout and two named views after inflation and hands them to the parent binding
 * class. The id table gives mapBindings a three-slot array, and the constructor reorders the slots
 * for the parent. The dirty flags track pending rebinds, which only reset the flags.
 */
package pl.nortalor.app.databinding;

import android.view.View;

public class FragmentFisheryBathymetryBindingImpl extends FragmentFisheryBathymetryBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots; the root keeps slot 0.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.nortalor.app.R.id.rvBathymetryList, 1);
        sViewsWithIds.put(pl.nortalor.app.R.id.progress_bar, 2);
    }
    /**
     * The root is cast to RelativeLayout, so the constructor throws a ClassCastException if slot 0
     * holds another view type.
     */
    private final android.widget.RelativeLayout mboundView0;

    public FragmentFisheryBathymetryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFisheryBathymetryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The progress bar sits in slot 2 but comes first, because the parent lists it before the
        // list.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the inflation tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit makes hasPendingBindings report true.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole effect; no views are updated.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set and is narrowed to 1 by invalidateAll during construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
