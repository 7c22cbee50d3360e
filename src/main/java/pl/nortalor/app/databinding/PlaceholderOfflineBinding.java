/*
 * Wraps the offline placeholder layout, exposing its icon, message label and refresh button under
 * a ConstraintLayout root. inflate builds the layout and passes the root to bind, which can also
 * run on a view inflated elsewhere; bind checks the three children in order and throws naming the
 * first one missing.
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
import pl.nortalor.app.R;
import pl.nortalor.app.view.controls.BaseButton;

public final class PlaceholderOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final BaseButton refreshButton;

  private PlaceholderOfflineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView message, @NonNull BaseButton refreshButton) {
    this.rootView = rootView;
    this.icon = icon;
    this.message = message;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceholderOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container to derive layout params from, and the caller must attach the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceholderOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.placeholder_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceholderOfflineBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      // BaseButton is the assigned type, so a view with id refresh_button of another class throws
      // ClassCastException here rather than being treated as missing.
      BaseButton refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      return new PlaceholderOfflineBinding((ConstraintLayout) rootView, icon, message,
          refreshButton);
    }
    // Example: with icon found but message absent, id holds R.id.message at the break and the
    // error names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
