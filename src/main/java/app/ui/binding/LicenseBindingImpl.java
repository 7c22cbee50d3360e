/*
 * Renders a License into a row: the logo is loaded from its URL, and the name and owner name go
 * into two texts. executeBindings reads mLicense directly. Bit 0x1 stands for the license and 0x2
 * for invalidate all. Mask 0x3 covers both bits, so every pass with a pending bit reloads all
 * three views from the current field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.binding2.ImageViewExtKt;
import pl.nortalor.app.R;
import pl.nortalor.app.model.License;

public class LicenseBindingImpl extends ItemLicenseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 and 5 have no binding expressions and are found by id. They go to the parent
     * constructor along with the tagged slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_mypermitions_textView2, 4);
        sViewsWithIds.put(R.id.item_mypermitions_refresh, 5);
    }
    // views
    public final LinearLayout mboundView0;

    public LicenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, the tagged views at 1 to 3, and the views found by id at 4 and
        // 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public LicenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.logoView.setTag(null);
        this.nameView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ownerView.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit 0x2, which is inside mask 0x3, so the first pass fills every
        // view.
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final License license = mLicense;
        // With no license set, all three values are null. loadImageUrl and both setText calls then
        // receive null.
        final String licenseGetName = ((dirtyFlags & 0x3L) != 0) ? ((license != null) ? license.getName() : null) : null;
        final String licenseGetOwnerName = ((dirtyFlags & 0x3L) != 0) ? ((license != null) ? license.getOwnerName() : null) : null;
        final String licenseGetLogoUrl = ((dirtyFlags & 0x3L) != 0) ? ((license != null) ? license.getLogoUrl() : null) : null;
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewExtKt.loadImageUrl(this.logoView, licenseGetLogoUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, licenseGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ownerView, licenseGetOwnerName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): license
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding exposes no variable through the generic entry point, so it returns false
        // for every id.
        return false;
    }
}
