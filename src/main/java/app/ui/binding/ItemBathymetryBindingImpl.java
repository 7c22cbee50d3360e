/*
 * Fills one list row from a BathymetryItem. The item's name goes into the first text, and the
 * second text's colour depends on whether the item has a depth CSV path. The root and the second
 * text receive click listeners. Setters OR bits into mDirtyFlags and request a rebind, and
 * executeBindings copies and clears those bits, then updates only the views whose masks match. No
 * observable is registered, so changes inside an item show only after setBathymetryItem is called
 * again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;
import pl.nortalor.app.service.room.entity.BathymetryItem;

public class ItemBathymetryBindingImpl extends ItemBathymetryBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no view is looked up by id. All three views, slots 0 to 2, are found through
     * their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final ConstraintLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;

    public ItemBathymetryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root layout and the two texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemBathymetryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with the invalidate-all bit 0x8, which masks 0x9, 0xa and 0xc all include, so the
        // first pass binds every view.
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setBathymetryItem(BathymetryItem BathymetryItem) {
        this.mBathymetryItem = BathymetryItem;
        synchronized(this) {
            // Bit 0x1 drives the name and the colour, through mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(View.OnClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x2 drives only the root's click listener, through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot is taken and cleared under the lock, so a setter called during the pass
        // sets fresh bits that start another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final BathymetryItem bathymetryItem = mBathymetryItem;
        final View.OnClickListener itemClickListener = mItemClickListener;
        final View.OnClickListener detailsClickListener = mDetailsClickListener;
        // Example: with flags 0x2 (only a new click listener), 0x2 & 0x9 is 0. The name and CSV
        // path stay null, the colour stays 0, and the text block below is skipped, so the row
        // keeps its current text.
        final String csvFile = ((dirtyFlags & 0x9L) != 0) ? ((bathymetryItem != null) ? bathymetryItem.getDepthCsvFile() : null) : null;
        final String name = ((dirtyFlags & 0x9L) != 0) ? ((bathymetryItem != null) ? bathymetryItem.getName() : null) : null;
        // Despite its name, this value is only a null check on the CSV path.
        final boolean stringsEquals = ((dirtyFlags & 0x9L) != 0) ? ((csvFile) != (null)) : false;
        // the second text turns transparent when the item has no depth CSV file
        final int uiColorResolvedColorMboundView2 = ((dirtyFlags & 0x9L) != 0) ? ViewDataBinding.getColorFromResource(mboundView2, stringsEquals ? R.color.grey_text : R.color.grey_text_transparent) : 0;
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView0.setOnClickListener(itemClickListener);
        }
        // The text and the colour change together, and both use values read from the same item
        // snapshot.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
            this.mboundView2.setTextColor(uiColorResolvedColorMboundView2);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView2.setOnClickListener(detailsClickListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bathymetryItem
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): detailsClickListener
        flag 3 (0x8L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters. This generic entry point returns false for
        // every id.
        return false;
    }
}
