/*
 * Binds the time-picker dialog layout to its root LinearLayout and one TimePicker. The inflate
 * overloads hand the inflated root to bind, which rejects a tree without the picker by throwing a
 * NullPointerException with the id's resource name.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class AlertDialogTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required and final, so it stays non-null and points to the same picker for the binding's life.
   */
  @NonNull
  public final TimePicker alertDialogTimePicker;

  private AlertDialogTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TimePicker alertDialogTimePicker) {
    this.rootView = rootView;
    this.alertDialogTimePicker = alertDialogTimePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added by the next step, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.alert_dialog_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogTimePickerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.alert_dialog_time_picker;
      // The search covers the root itself and every descendant, so the picker need not be a direct
      // child.
      TimePicker alertDialogTimePicker = rootView.findViewById(id);
      if (alertDialogTimePicker == null) {
        break missingId;
      }

      return new AlertDialogTimePickerBinding((LinearLayout) rootView, alertDialogTimePicker);
    }
    // The picker is the only required view, so this message always names its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
