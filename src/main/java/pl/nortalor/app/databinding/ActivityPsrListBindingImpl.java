/*
 * Fills the point-of-sale list binding from a view tree by mapping each known id to a slot in an
 * array of views, then casting each slot into the matching field. The layout declares no variables
 * and no observable fields, so the dirty-flag cycle only clears a single flag and changes no view.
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

public class ActivityPsrListBindingImpl extends ActivityPsrListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indices in the array filled by mapBindings; slot 0 is reserved for the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.offline_placeholder, 1);
        sViewsWithIds.put(R.id.location_placeholder, 2);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.psr_list, 4);
        sViewsWithIds.put(R.id.no_items_to_show, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityPsrListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at index 0 plus the five ids listed above at indices 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPsrListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast by its index: offline_placeholder maps to 1, so bindings[1] becomes
        // the OfflinePlaceholder, and no_items_to_show maps to 5, so bindings[5] becomes the
        // TextView.
        super(bindingComponent, root, 0
            , (pl.nortalor.app.view.controls.NoLocationAccessPlaceholder) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (pl.nortalor.app.view.controls.OfflinePlaceholder) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked the root for mapping, now that the mapping is done.
        this.mboundView0.setTag(null);
        // Records this binding on the root so that ViewDataBinding can later find it from the
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used, since there are no variables or observables with
                // their own bits.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
