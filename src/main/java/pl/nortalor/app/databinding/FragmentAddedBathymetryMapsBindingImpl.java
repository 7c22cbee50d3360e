/*
 * Finds the views of one inflated layout and hands them to the parent binding class, which exposes
 * them as public fields. The static id table lets mapBindings fill a nine-slot array. The private
 * constructor casts each slot to its view type in the order the parent's constructor expects, and
 * the dirty flags record whether a rebind is still pending. Running the bindings only clears those
 * flags; no variables or observed fields are handled here.
 */
package pl.nortalor.app.databinding;

import android.view.View;

public class FragmentAddedBathymetryMapsBindingImpl extends FragmentAddedBathymetryMapsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root layout, so
     * ids start at 1 and the array needs 9 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.nortalor.app.R.id.search_bar_wrapper, 1);
        sViewsWithIds.put(pl.nortalor.app.R.id.search_bar, 2);
        sViewsWithIds.put(pl.nortalor.app.R.id.swipe_refresh_layout, 3);
        sViewsWithIds.put(pl.nortalor.app.R.id.recycler_view, 4);
        sViewsWithIds.put(pl.nortalor.app.R.id.no_maps_to_show, 5);
        sViewsWithIds.put(pl.nortalor.app.R.id.textView22, 6);
        sViewsWithIds.put(pl.nortalor.app.R.id.add_first_map_button, 7);
        sViewsWithIds.put(pl.nortalor.app.R.id.textView18, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddedBathymetryMapsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 9 is slot 0 plus the eight ids above; a smaller count would leave no room for
        // the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAddedBathymetryMapsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not the slot numbers: slot 7
        // goes first and slot 5 second. Swapping two entries would either fail the cast or bind
        // the wrong view.
        super(bindingComponent, root, 0
            , (pl.nortalor.core.view.RoundedCornersLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (pl.nortalor.app.view.controls.SearchBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried from inflation before setRootTag ties this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones starting value to a single bit, which is enough to make
                // hasPendingBindings report true.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views are updated here; clearing the flags is the whole effect, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The field initializer runs before the constructor body, so
     * invalidateAll then sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
