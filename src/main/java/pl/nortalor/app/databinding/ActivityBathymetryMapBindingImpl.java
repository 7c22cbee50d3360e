/*
 * Concrete binding for activity_bathymetry_map. At construction it walks the inflated tree once,
 * collects the root ConstraintLayout and nine id-tagged views into an array, and hands them to the
 * abstract parent as typed fields. No variables or observed fields exist, so the binding state is
 * one dirty bit that invalidateAll sets, executeBindings clears and hasPendingBindings tests.
 */
package pl.nortalor.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import pl.nortalor.app.R;

public class ActivityBathymetryMapBindingImpl extends ActivityBathymetryMapBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each view id gets a fixed slot from 1 to 9; slot 0 is the root, so mapBindings is asked
        // for 10 slots.
        sViewsWithIds.put(R.id.view_container, 1);
        sViewsWithIds.put(R.id.map_controls, 2);
        sViewsWithIds.put(R.id.coordinatorLayout, 3);
        sViewsWithIds.put(R.id.colorCurveBottomSheet, 4);
        sViewsWithIds.put(R.id.waypoint_details_view, 5);
        sViewsWithIds.put(R.id.layers_bottom_sheet, 6);
        sViewsWithIds.put(R.id.depth_range_circles_bottom_sheet, 7);
        sViewsWithIds.put(R.id.heading_line_bottom_sheet, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBathymetryMapBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBathymetryMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's parameter order, not in slot order; for example,
        // colorCurveBottomSheet takes slot 4 and coordinatorLayout takes slot 3, matching the
        // table above.
        super(bindingComponent, root, 0
            , (pl.nortalor.app.activity.map.bathymetry.modules.colorcurve.ColorCurveBottomSheet) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (pl.nortalor.app.activity.map.bathymetry.modules.depthrangecircles.DepthRangeCirclesBottomSheet) bindings[7]
            , (pl.nortalor.app.activity.map.bathymetry.modules.headingline.HeadingLineBottomSheet) bindings[8]
            , (pl.nortalor.app.activity.map.bathymetry.modules.layersmanager.LayersManagerBottomSheet) bindings[6]
            , (pl.nortalor.app.activity.map.bathymetry.controls.BathymetryMapControls) bindings[2]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (pl.nortalor.app.activity.base.map.bottomsheet.WaypointBottomSheet) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups for the same view return this
        // instance.
        setRootTag(root);
        // Schedules the first, empty binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables: every id and value is accepted and dropped, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
