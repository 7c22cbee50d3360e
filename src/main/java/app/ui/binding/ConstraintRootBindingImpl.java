package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A binding for a layout whose only bound view is a ConstraintLayout root, with no expressions.
 */
public class ConstraintRootBindingImpl extends RootBindingBase  {

    public static final ViewDataBinding.g_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ConstraintRootBindingImpl(g.k.e_2 bindingComponent, View root) {
        // The 1 is the root alone, since there is no id map.
        this(bindingComponent, root, ViewDataBinding.M(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ConstraintRootBindingImpl(g.k.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        W(root);
        invalidateAll();
    }

    @Override
    public boolean G() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean N(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        S();
    }

    /**
     * Clearing the flags is enough here, because there are no views to update.
     */
    @Override
    public void u() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
