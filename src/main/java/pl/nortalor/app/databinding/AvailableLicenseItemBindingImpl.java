/*
 * Data-binding implementation for a list item layout whose root is a RoundedCornersLayout. A
 * static table sends six child ids to slots 1 to 6, and mapBindings fills those slots from the
 * view tree. The constructor casts each slot to its type for AvailableLicenseItemBinding and then
 * marks the binding dirty. Rebinding only clears a flag, because no variables or observed fields
 * exist.
 */
package pl.nortalor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;

/**
 * Supplies the slot-to-field wiring and the dirty-flag bookkeeping that ViewDataBinding requires.
 */
public class AvailableLicenseItemBindingImpl extends AvailableLicenseItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so the six ids take slots 1 to 6. The superclass argument order differs
     * from the slot order.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_image_wrapper, 1);
        sViewsWithIds.put(R.id.fishery_image, 2);
        sViewsWithIds.put(R.id.linearLayout3, 3);
        sViewsWithIds.put(R.id.fishery_name, 4);
        sViewsWithIds.put(R.id.owner_name, 5);
        sViewsWithIds.put(R.id.user_distance, 6);
    }
    // views
    @NonNull
    private final pl.nortalor.core.view.RoundedCornersLayout mboundView0;

    public AvailableLicenseItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root plus six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AvailableLicenseItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, fishery_image goes to slot 2 and is passed first as the ImageView, and
        // map_image_wrapper goes to slot 1 and is passed fourth as the ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // The root tag is cleared, then setRootTag records this binding on the root view.
        this.mboundView0 = (pl.nortalor.core.view.RoundedCornersLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the dirty flag at 0x1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
        // Synchronised on this, matching invalidateAll and executeBindings, so the flag is read
        // consistently across threads.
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
        // Returns false because the superclass was given zero observed fields, so no change can
        // require a rebind.
        return false;
    }

    /**
     * Clears the dirty flag and writes nothing to the views.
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
