/*
 * Declares typed view fields for the data-binding layout R.layout.item_user_bathymetry_map on top
 * of ViewDataBinding, and the concrete subclass supplies the views. The static factories either
 * inflate that layout or bind an existing view. All of them delegate to ViewDataBinding with a
 * binding component, and the non-deprecated ones fetch it from
 * DataBindingUtil.getDefaultComponent(). The object returned is whatever ViewDataBinding creates
 * for the layout, cast to this type.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;
import pl.nortalor.core.view.RoundedCornersLayout;

public abstract class ItemUserBathymetryMapBinding extends ViewDataBinding {
  public final RoundedCornersLayout actionButton;

  public final TextView actionButtonText;

  public final TextView actionButtonTextSmall;

  public final TextView activeUntil;

  public final TextView badgeText;

  public final RoundedCornersLayout badgeWrapper;

  public final TextView fisheryName;

  public final ImageView mapImage;

  public final ConstraintLayout mapImageWrapper;

  public final ProgressBar progressBar;

  public final TextView progressText;

  /**
   * Receives views already located by the subclass and stores them in final public fields;
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  public ItemUserBathymetryMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedCornersLayout actionButton, TextView actionButtonText,
      TextView actionButtonTextSmall, TextView activeUntil, TextView badgeText,
      RoundedCornersLayout badgeWrapper, TextView fisheryName, ImageView mapImage,
      ConstraintLayout mapImageWrapper, ProgressBar progressBar, TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.actionButtonText = actionButtonText;
    this.actionButtonTextSmall = actionButtonTextSmall;
    this.activeUntil = activeUntil;
    this.badgeText = badgeText;
    this.badgeWrapper = badgeWrapper;
    this.fisheryName = fisheryName;
    this.mapImage = mapImage;
    this.mapImageWrapper = mapImageWrapper;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  public static ItemUserBathymetryMapBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Unlike the plain view-binding inflate methods, attachToRoot is forwarded to the inflater, so
    // the layout is inflated directly into root when it is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUserBathymetryMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUserBathymetryMapBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserBathymetryMapBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the given layout and returns the binding for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<ItemUserBathymetryMapBinding>inflateInternal(inflater, R.layout.item_user_bathymetry_map, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemUserBathymetryMapBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemUserBathymetryMapBinding>inflateInternal(inflater, R.layout.item_user_bathymetry_map, null, false, component);
  }

  @Deprecated
  public static ItemUserBathymetryMapBinding bind(View view, Object component) {
    // bind(component, view, layoutId) returns a plain ViewDataBinding, hence the cast to this
    // type.
    return (ItemUserBathymetryMapBinding) bind(component, view, R.layout.item_user_bathymetry_map);
  }
}
