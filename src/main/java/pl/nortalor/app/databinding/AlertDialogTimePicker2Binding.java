/*
 * Binds the second time-picker dialog layout, keeping its root LinearLayout and a single
 * TimePicker. Both inflate overloads lead to bind, which throws a NullPointerException naming the
 * picker's id if it is absent.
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

public final class AlertDialogTimePicker2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single required child; bind stores it only after its lookup returns non-null.
   */
  @NonNull
  public final TimePicker alertDialogTimePicker2;

  private AlertDialogTimePicker2Binding(@NonNull LinearLayout rootView,
      @NonNull TimePicker alertDialogTimePicker2) {
    this.rootView = rootView;
    this.alertDialogTimePicker2 = alertDialogTimePicker2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogTimePicker2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogTimePicker2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root rather than the parent reaches bind. Attaching
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_dialog_time_picker2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogTimePicker2Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.alert_dialog_time_picker2;
      // findViewById searches the root and all its descendants, so the picker may sit at any depth
      // in the layout.
      TimePicker alertDialogTimePicker2 = rootView.findViewById(id);
      if (alertDialogTimePicker2 == null) {
        break missingId;
      }

      return new AlertDialogTimePicker2Binding((LinearLayout) rootView, alertDialogTimePicker2);
    }
    // With only one required view, the message reached here always names the picker's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
