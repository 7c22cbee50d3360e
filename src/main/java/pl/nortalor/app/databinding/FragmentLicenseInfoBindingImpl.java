/*
 * Concrete binding for the license-info layout. It maps nineteen id-bearing views plus the root
 * into a slot array and passes them to the parent constructor. The layout binds no variables or
 * observable fields, so the dirty-flag cycle only records that a first pass is due. Construction
 * sets one flag, the rebind request later runs executeBindings, and that clears the flag without
 * touching any view.
 */
package pl.nortalor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;

public class FragmentLicenseInfoBindingImpl extends FragmentLicenseInfoBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // slots here run from 1 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout2, 1);
        sViewsWithIds.put(R.id.owner_logo, 2);
        sViewsWithIds.put(R.id.licence_name, 3);
        sViewsWithIds.put(R.id.license_detalist_table, 4);
        sViewsWithIds.put(R.id.owner_name, 5);
        sViewsWithIds.put(R.id.licence_number, 6);
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.licence_price, 8);
        sViewsWithIds.put(R.id.licence_purchase_date, 9);
        sViewsWithIds.put(R.id.licence_start, 10);
        sViewsWithIds.put(R.id.licence_end, 11);
        sViewsWithIds.put(R.id.user_fullname, 12);
        sViewsWithIds.put(R.id.user_card_number, 13);
        sViewsWithIds.put(R.id.user_address, 14);
        sViewsWithIds.put(R.id.terms_button, 15);
        sViewsWithIds.put(R.id.gdpr_button, 16);
        sViewsWithIds.put(R.id.linearLayout, 17);
        sViewsWithIds.put(R.id.qr_button, 18);
        sViewsWithIds.put(R.id.info_button, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLicenseInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 20 slots, one per id above plus the root at index 0. The count must exceed the
        // highest slot used, or the indexing below goes out of bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentLicenseInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields and then each slot in the parent's parameter order, not slot
        // order. For example, licence_end sits in slot 11, so bindings[11] becomes the fourth view
        // argument, licenceEnd.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (pl.nortalor.app.view.controls.BaseButton) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (pl.nortalor.app.view.controls.BaseButton) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, which the mapping pass has already read.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so it can be retrieved later from the view.
        setRootTag(root);
        // Runs after field initializers, so mDirtyFlags changes here from all bits set to 0x1.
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
            // True from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports success for any id; this binding has no variable fields.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
