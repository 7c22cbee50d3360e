/*
 * Binds the rate app layout, which has no variables. Eight views are located by id into numbered
 * slots and handed to the superclass, and the FrameLayout root is kept from slot 0. Construction
 * calls invalidateAll, and executeBindings only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;

public class RateAppViewBindingImpl extends RateAppViewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot. mapBindings is sized 9 to hold these eight views plus the
        // root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rateAppOpinionText, 1);
        sViewsWithIds.put(R.id.rateAppOpinionEmail, 2);
        sViewsWithIds.put(R.id.rateAppStarsList, 3);
        sViewsWithIds.put(R.id.rateAppStar1, 4);
        sViewsWithIds.put(R.id.rateAppStar2, 5);
        sViewsWithIds.put(R.id.rateAppStar3, 6);
        sViewsWithIds.put(R.id.rateAppStar4, 7);
        sViewsWithIds.put(R.id.rateAppStar5, 8);
    }
    // views
    public final android.widget.FrameLayout mboundView0;

    public RateAppViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public RateAppViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the superclass parameter order, not slot order. The email field comes from
        // slot 2 and the opinion text from slot 1. For example, star3Image takes slot 6, which
        // holds R.id.rateAppStar3.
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
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Setting bit 0x1 makes hasPendingBindings report true until the next executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
