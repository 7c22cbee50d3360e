/*
 * Holds a view tree inflated from R.layout.item_on_fishery_list, with typed references to eleven
 * children: four image views, four text views, the linearLayout10 GapLayout, a ConstraintLayout
 * wrapper and a LinearLayout wrapper. Callers either inflate a fresh tree or pass an existing root
 * to bind, and both paths end in bind. bind resolves every child by id and builds the binding only
 * when all eleven are found. A missing child ends binding with an exception naming it, so code
 * using the fields never has to null-check them.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.core.view.GapLayout;
import pl.nortalor.core.view.RoundedCornersLayout;

public final class ItemOnFisheryListBinding implements ViewBinding {
  /**
   * Root of the tree, stored separately from the eleven children and exposed only through getRoot.
   */
  private final RoundedCornersLayout rootView;

  public final ImageView fishImage;

  public final ImageView fisheryImage;

  public final TextView fisheryName;

  public final ImageView hookImage;

  public final GapLayout linearLayout10;

  public final TextView location;

  public final ConstraintLayout mapImageWrapper;

  public final TextView ownerName;

  public final ImageView starImage;

  public final TextView userDistance;

  public final LinearLayout userDistanceWrapper;

  /**
   * Private, and bind is its only caller, passing every argument non-null; since the fields are
   * final, the references never change after binding.
   */
  private ItemOnFisheryListBinding(RoundedCornersLayout rootView,
      ImageView fishImage, ImageView fisheryImage, TextView fisheryName,
      ImageView hookImage, GapLayout linearLayout10, TextView location,
      ConstraintLayout mapImageWrapper, TextView ownerName,
      ImageView starImage, TextView userDistance,
      LinearLayout userDistanceWrapper) {
    this.rootView = rootView;
    this.fishImage = fishImage;
    this.fisheryImage = fisheryImage;
    this.fisheryName = fisheryName;
    this.hookImage = hookImage;
    this.linearLayout10 = linearLayout10;
    this.location = location;
    this.mapImageWrapper = mapImageWrapper;
    this.ownerName = ownerName;
    this.starImage = starImage;
    this.userDistance = userDistance;
    this.userDistanceWrapper = userDistanceWrapper;
  }

  @Override
  public RoundedCornersLayout getRoot() {
    return rootView;
  }

  public static ItemOnFisheryListBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and layout attributes on the root that
    // need a parent are not applied.
    return inflate(inflater, null, false);
  }

  public static ItemOnFisheryListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the new root, not parent; if
    // attachToParent is true the root is added by addView, which throws on a null parent.
    View root = inflater.inflate(R.layout.item_on_fishery_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOnFisheryListBinding bind(View rootView) {
    int id;
    // Lookups run in the fixed order below, and id is reassigned before each one. When a lookup
    // returns null, the break carries the failing id to the exception; for example, it names
    // location when the first five children exist but location does not.
    missingId: {
      id = R.id.fish_image;
      ImageView fishImage = ViewBindings.findChildViewById(rootView, id);
      if (fishImage == null) {
        break missingId;
      }

      id = R.id.fishery_image;
      ImageView fisheryImage = ViewBindings.findChildViewById(rootView, id);
      if (fisheryImage == null) {
        break missingId;
      }

      id = R.id.fishery_name;
      TextView fisheryName = ViewBindings.findChildViewById(rootView, id);
      if (fisheryName == null) {
        break missingId;
      }

      id = R.id.hook_image;
      ImageView hookImage = ViewBindings.findChildViewById(rootView, id);
      if (hookImage == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      GapLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.map_image_wrapper;
      ConstraintLayout mapImageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mapImageWrapper == null) {
        break missingId;
      }

      id = R.id.owner_name;
      TextView ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.star_image;
      ImageView starImage = ViewBindings.findChildViewById(rootView, id);
      if (starImage == null) {
        break missingId;
      }

      id = R.id.user_distance;
      TextView userDistance = ViewBindings.findChildViewById(rootView, id);
      if (userDistance == null) {
        break missingId;
      }

      id = R.id.user_distance_wrapper;
      LinearLayout userDistanceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (userDistanceWrapper == null) {
        break missingId;
      }

      return new ItemOnFisheryListBinding((RoundedCornersLayout) rootView, fishImage, fisheryImage,
          fisheryName, hookImage, linearLayout10, location, mapImageWrapper, ownerName, starImage,
          userDistance, userDistanceWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
