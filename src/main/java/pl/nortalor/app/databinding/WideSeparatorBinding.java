/*
 * Wraps the wide_separator layout, whose LinearLayout root is the only view it exposes; inflate
 * creates the layout, and bind checks and casts the root.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class WideSeparatorBinding implements ViewBinding {
  private final LinearLayout rootView;

  private WideSeparatorBinding(final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WideSeparatorBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WideSeparatorBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so the call returns the layout's own root, then attaches it only
    // when asked; parent must be non-null in that case.
    final View root = inflater.inflate(R.layout.wide_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WideSeparatorBinding bind(@NonNull final View rootView) {
    // A null root fails here with the message rootView rather than later on. A root that is not a
    // LinearLayout throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new WideSeparatorBinding((LinearLayout) rootView);
  }
}
