/*
 * Concrete binding for the Facebook login layout. The constructor maps the inflated tree into a
 * three-slot array, with the root in slot 0 and the views with ids in slots 1 and 2, and passes
 * the children up to the base class. A click listener, set directly or through setVariable, is
 * stored and marked with dirty bit 0x1, and a rebind is requested. executeBindings later takes the
 * flags under a lock, clears them, and puts the current listener on the root RelativeLayout.
 * invalidateAll marks bit 0x2, so the first pass applies the listener even if it is null.
 */
package pl.nortalor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;

public class LogInFacebookBindingImpl extends LogInFacebookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array from mapBindings; index 0 is
        // reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fb_logo, 1);
        sViewsWithIds.put(R.id.text, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LogInFacebookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LogInFacebookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty-flag field starts with all bits set, but this call overwrites it with 0x2 and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x2 alone satisfies the 0x3 test in executeBindings,
                // so a full pass re-applies the listener.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 4 is the same id that setOnClickListener passes to notifyPropertyChanged. Any other id
        // returns false, so callers can tell the variable does not belong to this layout.
        if (4 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // The flags are guarded by this object's lock, because executeBindings reads and
            // clears them under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        // The listener is not applied here; it reaches the root view only when the requested
        // rebind runs executeBindings.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                break;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter call during the pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x3 covers both the listener bit and the invalidate-all bit. For example, after
        // setOnClickListener only 0x1 is set, 0x1 & 0x3 is nonzero, and the listener is applied.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
