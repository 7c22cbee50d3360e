/*
 * Holds the views of the dialog_waypoint layout: a GapLayout root with four TextInputEditText
 * fields, name, coordinates, accuracy and createdAt. Callers get an instance from an inflate
 * overload or from bind on an existing view. bind checks the four ids in turn and throws before
 * construction if any is absent, so every public field is non-null on a returned binding.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.core.view.GapLayout;

public final class DialogWaypointBinding implements ViewBinding {
  @NonNull
  private final GapLayout rootView;

  @NonNull
  public final TextInputEditText accuracy;

  @NonNull
  public final TextInputEditText coordinates;

  @NonNull
  public final TextInputEditText createdAt;

  @NonNull
  public final TextInputEditText name;

  private DialogWaypointBinding(@NonNull GapLayout rootView, @NonNull TextInputEditText accuracy,
      @NonNull TextInputEditText coordinates, @NonNull TextInputEditText createdAt,
      @NonNull TextInputEditText name) {
    this.rootView = rootView;
    this.accuracy = accuracy;
    this.coordinates = coordinates;
    this.createdAt = createdAt;
    this.name = name;
  }

  @Override
  @NonNull
  public GapLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaypointBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached, with no container to resolve its layout params
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaypointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_waypoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaypointBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is accuracy, coordinates, created_at, name; id keeps the value of the lookup that
    // failed. Example: with created_at missing, the message names that id and name is never
    // searched.
    missingId: {
      id = R.id.accuracy;
      TextInputEditText accuracy = ViewBindings.findChildViewById(rootView, id);
      if (accuracy == null) {
        break missingId;
      }

      id = R.id.coordinates;
      TextInputEditText coordinates = ViewBindings.findChildViewById(rootView, id);
      if (coordinates == null) {
        break missingId;
      }

      id = R.id.created_at;
      TextInputEditText createdAt = ViewBindings.findChildViewById(rootView, id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new DialogWaypointBinding((GapLayout) rootView, accuracy, coordinates, createdAt,
          name);
    }
    // getResourceName maps id to its package:type/name string for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
