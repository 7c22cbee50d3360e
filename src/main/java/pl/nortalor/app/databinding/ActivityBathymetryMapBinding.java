/*
 * Abstract binding for the activity_bathymetry_map layout that hands out typed references to its
 * map controls, progress bar, containers and five bottom sheets. Callers get an instance through
 * inflate, which builds the view tree from the layout, or through bind, which wraps a tree already
 * inflated from it; in both cases the concrete subclass fills in the fields. The overloads without
 * a component argument pass DataBindingUtil's default component to the deprecated overloads that
 * do the work.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;
import pl.nortalor.app.activity.base.map.bottomsheet.WaypointBottomSheet;
import pl.nortalor.app.activity.map.bathymetry.controls.BathymetryMapControls;
import pl.nortalor.app.activity.map.bathymetry.modules.colorcurve.ColorCurveBottomSheet;
import pl.nortalor.app.activity.map.bathymetry.modules.depthrangecircles.DepthRangeCirclesBottomSheet;
import pl.nortalor.app.activity.map.bathymetry.modules.headingline.HeadingLineBottomSheet;
import pl.nortalor.app.activity.map.bathymetry.modules.layersmanager.LayersManagerBottomSheet;

public abstract class ActivityBathymetryMapBinding extends ViewDataBinding {
  @NonNull
  public final ColorCurveBottomSheet colorCurveBottomSheet;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final DepthRangeCirclesBottomSheet depthRangeCirclesBottomSheet;

  @NonNull
  public final HeadingLineBottomSheet headingLineBottomSheet;

  @NonNull
  public final LayersManagerBottomSheet layersBottomSheet;

  @NonNull
  public final BathymetryMapControls mapControls;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout viewContainer;

  @NonNull
  public final WaypointBottomSheet waypointDetailsView;

  /**
   * Each argument is stored as given, and because the fields are final, these references stay
   * fixed for the life of the binding.
   */
  public ActivityBathymetryMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ColorCurveBottomSheet colorCurveBottomSheet,
      CoordinatorLayout coordinatorLayout, DepthRangeCirclesBottomSheet depthRangeCirclesBottomSheet,
      HeadingLineBottomSheet headingLineBottomSheet, LayersManagerBottomSheet layersBottomSheet,
      BathymetryMapControls mapControls, ProgressBar progressBar,
      androidx.constraintlayout.widget.ConstraintLayout viewContainer,
      WaypointBottomSheet waypointDetailsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorCurveBottomSheet = colorCurveBottomSheet;
    this.coordinatorLayout = coordinatorLayout;
    this.depthRangeCirclesBottomSheet = depthRangeCirclesBottomSheet;
    this.headingLineBottomSheet = headingLineBottomSheet;
    this.layersBottomSheet = layersBottomSheet;
    this.mapControls = mapControls;
    this.progressBar = progressBar;
    this.viewContainer = viewContainer;
    this.waypointDetailsView = waypointDetailsView;
  }

  @NonNull
  public static ActivityBathymetryMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: no parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBathymetryMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no layout params from a parent and must be attached by the
    // caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bathymetry_map, null, false, component);
  }

  @NonNull
  public static ActivityBathymetryMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBathymetryMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies the layout params, and attachToRoot decides whether the tree is
    // also added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bathymetry_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBathymetryMapBinding bind(@NonNull View view) {
    // Forwards with the default component so callers need not pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBathymetryMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a tree inflated from activity_bathymetry_map.
    return (ActivityBathymetryMapBinding) ViewDataBinding.bind(component, view, R.layout.activity_bathymetry_map);
  }
}
