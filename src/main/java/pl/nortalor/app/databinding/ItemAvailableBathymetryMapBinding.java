/*
 * Declares the data-binding type for the item_available_bathymetry_map layout, exposing seventeen
 * of its views as final fields set once by the constructor. The class is abstract and its public
 * constructor takes the views as arguments, so a subclass that maps the layout's views supplies
 * them. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_available_bathymetry_map. The overloads without a
 * component argument use DataBindingUtil.getDefaultComponent(). No bindable variables are declared
 * here.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pl.nortalor.app.R;
import pl.nortalor.app.view.controls.RatingBar;
import pl.nortalor.core.view.RoundedCornersLayout;

public abstract class ItemAvailableBathymetryMapBinding extends ViewDataBinding {
  public final TextView badgeText;

  public final RoundedCornersLayout badgeWrapper;

  public final ConstraintLayout constraintLayout6;

  public final TextView fisheryName;

  public final ImageView imageView9;

  public final RoundedCornersLayout layerCountBagde;

  public final LinearLayout linearLayout12;

  public final ImageView mapImage;

  public final ConstraintLayout mapImageWrapper;

  public final TextView matchText;

  public final LinearLayout matchWrapper;

  public final TextView price;

  public final RatingBar ratingBar;

  public final TextView ratingValue;

  public final TextView sellerName;

  public final TextView userDistance;

  public final LinearLayout userDistanceWrapper;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged. The view arguments are stored as
   * given, with no null checks, so the caller must pass the views found in the inflated layout.
   */
  public ItemAvailableBathymetryMapBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView badgeText, RoundedCornersLayout badgeWrapper,
      ConstraintLayout constraintLayout6, TextView fisheryName, ImageView imageView9,
      RoundedCornersLayout layerCountBagde, LinearLayout linearLayout12, ImageView mapImage,
      ConstraintLayout mapImageWrapper, TextView matchText, LinearLayout matchWrapper,
      TextView price, RatingBar ratingBar, TextView ratingValue, TextView sellerName,
      TextView userDistance, LinearLayout userDistanceWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeText = badgeText;
    this.badgeWrapper = badgeWrapper;
    this.constraintLayout6 = constraintLayout6;
    this.fisheryName = fisheryName;
    this.imageView9 = imageView9;
    this.layerCountBagde = layerCountBagde;
    this.linearLayout12 = linearLayout12;
    this.mapImage = mapImage;
    this.mapImageWrapper = mapImageWrapper;
    this.matchText = matchText;
    this.matchWrapper = matchWrapper;
    this.price = price;
    this.ratingBar = ratingBar;
    this.ratingValue = ratingValue;
    this.sellerName = sellerName;
    this.userDistance = userDistance;
    this.userDistanceWrapper = userDistanceWrapper;
  }

  /**
   * Uses the default component; with attachToRoot true, the inflated layout is added to root.
   */
  public static ItemAvailableBathymetryMapBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attaching, using the default component.
   */
  public static ItemAvailableBathymetryMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ItemAvailableBathymetryMapBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; the three-argument inflate above calls this with DataBindingUtil's default
   * component.
   */
  @Deprecated
  public static ItemAvailableBathymetryMapBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_available_bathymetry_map, root, attachToRoot, component);
  }

  /**
   * Deprecated; it passes a null parent and false, so the result is detached and gets no layout
   * params from a container.
   */
  @Deprecated
  public static ItemAvailableBathymetryMapBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_available_bathymetry_map, null, false, component);
  }

  /**
   * Deprecated; bind(View) calls this with the default component, and the view must come from this
   * layout id.
   */
  @Deprecated
  public static ItemAvailableBathymetryMapBinding bind(View view,
      Object component) {
    return (ItemAvailableBathymetryMapBinding) ViewDataBinding.bind(component, view, R.layout.item_available_bathymetry_map);
  }
}
