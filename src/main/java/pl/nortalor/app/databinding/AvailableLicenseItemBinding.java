/*
 * Binds one available-license item layout to its distance, image, name and owner views under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up the four children in
 * that order and throws a NullPointerException naming the first one missing. Unlike the other
 * bindings in this package, the root is a ConstraintLayout, so getRoot returns that type.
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

import pl.nortalor.app.R;

public final class AvailableLicenseItemBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so a root of another type throws
   * ClassCastException after all four lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView availableLicenseDistance;

  @NonNull
  public final ImageView availableLicenseImage;

  @NonNull
  public final TextView availableLicenseName;

  @NonNull
  public final TextView availableLicenseOwner;

  private AvailableLicenseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView availableLicenseDistance, @NonNull ImageView availableLicenseImage,
      @NonNull TextView availableLicenseName, @NonNull TextView availableLicenseOwner) {
    this.rootView = rootView;
    this.availableLicenseDistance = availableLicenseDistance;
    this.availableLicenseImage = availableLicenseImage;
    this.availableLicenseName = availableLicenseName;
    this.availableLicenseOwner = availableLicenseOwner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailableLicenseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives the root correct layout params without adding it when attachToParent is
   * false. With true, parent must be non-null, or addView throws.
   */
  @NonNull
  public static AvailableLicenseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.available_license_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailableLicenseItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Checks distance, image, name, then owner. For example, if the name and owner views were both
    // missing, the error names the name view, because its check comes first.
    missingId: {
      id = R.id.availableLicenseDistance;
      TextView availableLicenseDistance = rootView.findViewById(id);
      if (availableLicenseDistance == null) {
        break missingId;
      }

      id = R.id.availableLicenseImage;
      ImageView availableLicenseImage = rootView.findViewById(id);
      if (availableLicenseImage == null) {
        break missingId;
      }

      id = R.id.availableLicenseName;
      TextView availableLicenseName = rootView.findViewById(id);
      if (availableLicenseName == null) {
        break missingId;
      }

      id = R.id.availableLicenseOwner;
      TextView availableLicenseOwner = rootView.findViewById(id);
      if (availableLicenseOwner == null) {
        break missingId;
      }

      return new AvailableLicenseItemBinding((ConstraintLayout) rootView, availableLicenseDistance,
          availableLicenseImage, availableLicenseName, availableLicenseOwner);
    }
    // Reached only after a break, with id holding the last id tried, which is the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
