/*
 * Typed view holder for a catch registry entry. bind locates the fish image and fish name under a
 * RoundedCornersLayout root and stores them, throwing on the first absent one, and inflate builds
 * the layout, optionally adds it to a parent and calls bind.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.app.view.controls.RoundedImageView;
import pl.nortalor.core.view.RoundedCornersLayout;

public final class ItemCatchRegistryEntryBinding implements ViewBinding {
  @NonNull
  private final RoundedCornersLayout rootView;

  /**
   * A RoundedImageView, so a plain ImageView with the fish_image ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView fishImage;

  @NonNull
  public final TextView fishName;

  private ItemCatchRegistryEntryBinding(@NonNull RoundedCornersLayout rootView,
      @NonNull RoundedImageView fishImage, @NonNull TextView fishName) {
    this.rootView = rootView;
    this.fishImage = fishImage;
    this.fishName = fishName;
  }

  @Override
  @NonNull
  public RoundedCornersLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatchRegistryEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatchRegistryEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root for bind; attaching, when asked, happens
    // through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_catch_registry_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatchRegistryEntryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its ID in id.
    int id;
    missingId: {
      id = R.id.fish_image;
      RoundedImageView fishImage = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.fish_image);
      if (fishImage == null) {
        break missingId;
      }

      id = R.id.fish_name;
      TextView fishName = (TextView) ViewBindings.findChildViewById(rootView, R.id.fish_name);
      if (fishName == null) {
        break missingId;
      }

      // Reached only with both views found; the root must be a RoundedCornersLayout for this cast.
      return new ItemCatchRegistryEntryBinding((RoundedCornersLayout) rootView, fishImage,
          fishName);
    }
    // For example, with fish_image found but fish_name absent, id still holds R.id.fish_name and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
