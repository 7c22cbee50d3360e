/*
 * Implements ActivityMapBinding: it finds the views of the activity_map layout, wraps the toolbar
 * include, and shows or hides the depth indicator according to mapMode. Views are collected once
 * by mapBindings into an array indexed by a fixed slot number. setMapMode and invalidateAll mark
 * bits in mDirtyFlags under a lock and request a rebind. executeBindings later takes the flags,
 * clears them and applies the arrow and tvDepth visibility. The lock guards only the flags;
 * mMapMode itself is read outside it.
 */
package pl.nortalor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.maps.MapView;

import pl.nortalor.app.R;
import pl.nortalor.app.activity.map.MapMode;

public class ActivityMapBindingImpl extends ActivityMapBinding {

    /**
     * No layouts are registered here; the toolbar include is handled through sViewsWithIds and
     * bound explicitly in the constructor instead.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to slots in the bindings array; slots 0 to 2 have no entry and are filled by
     * mapBindings from the views' binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 3);
        sViewsWithIds.put(R.id.fabMapLocation, 4);
        sViewsWithIds.put(R.id.fabMapLayers, 5);
        sViewsWithIds.put(R.id.mapView, 6);
        sViewsWithIds.put(R.id.mapSearchThisArea, 7);
        sViewsWithIds.put(R.id.btnChooseLocation, 8);
        sViewsWithIds.put(R.id.ivChosenLocation, 9);
    }
    /**
     * The root ConstraintLayout from slot 0, kept only so its tag can be cleared.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 means mapMode changed and 0x2 means everything must be rebound; starting at -1 marks
     * every bit dirty until the constructor's invalidateAll sets the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityMapBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the size of the bindings array, one slot for each index 0 to 9 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (Button) bindings[8]
            , (FloatingActionButton) bindings[5]
            , (FloatingActionButton) bindings[4]
            , bindings[3] != null ? ToolbarBinding.bind((View) bindings[3]) : null
            , (ImageView) bindings[9]
            , (Button) bindings[7]
            , (MapView) bindings[6]
            , (TextView) bindings[1]
            );
        // arrow, the root and tvDepth were found through their tags, so those tags are reset to
        // null after mapping; setRootTag then marks the root with this binding for later lookups.
        this.arrow.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDepth.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so arrow and tvDepth are set to GONE even if setMapMode is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with only the full-rebind bit; executeBindings treats 0x2
                // like 0x1 because it tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due; executeBindings clears all bits at its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the mapMode variable
        if (5 == variableId) {
            setMapMode((MapMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMapMode(@Nullable MapMode mapMode) {
        this.mMapMode = mapMode;
        synchronized(this) {
            // Marks only the mapMode bit; the field is written before the flag is set so the next
            // pass reads the new value.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of variable 5 before asking for the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setMapMode call made during the
            // rest of this pass sets a bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapMode mapModeGetMapMode = mMapMode;
        int mapModeGetMapModeViewVISIBLEViewGONE = 0;
        boolean uimapModeGetMapModeBATHYMETRY = false;

        // Runs only when the mapMode bit or the full-rebind bit is set. Example: after
        // setMapMode(MapMode.BATHYMETRY) the flags are 0x1, the comparison is true and both views
        // get VISIBLE; any other mode or null gives GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                uimapModeGetMapModeBATHYMETRY = (mapModeGetMapMode) == (MapMode.BATHYMETRY);
            if((dirtyFlags & 0x3L) != 0) {
                if(uimapModeGetMapModeBATHYMETRY) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // depth indicator is shown only in bathymetry mode
                mapModeGetMapModeViewVISIBLEViewGONE = ((uimapModeGetMapModeBATHYMETRY) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // arrow and tvDepth always share the same visibility.
            this.arrow.setVisibility(mapModeGetMapModeViewVISIBLEViewGONE);
            this.tvDepth.setVisibility(mapModeGetMapModeViewVISIBLEViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
}
