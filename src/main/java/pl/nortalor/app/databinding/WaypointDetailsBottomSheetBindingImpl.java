/*
 * Builds the bottom sheet holder by mapping the layout's views into an eleven-slot array through a
 * table of view ids, then handing each slot to the base constructor. With no bindable variables,
 * the dirty mask only records that a pass is owed: invalidateAll sets it, and executeBindings
 * clears it without touching any view.
 */
package pl.nortalor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;
import pl.nortalor.core.view.RoundedCornersLayout;

public class WaypointDetailsBottomSheetBindingImpl extends WaypointDetailsBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
            sIncludes = null;
        // Each id gets a fixed slot from 1 to 10; slot 0 is not in the table and holds the root
        // container. For example, R.id.coordinates maps to slot 8, which the constructor passes on
        // as coordinates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout4, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.edit_btn, 3);
        sViewsWithIds.put(R.id.show_btn, 4);
        sViewsWithIds.put(R.id.share_btn, 5);
        sViewsWithIds.put(R.id.delete_btn, 6);
        sViewsWithIds.put(R.id.tableLayout2, 7);
        sViewsWithIds.put(R.id.coordinates, 8);
        sViewsWithIds.put(R.id.created_at, 9);
        sViewsWithIds.put(R.id.accuracy, 10);
    }

    public WaypointDetailsBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WaypointDetailsBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (RoundedCornersLayout) bindings[6]
            , (RoundedCornersLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (RoundedCornersLayout) bindings[5]
            , (RoundedCornersLayout) bindings[4]
            , (TableLayout) bindings[7]
            );
        // Only the root carries a binding tag to clear, since the other views were found by id;
        // setRootTag then ties the root to this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately.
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
        // Clearing the mask is the whole pass, and it makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
