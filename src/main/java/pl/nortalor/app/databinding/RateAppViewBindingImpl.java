/*
 * Binds the rate-app layout by resolving the root FrameLayout, two EditTexts, the stars
 * LinearLayout and five star ImageViews through mapBindings and the static id-to-slot table, then
 * passing them to the parent binding. A long dirty-flag field, guarded by synchronizing on this,
 * records whether a rebind is pending. invalidateAll sets it and requests a rebind, and
 * executeBindings binds nothing but clears it. setVariable ignores its input and onFieldChange
 * reports no change.
 */
package pl.nortalor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RateAppViewBindingImpl extends RateAppViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // eight views take slots 1 to 8, and the array size passed to mapBindings is 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(pl.nortalor.app.R.id.rateAppOpinionText, 1);
        sViewsWithIds.put(pl.nortalor.app.R.id.rateAppOpinionEmail, 2);
        sViewsWithIds.put(pl.nortalor.app.R.id.rateAppStarsList, 3);
        sViewsWithIds.put(pl.nortalor.app.R.id.rateAppStar1, 4);
        sViewsWithIds.put(pl.nortalor.app.R.id.rateAppStar2, 5);
        sViewsWithIds.put(pl.nortalor.app.R.id.rateAppStar3, 6);
        sViewsWithIds.put(pl.nortalor.app.R.id.rateAppStar4, 7);
        sViewsWithIds.put(pl.nortalor.app.R.id.rateAppStar5, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RateAppViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RateAppViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are passed. Views are picked by slot but not in slot order:
        // email (slot 2) comes before text (slot 1), then stars 4 to 8, then the stars list (slot
        // 3).
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Slot 0 holds the root FrameLayout. Its tag is cleared, and setRootTag then records this
        // binding on root.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings is true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the single flag used here; the field itself starts with all 64
                // bits set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. For example, right after invalidateAll the
            // flags are 0x1, so this returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is checked and the value is dropped; every call returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, and clearing the flags is what makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
