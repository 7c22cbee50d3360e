/*
 * Wraps the depth screen's layout, which holds a depth text view under a constraint layout root.
 * The views are looked up once in bind and then reached through final fields.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

/**
 * A view binding class for the layout file R.layout.fragment_bathymetry_map
 */
public final class FragmentBathymetryMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view binding referenced id R.id.tvDepth
   */
  @NonNull
  public final TextView tvDepth;

  private FragmentBathymetryMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDepth) {
    this.rootView = rootView;
    this.tvDepth = tvDepth;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBathymetryMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBathymetryMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards, so bind always receives the
    // layout's own root view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_bathymetry_map, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBathymetryMapBinding bind(@NonNull View rootView) {
    // Looks up each required view and reports the first one that is missing.
    int id;
    // A break out of the labelled block jumps to the error path, with id still holding the id that
    // was not found.
    missingId: {
      id = R.id.tvDepth;
      TextView tvDepth = rootView.findViewById(id);
      if (tvDepth == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentBathymetryMapBinding((ConstraintLayout) rootView, tvDepth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
