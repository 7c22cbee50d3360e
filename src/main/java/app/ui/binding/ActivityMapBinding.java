/*
 * Declares the view fields and inflation entry points for the activity_map layout, with a MapMode
 * view model slot. A subclass supplies setViewModel and the binding work. Both inflate forms hand
 * the layout id to ViewDataBinding.inflateInternal with no parent and no attachment.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.mapboxsdk.maps.MapView;

import app.map.MapMode;
import pl.nortalor.app.R;

public abstract class ActivityMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView include;

  @NonNull
  public final Button btnChooseLocation;

  @NonNull
  public final FloatingActionButton fabMapLayers;

  @NonNull
  public final FloatingActionButton fabMapLocation;

  @NonNull
  public final ImageView ivChosenLocation;

  @NonNull
  public final Button mapSearchThisArea;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Holds the last value passed to setViewModel; the subclass reads it when bindings execute.
   */
  public MapMode mViewModel;

  /**
   * Every argument after _localFieldCount is matched by position, so callers must keep this exact
   * order. _localFieldCount is passed through as the number of observable fields the subclass
   * watches, which is zero in ActivityMapBindingImpl.
   */
  public ActivityMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView include, Button btnChooseLocation, FloatingActionButton fabMapLayers,
      FloatingActionButton fabMapLocation, IncludeMapInfoBinding includeMapInfo,
      ImageView ivChosenLocation, Button mapSearchThisArea, MapView mapView,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.btnChooseLocation = btnChooseLocation;
    this.fabMapLayers = fabMapLayers;
    this.fabMapLocation = fabMapLocation;
    this.ivChosenLocation = ivChosenLocation;
    this.mapSearchThisArea = mapSearchThisArea;
    this.mapView = mapView;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setViewModel(@Nullable MapMode viewModel);

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the returned root is detached and has no parent
    // layout parameters. The caller must place it in a container itself.
    return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, null, false, component);
  }
}
