/*
 * Looks up the eight named views of one inflated layout plus its root, and passes them to the
 * parent binding class. A static id table drives mapBindings to fill a nine-slot array. The
 * private constructor reorders those slots into the parent's parameter order. The dirty-flag
 * methods track pending rebinds, but running the bindings only resets the flags, since no
 * variables or observed fields exist here.
 */
package pl.nortalor.app.databinding;

import android.view.View;

public class FragmentAvailableBathymetryMapBindingImpl extends FragmentAvailableBathymetryMapBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slot indexes in the bindings array. Slot 0 is reserved for
     * the root, so the indexes run 1 to 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.nortalor.app.R.id.search_bar_wrapper, 1);
        sViewsWithIds.put(pl.nortalor.app.R.id.search_bar, 2);
        sViewsWithIds.put(pl.nortalor.app.R.id.refresh_layout, 3);
        sViewsWithIds.put(pl.nortalor.app.R.id.rvBathymetryMaps, 4);
        sViewsWithIds.put(pl.nortalor.app.R.id.offline_placeholder, 5);
        sViewsWithIds.put(pl.nortalor.app.R.id.map_filters, 6);
        sViewsWithIds.put(pl.nortalor.app.R.id.no_maps_to_show, 7);
        sViewsWithIds.put(pl.nortalor.app.R.id.map_button, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAvailableBathymetryMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 9 covers slot 0 plus the eight ids in sViewsWithIds, and mapBindings places each
        // matching view at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAvailableBathymetryMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the parent constructor: slot 8 becomes the first view
        // argument, and slot 1 the last.
        super(bindingComponent, root, 0
            , (pl.nortalor.app.view.controls.MapButton) bindings[8]
            , (pl.nortalor.app.view.filters.BottomSheetFilters) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (pl.nortalor.app.view.controls.OfflinePlaceholder) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (pl.nortalor.app.view.controls.SearchBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's inflation tag is cleared here; setRootTag then links this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every field is set. It marks one dirty bit and requests a rebind, and
        // that rebind then clears the bit.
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
            // Any nonzero bit means a rebind is still owed; the lock matches the writers in
            // invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The value is not kept anywhere, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, there are no observed fields to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at all ones and is set to 1 by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
