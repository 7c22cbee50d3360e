/*
 * Wraps the bathymetry details popup layout so callers get typed references to its button, two
 * labels, inner linear layout and map image without repeated id lookups. inflate builds the layout
 * and hands its root to bind, which can also be called directly on a view inflated elsewhere. bind
 * resolves the five children in a fixed order and throws on the first missing one, so a returned
 * binding never holds a null field.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.app.R;
import pl.nortalor.app.view.controls.BaseButton;

public final class MapPopupBathymetryDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseButton detailsButton;

  @NonNull
  public final TextView fisheryName;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final TextView sellerName;

  private MapPopupBathymetryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseButton detailsButton, @NonNull TextView fisheryName,
      @NonNull LinearLayout linearLayout8, @NonNull ImageView mapImage,
      @NonNull TextView sellerName) {
    this.rootView = rootView;
    this.detailsButton = detailsButton;
    this.fisheryName = fisheryName;
    this.linearLayout8 = linearLayout8;
    this.mapImage = mapImage;
    this.sellerName = sellerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPopupBathymetryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPopupBathymetryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false even when a parent is given, because inflating with attach set would
    // return the parent rather than the layout's root; attachToParent true therefore needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.map_popup_bathymetry_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPopupBathymetryDetailsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.details_button;
      // findChildViewById is generic, so a view with this id but of another type fails the
      // assignment with ClassCastException instead of returning null.
      BaseButton detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.fishery_name;
      TextView fisheryName = ViewBindings.findChildViewById(rootView, id);
      if (fisheryName == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.map_image;
      ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.seller_name;
      TextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      return new MapPopupBathymetryDetailsBinding((ConstraintLayout) rootView, detailsButton,
          fisheryName, linearLayout8, mapImage, sellerName);
    }
    // Example: if details_button is found but fishery_name is not, id still holds
    // R.id.fishery_name at the break, and the message ends in id/fishery_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
