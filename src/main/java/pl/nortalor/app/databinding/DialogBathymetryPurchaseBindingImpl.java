/*
 * Connects the dialog_bathymetry_purchase layout's TableLayout root and five child views, each
 * with an id, to this binding object. It also keeps one dirty flag, which tells the data-binding
 * framework whether a rebind is still pending. The public constructor has mapBindings fill a
 * six-slot array using sViewsWithIds. The private constructor casts those slots and passes them to
 * the superclass. Its closing invalidateAll call marks the binding dirty and calls requestRebind,
 * which schedules executeBindings; that method only clears the flag and sets nothing on the views.
 */
package pl.nortalor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.nortalor.app.R;

public class DialogBathymetryPurchaseBindingImpl extends DialogBathymetryPurchaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is mapped to the array slot its view will occupy; slot 0 belongs to the root, so
        // the values run from 1 to 5 and mapBindings is given a size of 6.
        sViewsWithIds.put(R.id.seller, 1);
        sViewsWithIds.put(R.id.period, 2);
        sViewsWithIds.put(R.id.price, 3);
        sViewsWithIds.put(R.id.payment_method_image, 4);
        sViewsWithIds.put(R.id.payment_method_description, 5);
    }
    // views
    @NonNull
    private final android.widget.TableLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flag to 0x1; any nonzero
     * value counts as a pending rebind in hasPendingBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogBathymetryPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogBathymetryPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order payment_method_description, payment_method_image, period,
        // price, seller. For example, the price view placed in slot 3 above is cast to TextView
        // and passed as the fourth view argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.TableLayout) bindings[0];
        // Clears the root's tag, which mapBindings has already read, before setRootTag records
        // this binding on the root view.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
        // concurrent reset or clear is not seen half-done.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
