/*
 * Binds a bathymetry list screen to its view model: a progress bar and an empty-state text are
 * shown or hidden from two observable booleans, and the floating button forwards taps to the
 * model's add action. Changes reach the views through bits in mDirtyFlags. setViewModel,
 * invalidateAll and the two observable callbacks set bits and request a rebind. executeBindings
 * then takes the bits under the lock and updates only the views whose bits are set. The bits are
 * 0x1 for a progress change, 0x2 for a noItems change, 0x4 for a new view model and 0x8 for a full
 * rebind.
 */
package pl.nortalor.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.nortalor.app.R;

public class FragmentBathymetryListBindingImpl extends FragmentBathymetryListBinding implements pl.nortalor.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.items to slot 4, so mapBindings finds the list by id and stores it at bindings[4].
     * Slots 0 to 3 hold the views that are found another way.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.items, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView3;
    /**
     * Carries source id 1 into _internalCallbackOnClick. It is created once and attached only on a
     * full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentBathymetryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, one slot for each index 0 to 4 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBathymetryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding can watch: progress under local field 0
        // and noItems under local field 1, matching onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3];
        this.mboundView3.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new pl.nortalor.app.generated.callback.OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings updates both visibilities and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because bit 0x8 is already inside both masks
                // 0xd and 0xe and so covers every other bit's work.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, even one whose only effect is the
            // listener.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (8 == variableId) {
            setViewModel((pl.nortalor.app.activity.map.bathymetry.list.BathymetryListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable pl.nortalor.app.activity.map.bathymetry.list.BathymetryListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new model refreshes both visibilities but not
            // the listener, which needs 0x8.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same variable id 8 that setVariable accepts, so observers of this binding hear
        // that the model changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration: 0 for progress, 1 for
        // noItems. Any other id is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNoItems((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelProgress, int fieldId) {
        // Only fieldId 0 marks the progress bit. Any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoItems(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNoItems, int fieldId) {
        // Same rule as the progress callback, but the bit is 0x2, which only the 0xe mask, and so
        // only the empty-state text, reacts to.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A change that arrives during binding then
        // sets fresh bits and triggers a new pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelProgressGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelProgress = null;
        int viewModelProgressViewVISIBLEViewGONE = 0;
        int viewModelNoItemsViewVISIBLEViewGONE = 0;
        boolean viewModelNoItemsGet = false;
        pl.nortalor.app.activity.map.bathymetry.list.BathymetryListViewModel ViewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNoItems = null;

        // 0xf covers the four input bits. With none of them set, nothing is read from the model.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8. For example, a noItems change alone gives 0x2, and 0x2 &
            // 0xd is 0, so the progress branch and the progress bar are skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.progress
                        ViewModelProgress = ViewModel.getProgress();
                    }
                    // Registered on every pass so that the observable of a newly set model is
                    // watched. When the model is null, the value is null and no observable is
                    // watched in slot 0.
                    updateRegistration(0, ViewModelProgress);


                    if (ViewModelProgress != null) {
                        // read ViewModel.progress.get()
                        viewModelProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelProgress.get());
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelProgressGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read ViewModel.progress.get() ? View.VISIBLE : View.GONE
                    viewModelProgressViewVISIBLEViewGONE = ((viewModelProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is 0x2, 0x4 and 0x8. A progress change alone (0x1) skips this branch and the
            // text.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.noItems
                        ViewModelNoItems = ViewModel.getNoItems();
                    }
                    // Same registration step for slot 1. It keeps onChangeViewModelNoItems tied to
                    // the current model's noItems field.
                    updateRegistration(1, ViewModelNoItems);


                    if (ViewModelNoItems != null) {
                        // read ViewModel.noItems.get()
                        viewModelNoItemsGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelNoItems.get());
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelNoItemsGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read ViewModel.noItems.get() ? View.VISIBLE : View.GONE
                    viewModelNoItemsViewVISIBLEViewGONE = ((viewModelNoItemsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view is written only when its own mask matches, the same mask that computed its
        // value. That keeps the default GONE in the local variables from reaching a view that did
        // not change.
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView1.setVisibility(viewModelNoItemsViewVISIBLEViewGONE);
        }
        // Only the full-rebind bit reattaches the listener, because the listener reads the model
        // at tap time and does not change with it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView3.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.progress.setVisibility(viewModelProgressViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        pl.nortalor.app.activity.map.bathymetry.list.BathymetryListViewModel ViewModel = mViewModel;
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        // The model is read when the tap happens, so taps go to the latest model. With no model
        // set, the tap is dropped.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {


            ViewModel.onAddButtonClick();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

}
