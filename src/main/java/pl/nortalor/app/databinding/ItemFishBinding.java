/*
 * Typed view holder for a fish item. bind finds the fish image and name under a
 * RoundedCornersLayout root, throws naming the first one absent, and also exposes the root a
 * second time as main; inflate creates the layout and delegates to bind.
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

public final class ItemFishBinding implements ViewBinding {
  @NonNull
  private final RoundedCornersLayout rootView;

  @NonNull
  public final RoundedImageView fishImage;

  @NonNull
  public final TextView fishName;

  /**
   * Same object as the root returned by getRoot, taken from the root rather than looked up by ID.
   */
  @NonNull
  public final RoundedCornersLayout main;

  private ItemFishBinding(@NonNull RoundedCornersLayout rootView,
      @NonNull RoundedImageView fishImage, @NonNull TextView fishName,
      @NonNull RoundedCornersLayout main) {
    this.rootView = rootView;
    this.fishImage = fishImage;
    this.fishName = fishName;
    this.main = main;
  }

  @Override
  @NonNull
  public RoundedCornersLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so bind receives the layout's root; attachToParent true
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_fish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFishBinding bind(@NonNull View rootView) {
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

      // main is the root itself, cast rather than looked up, so it needs no null check and never
      // causes the missing-view error; the cast throws if the root is another type.
      RoundedCornersLayout main = (RoundedCornersLayout) rootView;

      return new ItemFishBinding((RoundedCornersLayout) rootView, fishImage, fishName, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
