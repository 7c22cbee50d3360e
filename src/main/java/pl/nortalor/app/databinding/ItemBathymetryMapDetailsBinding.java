/*
 * Typed view holder for the bathymetry-map details item layout. inflate builds the layout without
 * attaching it, adds it to the parent only on request, and hands the root to bind. bind looks up
 * nine required descendants by ID in a fixed order and stores them with the root in final fields.
 * If any lookup returns null, bind throws a NullPointerException naming the missing ID instead of
 * returning a partly filled holder.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.app.view.controls.RatingBar;
import pl.nortalor.core.view.RoundedCornersLayout;

public final class ItemBathymetryMapDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundedCornersLayout imageWrapper;

  @NonNull
  public final TextView layerCount;

  @NonNull
  public final RoundedCornersLayout layerCountBagde;

  @NonNull
  public final TextView minPrice;

  @NonNull
  public final TextView owner;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView reviewCount;

  /**
   * Typed as plain View, so bind only checks that some view with this ID exists.
   */
  @NonNull
  public final View spacer;

  private ItemBathymetryMapDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull RoundedCornersLayout imageWrapper,
      @NonNull TextView layerCount, @NonNull RoundedCornersLayout layerCountBagde,
      @NonNull TextView minPrice, @NonNull TextView owner, @NonNull RatingBar ratingBar,
      @NonNull TextView reviewCount, @NonNull View spacer) {
    this.rootView = rootView;
    this.image = image;
    this.imageWrapper = imageWrapper;
    this.layerCount = layerCount;
    this.layerCountBagde = layerCountBagde;
    this.minPrice = minPrice;
    this.owner = owner;
    this.ratingBar = ratingBar;
    this.reviewCount = reviewCount;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBathymetryMapDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without layout params derived from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBathymetryMapDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater: with true it would return the parent rather
    // than the layout's root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_bathymetry_map_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBathymetryMapDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its ID in id.
    int id;
    // The labeled block lets every failed lookup jump to the shared error code below; only a
    // complete set of views reaches the return.
    missingId: {
      id = R.id.image;
      // findChildViewById searches the descendants of rootView; a view with this ID but another
      // type makes the cast throw ClassCastException.
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_wrapper;
      RoundedCornersLayout imageWrapper = (RoundedCornersLayout) ViewBindings.findChildViewById(rootView, R.id.image_wrapper);
      if (imageWrapper == null) {
        break missingId;
      }

      id = R.id.layer_count;
      TextView layerCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.layer_count);
      if (layerCount == null) {
        break missingId;
      }

      id = R.id.layer_count_bagde;
      RoundedCornersLayout layerCountBagde = (RoundedCornersLayout) ViewBindings.findChildViewById(rootView, R.id.layer_count_bagde);
      if (layerCountBagde == null) {
        break missingId;
      }

      id = R.id.min_price;
      TextView minPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.min_price);
      if (minPrice == null) {
        break missingId;
      }

      id = R.id.owner;
      TextView owner = (TextView) ViewBindings.findChildViewById(rootView, R.id.owner);
      if (owner == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, R.id.rating_bar);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.review_count;
      TextView reviewCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.review_count);
      if (reviewCount == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, R.id.spacer);
      if (spacer == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new ItemBathymetryMapDetailsBinding((ConstraintLayout) rootView, image, imageWrapper,
          layerCount, layerCountBagde, minPrice, owner, ratingBar, reviewCount, spacer);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so a missing rating bar
    // is reported by the rating_bar name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
