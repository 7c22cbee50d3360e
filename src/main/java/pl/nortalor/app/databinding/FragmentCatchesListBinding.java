/*
 * Wraps the catches list layout, which exposes only its constraint layout root and has no child
 * views to look up.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

/**
 * A view binding class for the layout file R.layout.fragment_catches_list
 */
public final class FragmentCatchesListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentCatchesListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatchesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatchesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_catches_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatchesListBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException named after the parameter, before
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is any other view type.
    return new FragmentCatchesListBinding((ConstraintLayout) rootView);
  }
}
