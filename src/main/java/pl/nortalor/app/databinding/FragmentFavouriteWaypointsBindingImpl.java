/*
 * Looks up a root layout and three named views after inflation and passes them to the parent
 * binding class. The id table lets mapBindings fill a four-slot array, and the private constructor
 * casts and reorders those slots for the parent's constructor. The dirty flags record pending
 * rebinds, but executing the bindings only resets them.
 */
package pl.nortalor.app.databinding;

import android.view.View;

public class FragmentFavouriteWaypointsBindingImpl extends FragmentFavouriteWaypointsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers per view id; 0 is left for the root, so the highest slot is 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.nortalor.app.R.id.favourites_locations_info, 1);
        sViewsWithIds.put(pl.nortalor.app.R.id.favourites_locations_list, 2);
        sViewsWithIds.put(pl.nortalor.app.R.id.favourites_loactions_add, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFavouriteWaypointsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A count of 4 is one root slot plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFavouriteWaypointsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the button first, then the text, then the list, which means slot 3,
        // then 1, then 2.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ListView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The inflation tag is cleared from the root before this binding is stored on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one dirty bit, then asks the base class to schedule a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any nonzero flag value and false only once the flags have been
            // reset to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored; the result is true for any id or value.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set at first; invalidateAll in the constructor narrows this to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
