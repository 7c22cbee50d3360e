/*
 * Implements the filters_item binding: the constructor maps the layout's views into an array,
 * hands the typed ones to FiltersItemBinding, and then marks everything dirty. setVariable stores
 * nothing and no fields are observed, so executeBindings only clears the dirty flag and binds
 * nothing.
 */
package pl.nortalor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;

public class FiltersItemBindingImpl extends FiltersItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps view ids to slots in the bindings array, title to 2 and control_wrapper to 3; slot
        // 0 is the root and slot 1 the separator, which mapBindings fills from its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.control_wrapper, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;
    public FiltersItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The array size 4 must cover the highest slot used, 3.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private FiltersItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots, @NonNull Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that mapBindings used to find these views, so it does not linger on them.
        this.separator.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A non-zero value means a rebind is pending; requestRebind schedules
                // executeBindings, which resets it to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
}
