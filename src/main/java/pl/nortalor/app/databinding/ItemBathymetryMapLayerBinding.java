/*
 * Typed view holder for the bathymetry-map layer item: bind finds the image and its rounded
 * wrapper under a ConstraintLayout root and keeps both, and inflate creates the layout, attaches
 * it to a parent on request and delegates to bind.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.core.view.RoundedCornersLayout;

public final class ItemBathymetryMapLayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundedCornersLayout imageWrapper;

  private ItemBathymetryMapLayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull RoundedCornersLayout imageWrapper) {
    this.rootView = rootView;
    this.image = image;
    this.imageWrapper = imageWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBathymetryMapLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBathymetryMapLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root; addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bathymetry_map_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBathymetryMapLayerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its ID in id.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_wrapper;
      RoundedCornersLayout imageWrapper = (RoundedCornersLayout) ViewBindings.findChildViewById(rootView, R.id.image_wrapper);
      if (imageWrapper == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemBathymetryMapLayerBinding((ConstraintLayout) rootView, image, imageWrapper);
    }
    // Converts the ID of the first missing view into its resource name, for example image_wrapper
    // when only the image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
