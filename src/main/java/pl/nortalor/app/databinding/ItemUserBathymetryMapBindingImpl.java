/*
 * Concrete binding for R.layout.item_user_bathymetry_map. The public constructor maps tagged views
 * into a 12-slot array using sViewsWithIds, and the private constructor hands slots 1 to 11 to the
 * superclass fields and keeps slot 0 as the root. Rebinding is driven by mDirtyFlags under the
 * object's lock. No variables or observable fields are bound, so executeBindings only clears the
 * flag.
 */
package pl.nortalor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;

public class ItemUserBathymetryMapBindingImpl extends ItemUserBathymetryMapBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; for example, action_button goes to slot
     * 7, which the private constructor casts to RoundedCornersLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_image_wrapper, 1);
        sViewsWithIds.put(R.id.map_image, 2);
        sViewsWithIds.put(R.id.fishery_name, 3);
        sViewsWithIds.put(R.id.active_until, 4);
        sViewsWithIds.put(R.id.badge_wrapper, 5);
        sViewsWithIds.put(R.id.badge_text, 6);
        sViewsWithIds.put(R.id.action_button, 7);
        sViewsWithIds.put(R.id.action_button_text, 8);
        sViewsWithIds.put(R.id.action_button_text_small, 9);
        sViewsWithIds.put(R.id.progress_bar, 10);
        sViewsWithIds.put(R.id.progress_text, 11);
    }
    // views
    private final pl.nortalor.core.view.RoundedCornersLayout mboundView0;

    public ItemUserBathymetryMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the array size: slot 0 for the root and slots 1 to 11 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemUserBathymetryMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (pl.nortalor.core.view.RoundedCornersLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (pl.nortalor.core.view.RoundedCornersLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (pl.nortalor.core.view.RoundedCornersLayout) bindings[0];
        // Clearing the tag and calling setRootTag link the root to this binding, and invalidateAll
        // then schedules the first rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one dirty bit, replacing the all-ones starting value, so hasPendingBindings
                // reports true until executeBindings runs.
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
    public boolean setVariable(int variableId, Object variable)  {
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
