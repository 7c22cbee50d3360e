/*
 * Applies a click listener to the root RelativeLayout of the googlepay_button_no_shadow layout,
 * tracking pending work in the bit word mDirtyFlags. setOnClickListener and invalidateAll each
 * mark a bit and request a rebind. executeBindings later takes and clears the flags under the
 * instance lock and, if either bit is set, applies the stored listener. Because every read and
 * write of mDirtyFlags holds the same lock, a bit set during a pass is kept for the next one.
 */
package pl.nortalor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GooglepayButtonNoShadowBindingImpl extends GooglepayButtonNoShadowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout mboundView0;
    /**
     * Starts with every bit set (-1L), so hasPendingBindings reports true even before the
     * constructor's invalidateAll replaces the word with 0x2.
     */
    private long mDirtyFlags = -1L;

    public GooglepayButtonNoShadowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps one view slot with no includes and no extra ids, so bindings[0] is the root layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private GooglepayButtonNoShadowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which applies the listener; at this point that listener is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 is inside the 0x3 mask that executeBindings
                // tests, so the listener is reapplied even when setOnClickListener never ran.
                mDirtyFlags = 0x2L;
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
        // Only variable id 4 is accepted; any other id returns false, telling the caller this
        // binding has no such variable.
        if (4 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the same id 4 that setVariable accepts, then schedules the
        // rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so no observed field exists and this never
        // asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags inside one synchronized block, so a setter that runs
            // after this point sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x3 covers bit 0x1 from setOnClickListener and bit 0x2 from invalidateAll. For example,
        // flags 0x1 give 0x1 & 0x3 = 1, which is non-zero, so the listener is applied. A null
        // listener is applied too and removes the earlier one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setOnClickListener(onClickListener);
        }
    }
}
