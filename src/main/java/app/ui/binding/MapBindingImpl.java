/*
 * Binds the map screen to a BathymetryMapViewModel. The view model's observable loading flag
 * controls the progress bar, and two buttons call loadFirstMap and loadSecondMap. setViewModel and
 * changes to the loading flag set bits in mDirtyFlags. executeBindings copies and clears those
 * bits, registers the current view model's loading observable again, and passes its value to
 * setVisible. Both click listeners are created once, attached on a full invalidate, and told apart
 * by source id in onRowClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;

import app.map.BathymetryMapViewModel;
import app.ui.binding2.ViewExtKt;
import app.ui.listener.RowClickListener;
import pl.nortalor.app.R;

public class MapBindingImpl extends MapBinding implements RowClickListener.BathymetryClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The map view has no binding expression, so it is found by id and placed in slot 4. Slots 0
     * to 3 are tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mapView, 4);
    }
    // views
    public final FrameLayout mboundView0;
    public final ProgressBar progressbar;
    public final Button mapButton2;
    // listeners
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;

    public MapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: root, progress bar, two buttons and the map view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields: local field 0, the view model's loading flag.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (MapView) bindings[4]
            );
        this.mapButton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressbar = (ProgressBar) bindings[1];
        this.progressbar.setTag(null);
        this.mapButton2 = (Button) bindings[3];
        this.mapButton2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new RowClickListener(this, 1);
        // The source id is the only thing that tells the two buttons apart: 1 leads to
        // loadFirstMap and 2 to loadSecondMap in onRowClick.
        mCallback5 = new RowClickListener(this, 2);
        // Starts with the invalidate-all bit 0x4, so the first pass attaches both listeners and
        // reads the loading state.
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
    public void setViewModel(BathymetryMapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x7, so a new view model causes loading to be read again
            // and registered again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, through updateRegistration in executeBindings. Any
        // other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final BathymetryMapViewModel viewModel = mViewModel;
        boolean viewModelLoadingBoolean = false;
        ObservableBoolean viewModelLoading1 = null;

        // Mask 0x7 covers all three bits, so any pending change reads the loading flag again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading1 = viewModel.getLoading();
                }
                // Registering the current view model's observable replaces the previous
                // registration for field 0. Null removes it, so a replaced view model's loading no
                // longer triggers rebinds.
                updateRegistration(0, viewModelLoading1);

                // Example: with no view model, or one whose getLoading returns null, the value
                // stays false and setVisible receives false for the progress bar.
                if (viewModelLoading1 != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingBoolean = viewModelLoading1.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mapButton.setOnClickListener(mCallback4);
            this.mapButton2.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewExtKt.setVisible(this.progressbar, viewModelLoadingBoolean);
        }
    }
    // callback impls
    @Override
    public final void onRowClick(int sourceId , View callbackArg_0) {
        // Source ids other than 1 and 2 do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                BathymetryMapViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click before setViewModel is ignored.
                if (viewModelJavaLangObjectNull) {
                    viewModel.loadFirstMap();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                BathymetryMapViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.loadSecondMap();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variables are set through setViewModel. This generic entry point returns false for every
        // id.
        return false;
    }
}
