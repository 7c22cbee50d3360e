/*
 * Data-binding implementation for an available-bathymetry-map list item. The constructor resolves
 * the inflated views into an 18-slot array through mapBindings and the static ID-to-slot table,
 * passes them to the superclass, then tags the root and calls invalidateAll. The layout declares
 * no variables and no observed fields. So the dirty-flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings only sets and clears one bit, and setVariable and
 * onFieldChange do nothing with their arguments.
 */
package pl.nortalor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemAvailableBathymetryMapBindingImpl extends ItemAvailableBathymetryMapBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; slot 0 is kept for the root, so the
        // 17 IDs fill slots 1 to 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.nortalor.app.R.id.map_image_wrapper, 1);
        sViewsWithIds.put(pl.nortalor.app.R.id.layer_count_bagde, 2);
        sViewsWithIds.put(pl.nortalor.app.R.id.map_image, 3);
        sViewsWithIds.put(pl.nortalor.app.R.id.fishery_name, 4);
        sViewsWithIds.put(pl.nortalor.app.R.id.seller_name, 5);
        sViewsWithIds.put(pl.nortalor.app.R.id.rating_bar, 6);
        sViewsWithIds.put(pl.nortalor.app.R.id.rating_value, 7);
        sViewsWithIds.put(pl.nortalor.app.R.id.user_distance_wrapper, 8);
        sViewsWithIds.put(pl.nortalor.app.R.id.imageView9, 9);
        sViewsWithIds.put(pl.nortalor.app.R.id.user_distance, 10);
        sViewsWithIds.put(pl.nortalor.app.R.id.constraintLayout6, 11);
        sViewsWithIds.put(pl.nortalor.app.R.id.linearLayout12, 12);
        sViewsWithIds.put(pl.nortalor.app.R.id.price, 13);
        sViewsWithIds.put(pl.nortalor.app.R.id.badge_wrapper, 14);
        sViewsWithIds.put(pl.nortalor.app.R.id.badge_text, 15);
        sViewsWithIds.put(pl.nortalor.app.R.id.match_wrapper, 16);
        sViewsWithIds.put(pl.nortalor.app.R.id.match_text, 17);
    }
    @NonNull
    private final pl.nortalor.core.view.RoundedCornersLayout mboundView0;

    public ItemAvailableBathymetryMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the 17 mapped views plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemAvailableBathymetryMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order, and each
        // slot matches the table above, for example bindings[15] is badge_text and bindings[14] is
        // badge_wrapper; the 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (pl.nortalor.core.view.RoundedCornersLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (pl.nortalor.core.view.RoundedCornersLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (pl.nortalor.app.view.controls.RatingBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (pl.nortalor.core.view.RoundedCornersLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit this class uses.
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
        // No variables exist, so the id and value are ignored and true is returned for every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole pass and
            // makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
