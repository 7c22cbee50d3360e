/*
 * Concrete binding for nav_header: it maps the layout's views into eight slots and applies the
 * user click listener to ivCircle and tvUserName. Setting the listener stores it, sets dirty bit
 * 0x1, notifies property 6, and asks for a rebind. executeBindings later takes and clears the
 * dirty bits under a lock and sets the listener on both views when bit 0x1 or 0x2 is set.
 * invalidateAll sets 0x2 so a full bind runs even if no listener was ever set.
 */
package pl.nortalor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;

/**
 * Binding slots: 0 root ConstraintLayout, 1 ivCircle, 2 tvUserName, 3 imageView2, 4 tvUserInits, 5
 * ivIcon, 6 circleWrapper, 7 userEmail; 8 slots in all, matching mapBindings below.
 */
public class NavHeaderBindingImpl extends NavHeaderBinding {

    /**
     * Null because nav_header includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists only slots 3 to 7; slots 0 to 2 are views carrying binding tags, which mapBindings
        // reads and the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 3);
        sViewsWithIds.put(R.id.tvUserInits, 4);
        sViewsWithIds.put(R.id.ivIcon, 5);
        sViewsWithIds.put(R.id.circle_wrapper, 6);
        sViewsWithIds.put(R.id.user_email, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NavHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree from root and returns an eight-slot array that the private
        // constructor casts view by view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NavHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing these tags drops the markers mapBindings used, leaving the views' tags free.
        this.ivCircle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserName.setTag(null);
        // Stores this binding on the root so a later bind on the same view finds it.
        setRootTag(root);
        // Schedules the first pass so the listener, even if still null, is applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; executeBindings treats any bit in 0x3 alike, so
                // the listener is reapplied.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that the setter, invalidateAll and executeBindings use for
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the same ID the setter passes to notifyPropertyChanged; any other ID returns false,
        // and a value that is not an OnClickListener throws a ClassCastException in the cast.
        if (6 == variableId) {
            setOnUserClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnUserClickListener(@Nullable android.view.View.OnClickListener OnUserClickListener) {
        // The field is set before the flag, so executeBindings reads the new listener once it sees
        // bit 0x1.
        this.mOnUserClickListener = OnUserClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // Only schedules executeBindings; views change on the next pass, not here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a setter called during this pass sets
        // fresh bits for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onUserClickListener = mOnUserClickListener;
        // E.g. after setOnUserClickListener the flags are 0x1, and 0x1 & 0x3 = 0x1 is non-zero, so
        // both views get the listener; a null listener is set on them as is.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivCircle.setOnClickListener(onUserClickListener);
            this.tvUserName.setOnClickListener(onUserClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onUserClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
