/*
 * Concrete binding for activity_fishery_list. In its constructor it collects the root
 * ConstraintLayout and seven id-tagged views into an array in one pass over the tree, and hands
 * them to the parent as typed fields. With no variables or observed fields, its only state is one
 * dirty bit: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package pl.nortalor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import pl.nortalor.app.R;

public class ActivityFisheryListBindingImpl extends ActivityFisheryListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 7 go to the id-tagged views and slot 0 goes to the root, hence the 8 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.location_placeholder, 1);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.fishery_list, 3);
        sViewsWithIds.put(R.id.no_items_to_show, 4);
        sViewsWithIds.put(R.id.offline_placeholder, 5);
        sViewsWithIds.put(R.id.search_filters, 6);
        sViewsWithIds.put(R.id.map_button, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFisheryListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityFisheryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order: fisheryList comes first but reads
        // slot 3, and locationPlaceholder reads slot 1.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (pl.nortalor.app.view.controls.NoLocationAccessPlaceholder) bindings[1]
            , (pl.nortalor.app.view.controls.MapButton) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (pl.nortalor.app.view.controls.OfflinePlaceholder) bindings[5]
            , (pl.nortalor.app.activity.fishery.list.FisheryListFiltersView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the bindings dirty and requests the first pass, which only clears the flag.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables: any id and value is accepted, nothing is stored, and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always returns false.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
