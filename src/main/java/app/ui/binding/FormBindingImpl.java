/*
 * Binds a settings form to two variables, an item listener and a selection view model, and sends
 * switch and button events back to the selection. Setters and the selection's observable checked
 * flag OR bits into mDirtyFlags and request a rebind. executeBindings copies and clears those bits
 * under the lock, then updates only the views whose masks match. The checked value decides which
 * of two input layouts is visible, and the observable is registered again on every pass that reads
 * it. The two listener objects are created once in the constructor and attached only on a full
 * invalidate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.calendar.AddFenneTorViewModel;
import app.mobile.client.screens.fennetor.add.size.CatchSizeViewModel;
import app.ui.binding2.ImageViewExtKt;
import app.ui.binding2.OnTextChangedListener;
import app.ui.binding2.TextViewExtKt;
import app.ui.binding2.ViewExtKt;
import app.ui.listener.CheckedChangeListener;
import app.ui.listener.RowClickListener;
import pl.nortalor.app.R;

public class FormBindingImpl extends SettingsFormBinding implements RowClickListener.BathymetryClickHandler, CheckedChangeListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are found by id and placed in slots 9, 10 and 11. Slots 0
     * to 8 hold the tagged views that the constructor casts. That makes 12 slots, the count passed
     * to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.textView12, 9);
        sViewsWithIds.put(R.id.textInputLayout, 10);
        sViewsWithIds.put(R.id.materialCheckBox, 11);
    }
    // views
    public final ConstraintLayout mboundView0;
    public final TextInputEditText mboundView3;
    public final TextInputEditText mboundView5;
    public final TextInputEditText mboundView7;
    // listeners
    public final View.OnClickListener mCallback3;
    public final CompoundButton.OnCheckedChangeListener mCallback2;

    public FormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the size of the bindings array, one more than the highest slot index, 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding watches. Its only local field, id
        // 0, is selection.checked, as handled in onFieldChange.
        super(bindingComponent, root, 1
            , (Switch) bindings[1]
            , (Button) bindings[8]
            , (ImageView) bindings[2]
            , (MaterialCheckBox) bindings[11]
            , (TextInputLayout) bindings[10]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[6]
            , (TextView) bindings[9]
            );
        this.switchView.setTag(null);
        this.button.setTag(null);
        this.imageView3.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextInputEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextInputEditText) bindings[7];
        this.mboundView7.setTag(null);
        this.inputLayout.setTag(null);
        this.confirmLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new RowClickListener(this, 2);
        // The source ids 2 and 1 are passed back to onRowClick and _internalCallbackOnChecked.
        // Each handler has a single source and does not branch on the id.
        mCallback2 = new CheckedChangeListener(this, 1);
        // Starts with only the invalidate-all bit 0x8. Every mask in executeBindings (0xa, 0xc,
        // 0xd, 0x8) includes that bit, so the first pass attaches the listeners and refreshes
        // every bound view.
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
            // Assigns rather than ORs, so any pending bits collapse into 0x8, which still covers
            // every block in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setItemListener(AddFenneTorViewModel ItemListener) {
        this.itemListener = ItemListener;
        synchronized(this) {
            // Bit 0x2 feeds only the image load, through mask 0xa (0x8 | 0x2).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSelection(CatchSizeViewModel Selection) {
        this.selection = Selection;
        synchronized(this) {
            // Bit 0x4 feeds both the text watchers (mask 0xc) and the checked visibility block
            // (mask 0xd).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration this binding makes, through updateRegistration(0,
        // checked). Changes reported for any other id are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabledState((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEnabledState(ObservableBoolean EnabledState, int fieldId) {
        // Field id 0 means the whole observable changed, which is how ObservableBoolean.set
        // reports a change. Returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside the lock keeps bits set by a concurrent setter
        // during this pass, so they start another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final AddFenneTorViewModel itemListener = this.itemListener;
        OnTextChangedListener depthWatcher = null;
        OnTextChangedListener longitudeWatcher = null;
        OnTextChangedListener latitudeWatcher = null;
        // Example: after only setItemListener, the flags are 0x2, and 0x2 & 0xa is nonzero, so the
        // URL is read. After only a checked change, the flags are 0x1, and 0x1 & 0xa is 0, so the
        // URL stays null and the image block below is skipped.
        final String fishImageUrl = ((dirtyFlags & 0xaL) != 0) ? ((itemListener != null) ? itemListener.getFishImageUrl() : null) : null;
        final CatchSizeViewModel selection = this.selection;
        ObservableBoolean checked = null;
        boolean boolean_checked = false;
        boolean androidDatabindingViewDataBindingSafeUnboxChecked = false;
        boolean androidDatabindingViewDataBindingSafeUnboxChecked1 = false;

        // Mask 0xd covers the checked bit, the selection bit and invalidate all. A change to
        // itemListener alone (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

                // The watchers are read again only when the selection itself changed or everything
                // was invalidated, not when only the checked flag flipped.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (selection != null) {
                        longitudeWatcher = selection.getLongitudeWatcher();
                        depthWatcher = selection.getDepthWatcher();
                        latitudeWatcher = selection.getLatitudeWatcher();
                    }
                }

                if (selection != null) {
                    // read selection.checked
                    checked = selection.getChecked();
                }
                // Registering the current observable, or null, replaces the earlier registration
                // for field 0. After that, flips on a previous selection's flag no longer mark
                // this binding dirty.
                updateRegistration(0, checked);

                if (checked != null) {
                    // read selection.checked.get()
                    boolean_checked = checked.get();
                }

                // the first layout is shown while unchecked, the second while checked
                androidDatabindingViewDataBindingSafeUnboxChecked1 = !boolean_checked;
                androidDatabindingViewDataBindingSafeUnboxChecked = boolean_checked;
        }
        // The listener objects never change after construction, so they are attached only on a
        // full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchView, mCallback2, null);
            this.button.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ImageViewExtKt.loadImageUrl(this.imageView3, fishImageUrl);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewExtKt.setTextChangedListener(this.mboundView3, latitudeWatcher);
            TextViewExtKt.setTextChangedListener(this.mboundView5, longitudeWatcher);
            TextViewExtKt.setTextChangedListener(this.mboundView7, depthWatcher);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no selection, no checked observable or an unchecked flag, boolean_checked stays
            // false. inputLayout then receives true and confirmLayout false. A checked flag swaps
            // the two.
            ViewExtKt.setVisible(this.inputLayout, androidDatabindingViewDataBindingSafeUnboxChecked1);
            ViewExtKt.setVisible(this.confirmLayout, androidDatabindingViewDataBindingSafeUnboxChecked);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnChecked(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        CatchSizeViewModel selection = this.selection;
        // When no selection is set, the switch change is dropped. Otherwise the new checked state
        // is passed to selection.setChecked.
        boolean selectionJavaLangObjectNull = false;
        selectionJavaLangObjectNull = (selection) != (null);
        if (selectionJavaLangObjectNull) {
            selection.setChecked(callbackArg_1);
        }
    }
    @Override
    public final void onRowClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        CatchSizeViewModel selection = this.selection;
        boolean selectionJavaLangObjectNull = false;
        selectionJavaLangObjectNull = (selection) != (null);
        // Button clicks reach selection.updateResult only while a selection is set; earlier clicks
        // are ignored.
        if (selectionJavaLangObjectNull) {
            selection.updateResult();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selection.checked
        flag 1 (0x2L): itemListener
        flag 2 (0x4L): selection
        flag 3 (0x8L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables here are set through the typed setters. This generic entry point returns false
        // for every id.
        return false;
    }
}
