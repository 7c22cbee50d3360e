package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBindingRoot;
import viewbinding.ViewChildFinder;

import pl.nortalor.app.R;
import pl.nortalor.core.view.GapLayout;
import pl.nortalor.core.view.RoundedCornersLayout;

/**
 * Holds the eleven required views of item_on_fishery_list; construction succeeds only if all are
 * present, so callers need no null checks.
 */
public final class ItemOnFisheryListBinding implements ViewBindingRoot {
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
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters during inflation even when it is not attached; passing null
   * drops the root's layout_ attributes.
   */
  public static ItemOnFisheryListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_on_fishery_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup reassigns id before the null check, so the failure message always names the view
   * that was not found.
   */
  public static ItemOnFisheryListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.fish_image;
      ImageView fishImage = ViewChildFinder.findChild(rootView, id);
      if (fishImage == null) {
        break missingId;
      }

      id = R.ViewIds.fishery_image;
      ImageView fisheryImage = ViewChildFinder.findChild(rootView, id);
      if (fisheryImage == null) {
        break missingId;
      }

      id = R.ViewIds.fishery_name;
      TextView fisheryName = ViewChildFinder.findChild(rootView, id);
      if (fisheryName == null) {
        break missingId;
      }

      id = R.ViewIds.hook_image;
      ImageView hookImage = ViewChildFinder.findChild(rootView, id);
      if (hookImage == null) {
        break missingId;
      }

      // linearLayout10 is looked up by that exact ID and typed as GapLayout; renaming the ID in
      // the layout changes this field's name.
      id = R.ViewIds.linearLayout10;
      GapLayout linearLayout10 = ViewChildFinder.findChild(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.ViewIds.location;
      TextView location = ViewChildFinder.findChild(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.ViewIds.map_image_wrapper;
      ConstraintLayout mapImageWrapper = ViewChildFinder.findChild(rootView, id);
      if (mapImageWrapper == null) {
        break missingId;
      }

      id = R.ViewIds.owner_name;
      TextView ownerName = ViewChildFinder.findChild(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.ViewIds.star_image;
      ImageView starImage = ViewChildFinder.findChild(rootView, id);
      if (starImage == null) {
        break missingId;
      }

      id = R.ViewIds.user_distance;
      TextView userDistance = ViewChildFinder.findChild(rootView, id);
      if (userDistance == null) {
        break missingId;
      }

      id = R.ViewIds.user_distance_wrapper;
      LinearLayout userDistanceWrapper = ViewChildFinder.findChild(rootView, id);
      if (userDistanceWrapper == null) {
        break missingId;
      }

      // The constructor argument order must follow the field order of the private constructor; the
      // type system catches no swap between views of the same class, such as the ImageViews or the
      // TextViews.
      return new ItemOnFisheryListBinding((RoundedCornersLayout) rootView, fishImage, fisheryImage,
          fisheryName, hookImage, linearLayout10, location, mapImageWrapper, ownerName, starImage,
          userDistance, userDistanceWrapper);
    }
    // getResourceName throws Resources.NotFoundException if the id cannot be resolved, so that
    // exception would replace the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
