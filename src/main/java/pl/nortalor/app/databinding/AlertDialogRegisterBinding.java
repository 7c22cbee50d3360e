/*
 * Wraps the register dialog layout and references only its root LinearLayout; both inflate
 * overloads end in bind, which checks the root for null and casts it.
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

public final class AlertDialogRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AlertDialogRegisterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. The next
    // step attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_dialog_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogRegisterBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored and later
    // returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AlertDialogRegisterBinding((LinearLayout) rootView);
  }
}
