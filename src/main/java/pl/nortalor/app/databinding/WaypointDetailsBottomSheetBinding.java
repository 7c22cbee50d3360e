/*
 * Declares the typed holder for the waypoint_details_bottom_sheet layout. It keeps eleven views
 * (text views, a ConstraintLayout container, a LinearLayout, a TableLayout and four
 * RoundedCornersLayout views) as final fields set once at construction. The layout has no bindable
 * variables, so there are no getters or setters, and callers write to the views directly. Every
 * inflate and bind overload goes to a ViewDataBinding helper with this layout id, supplying the
 * default binding component when none is passed.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;
import pl.nortalor.core.view.RoundedCornersLayout;

public abstract class WaypointDetailsBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView accuracy;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView coordinates;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final RoundedCornersLayout deleteBtn;

  @NonNull
  public final RoundedCornersLayout editBtn;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundedCornersLayout shareBtn;

  @NonNull
  public final RoundedCornersLayout showBtn;

  @NonNull
  public final TableLayout tableLayout2;

  public WaypointDetailsBottomSheetBinding(Object bindingComponent, View root, int localFieldCount,
      @NonNull final TextView accuracy, @NonNull final ConstraintLayout container,
      @NonNull final TextView coordinates, @NonNull final TextView createdAt,
      @NonNull final RoundedCornersLayout deleteBtn, @NonNull final RoundedCornersLayout editBtn,
      @NonNull final LinearLayout linearLayout4, @NonNull final TextView name,
      @NonNull final RoundedCornersLayout shareBtn, @NonNull final RoundedCornersLayout showBtn,
      @NonNull final TableLayout tableLayout2) {
    super(bindingComponent, root, localFieldCount);
      this.accuracy = accuracy;
      this.container = container;
      this.coordinates = coordinates;
      this.createdAt = createdAt;
      this.deleteBtn = deleteBtn;
      this.editBtn = editBtn;
      this.linearLayout4 = linearLayout4;
      this.name = name;
      this.shareBtn = shareBtn;
      this.showBtn = showBtn;
      this.tableLayout2 = tableLayout2;
  }

  @NonNull
  public static WaypointDetailsBottomSheetBinding inflate(@NonNull final LayoutInflater inflater) {
      // The default component comes from DataBindingUtil and is null if none has been set.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WaypointDetailsBottomSheetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WaypointDetailsBottomSheetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
      // Returns the binding that inflateInternal creates for this layout id, cast to this abstract
      // type.
      return ViewDataBinding.inflateInternal(inflater, R.layout.waypoint_details_bottom_sheet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WaypointDetailsBottomSheetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
      return ViewDataBinding.inflateInternal(inflater, R.layout.waypoint_details_bottom_sheet, null, false, component);
  }

  public static WaypointDetailsBottomSheetBinding bind(@NonNull final View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WaypointDetailsBottomSheetBinding bind(@NonNull final View view,
      @Nullable final Object component) {
      // The cast assumes the view's layout is waypoint_details_bottom_sheet.
      return (WaypointDetailsBottomSheetBinding)bind(component, view, R.layout.waypoint_details_bottom_sheet);
  }
}
