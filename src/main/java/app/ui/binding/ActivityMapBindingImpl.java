/*
 * Binds the activity_map layout to a MapMode value. setViewModel marks a dirty bit and requests a
 * rebind; executeBindings later shows the include image and toolbar title only when the mode is
 * BATHYMETRY and hides them otherwise. Dirty bits live in one long guarded by synchronizing on the
 * binding. Writers OR bits in, and executeBindings copies and clears them under the same lock
 * before it touches any view. The constructor unpacks the mapped views, clears their tags and
 * forces a first full bind through invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.maps.MapView;

import app.map.MapMode;
import pl.nortalor.app.R;

public class ActivityMapBindingImpl extends ActivityMapBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array, so mapBindings can place views that are
     * found by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 3);
        sViewsWithIds.put(R.id.fabMapLocation, 4);
        sViewsWithIds.put(R.id.fabMapLayers, 5);
        sViewsWithIds.put(R.id.mapView, 6);
        sViewsWithIds.put(R.id.mapSearchThisArea, 7);
        sViewsWithIds.put(R.id.btnChooseLocation, 8);
        sViewsWithIds.put(R.id.ivChosenLocation, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivityMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 10 entries indexed by slot, which the
        // next constructor unpacks by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (Button) bindings[8]
            , (FloatingActionButton) bindings[5]
            , (FloatingActionButton) bindings[4]
            , bindings[3] != null ? IncludeMapInfoBinding.bind((View) bindings[3]) : null
            , (ImageView) bindings[9]
            , (Button) bindings[7]
            , (MapView) bindings[6]
            , (TextView) bindings[1]
            );
        // Tags are cleared on the views this binding writes to, and setRootTag links this binding
        // to the root view.
        this.include.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // invalidateAll sets only bit 0x2, which still passes the 0x3 test in executeBindings. So
        // the first pass applies visibility even before any view model is set; with a null view
        // model that resolves to GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is replaced. No update is
                // lost, because executeBindings treats 0x1 and 0x2 alike.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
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
    public void setViewModel(@Nullable MapMode ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Because the bits are copied and cleared under the lock, a setViewModel call made while
        // views update sets fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapMode viewModel = mViewModel;
        // Starts at 0, the value of View.VISIBLE, and changes only to GONE. For example, mode
        // BATHYMETRY leaves both views visible, while any other mode or null hides them.
        int bathymetryViewsVisibility = 0;
        long dirtyViewModelFlags = dirtyFlags & 0x3L;

        if (dirtyViewModelFlags != 0) {

                // read viewModel == MapMode.BATHYMETRY
                boolean viewModelIsBathymetry = viewModel == MapMode.BATHYMETRY;

            if(dirtyViewModelFlags != 0) {
                if(viewModelIsBathymetry) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                if (!viewModelIsBathymetry) {
                    bathymetryViewsVisibility = View.GONE;
                }
        }
        // Both views share one visibility value, applied whenever either bit was pending.
        if ((dirtyFlags & 0x3L) != 0) {

            this.include.setVisibility(bathymetryViewsVisibility);
            this.toolbarTitle.setVisibility(bathymetryViewsVisibility);
        }
    }
    /* dirty flags
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    */
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so this binding accepts no variable set by id; callers must
        // use setViewModel.
        return false;
    }
}
