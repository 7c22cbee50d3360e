/*
 * Wraps the fishery details popup layout with typed references to its navigate container and
 * label, fishery and owner name labels and icon. inflate builds the layout and passes its root to
 * bind, or bind is called on a view inflated elsewhere. bind looks the five children up in a fixed
 * order, stopping at the first absent one, and only a complete set is stored in the final fields.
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

public final class MapPopupFisheryDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so the view with id btnMapNavigate must be a LinearLayout or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final LinearLayout btnMapNavigate;

  @NonNull
  public final TextView fisheryName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final TextView tvMapNavigate;

  private MapPopupFisheryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnMapNavigate, @NonNull TextView fisheryName, @NonNull ImageView icon,
      @NonNull TextView ownerName, @NonNull TextView tvMapNavigate) {
    this.rootView = rootView;
    this.btnMapNavigate = btnMapNavigate;
    this.fisheryName = fisheryName;
    this.icon = icon;
    this.ownerName = ownerName;
    this.tvMapNavigate = tvMapNavigate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPopupFisheryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, and the caller has to add
    // it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPopupFisheryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_popup_fishery_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPopupFisheryDetailsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block to the throw, skipping the remaining lookups and
    // the constructor.
    missingId: {
      id = R.id.btnMapNavigate;
      LinearLayout btnMapNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btnMapNavigate == null) {
        break missingId;
      }

      id = R.id.fishery_name;
      TextView fisheryName = ViewBindings.findChildViewById(rootView, id);
      if (fisheryName == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.owner_name;
      TextView ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.tvMapNavigate;
      TextView tvMapNavigate = ViewBindings.findChildViewById(rootView, id);
      if (tvMapNavigate == null) {
        break missingId;
      }

      return new MapPopupFisheryDetailsBinding((ConstraintLayout) rootView, btnMapNavigate,
          fisheryName, icon, ownerName, tvMapNavigate);
    }
    // Example: with btnMapNavigate, fishery_name and icon found but owner_name absent, id holds
    // R.id.owner_name and the message names that entry in package:id/owner_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
