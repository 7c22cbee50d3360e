/*
 * Wraps the dialog_catch_registry layout, whose root is a TableLayout, as a view binding that
 * exposes only that root and looks up no child views. inflate builds the view tree and passes it
 * to bind, which checks the view for null and casts it.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class DialogCatchRegistryBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  private DialogCatchRegistryBinding(@NonNull TableLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCatchRegistryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCatchRegistryBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false, so parent only supplies layout parameters; the
    // view is added afterwards, which requires a non-null parent whenever attachToParent is true.
    @NonNull View root = inflater.inflate(R.layout.dialog_catch_registry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCatchRegistryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TableLayout.
    return new DialogCatchRegistryBinding((TableLayout) rootView);
  }
}
