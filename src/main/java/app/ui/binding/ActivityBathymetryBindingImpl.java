/*
 * Binding for a layout that has no variables. The constructor maps the inflated tree into a
 * two-slot array: the root ConstraintLayout in slot 0 and the fragment container in slot 1. It
 * then marks everything dirty. executeBindings has nothing to bind, so each pass only clears that
 * pending state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import pl.nortalor.app.R;

public class ActivityBathymetryBindingImpl extends ActivityBathymetryBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The fragment container has no binding expression, so mapBindings finds it by view id and
     * stores it in slot 1. The root always takes slot 0, which is why mapBindings is given a size
     * of 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fragmentContainer, 1);
    }
    // views
    public final ConstraintLayout mboundView0;

    public ActivityBathymetryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityBathymetryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single invalidate-all bit 0x1, so hasPendingBindings reports true until the
        // first executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on any data, so a rebind pass only resets the flags under the same
            // lock the other methods use.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
