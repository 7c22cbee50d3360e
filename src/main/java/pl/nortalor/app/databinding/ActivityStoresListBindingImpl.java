/*
 * Data-binding implementation for the stores-list layout, whose root is a ConstraintLayout. The
 * static table sends seven child ids to array slots, mapBindings fills the slots from the view
 * tree, and the constructor casts each slot to its view type for the superclass. With no variables
 * and no observed fields, the binding's only state is a dirty flag: the constructor sets it, and
 * executeBindings clears it without touching any view.
 */
package pl.nortalor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;

/**
 * Fills in the view fields declared by ActivityStoresListBinding and the rebind bookkeeping that
 * ViewDataBinding requires.
 */
public class ActivityStoresListBindingImpl extends ActivityStoresListBinding {

    /**
     * Null because the layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * take slots 1 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.location_placeholder, 1);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.stores_list, 3);
        sViewsWithIds.put(R.id.add_button, 4);
        sViewsWithIds.put(R.id.no_items_to_show, 5);
        sViewsWithIds.put(R.id.offline_placeholder, 6);
        sViewsWithIds.put(R.id.map_button, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityStoresListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the array size: the root slot plus the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityStoresListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange never has
        // anything to handle. Slot numbers follow the table above, for example add_button goes to
        // slot 4, which is the FloatingActionButton argument.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (pl.nortalor.app.view.controls.NoLocationAccessPlaceholder) bindings[1]
            , (pl.nortalor.app.view.controls.MapButton) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (pl.nortalor.app.view.controls.OfflinePlaceholder) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // Slot 0 is the root ConstraintLayout, whose tag is cleared and then replaced by
        // setRootTag, which records this binding on the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Replaces the flag value, including the all-ones starting value, with the single bit 0x1
     * before requesting the rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Flag reads and writes all lock on this, so a check here and a clear in executeBindings
        // on another thread do not interleave.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false, meaning no rebind, because no fields are observed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flag. There are no expressions, so no view is written.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
