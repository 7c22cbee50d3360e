/*
 * Concrete binding for dialog_bathymetry_success: it maps a ConstraintLayout root plus an image
 * view and a text view into a three-slot array through mapBindings. Its only mutable state is the
 * dirty flag. The constructor's invalidateAll sets that flag and schedules a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package pl.nortalor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.nortalor.app.R;

public class DialogBathymetrySuccessBindingImpl extends DialogBathymetrySuccessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the two child ids take slots 1 and 2, which is why mapBindings is
        // sized 3.
        sViewsWithIds.put(R.id.imageView11, 1);
        sViewsWithIds.put(R.id.success_text, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits stay set until the constructor's invalidateAll narrows the flag to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogBathymetrySuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogBathymetrySuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // imageView11 comes from slot 1 and success_text from slot 2, matching the id table above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
         // Stores nothing and reports true for any variable id.
         return true;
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
