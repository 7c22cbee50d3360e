/*
 * Binds a header layout whose only dynamic value is a click listener, applied to both the user
 * image and the user name. setClickListener stores the listener and sets bit 0x1, invalidateAll
 * sets bit 0x2, and executeBindings applies the listener when either bit is set. No observables
 * are tracked, so the views change only through setClickListener or a full rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;

public class UserIconBinding extends NavHeaderBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * Bit 0x1 marks a new click listener and 0x2 a full rebind; it starts as all ones until the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public UserIconBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public UserIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots are declared, so onFieldChange has nothing to dispatch;
        // mapBindings filled six slots, 0 to 5.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2]);
        this.userImage.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views have ids but no expressions; they land in slots 3, 4 and 5 and are
        // passed to the superclass constructor.
        sViewsWithIds.put(R.id.imageView2, 3);
        sViewsWithIds.put(R.id.tvUserInits, 4);
        sViewsWithIds.put(R.id.ivIcon, 5);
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
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a listener set during the pass marks a new bit
            // and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener cListener = this.clickListener;

        // A null listener is applied as well, which clears any earlier click listener on both
        // views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.userImage.setOnClickListener(cListener);
            this.userName.setOnClickListener(cListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
