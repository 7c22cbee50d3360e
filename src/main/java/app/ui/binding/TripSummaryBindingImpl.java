/*
 * Shows a catch date and a fishery name from an AddFenneTorViewModel, and turns two button clicks
 * into saveCatches and reset calls on it. setViewModel ORs bit 0x1 and requests a rebind.
 * executeBindings copies and clears the bits; under mask 0x5 it formats the date with
 * toReadableDMY and reads the fishery name, and under 0x4 it attaches the listeners created in the
 * constructor. Nothing is observed, so later changes inside the view model show only after
 * setViewModel or invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

import app.analytics.DateExtensionsKt;
import app.calendar.AddFenneTorViewModel;
import app.activity.fennetor.summary.SummaryFenneTorViewModel;
import app.ui.listener.RowClickListener;
import pl.nortalor.app.R;
import pl.nortalor.app.model.ShortFishery;

public class TripSummaryBindingImpl extends TripSummaryBinding implements RowClickListener.BathymetryClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The second recycler view has no binding expression, so it is found by id and placed in slot
     * 5. Slots 0 to 4 are tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView2, 5);
    }
    // views
    public final ConstraintLayout mboundView0;
    public final Button mboundView4;
    // listeners
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;

    public TripSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: root, two texts, two buttons and the recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public TripSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable field count: nothing this binding reads is watched for changes.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new RowClickListener(this, 1);
        // The source ids pick the action in onRowClick: 1 calls saveCatches and 2 calls reset.
        mCallback7 = new RowClickListener(this, 2);
        // Starts with the invalidate-all bit 0x4, which is inside both masks 0x4 and 0x5, so the
        // first pass sets the texts and attaches the listeners.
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(AddFenneTorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x5, so the next pass sets both texts again from the new view
            // model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setListener(SummaryFenneTorViewModel Listener) {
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
        // localize variables for thread safety
        ShortFishery viewModelFishery = null;
        Date viewModelCatchDate = null;
        String viewModelFisheryName = null;
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelFisheryJavaLangObjectNull = false;
        String appAnalyticsDateExtensionsKtToReadableDMYViewModelCatchDate = null;
        // The field is read once, so the whole pass works from the same view model even if
        // setViewModel runs meanwhile.
        AddFenneTorViewModel viewModel = mViewModel;

        // Mask 0x5 covers the view model bit and invalidate all. The listener bit 0x2 is not part
        // of it.
        if ((dirtyFlags & 0x5L) != 0) {

                viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelCatchDate = viewModel.getCatchDate();
                viewModelFishery = viewModel.getFishery();
            }
            // the date is formatted even when no view model is set
            appAnalyticsDateExtensionsKtToReadableDMYViewModelCatchDate = DateExtensionsKt.toReadableDMY(viewModelCatchDate);
            // Example: with a view model set but getFishery returning null, the subtitle receives
            // null while the title still receives the formatted date.
            viewModelFisheryJavaLangObjectNull = (viewModelFishery) != (null);
            if (viewModelFisheryJavaLangObjectNull) {
                // read viewModel.getFishery().getName()
                viewModelFisheryName = viewModelFishery.getName();
            }
        }
        // The listener objects never change after construction, so they are attached only on a
        // full invalidate.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(mCallback6);
            this.mboundView4.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, appAnalyticsDateExtensionsKtToReadableDMYViewModelCatchDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelFisheryName);
        }
    }
    // callback impls
    @Override
    public final void onRowClick(int sourceId , View callbackArg_0) {
        // Source ids other than 1 and 2 do nothing. In either case, a click before setViewModel is
        // ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                AddFenneTorViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.saveCatches();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                AddFenneTorViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.reset();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through the typed setters. This generic entry point returns false for
        // every id.
        return false;
    }
}
