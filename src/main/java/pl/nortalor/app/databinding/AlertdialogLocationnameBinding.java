/*
 * Binds the location-name dialog layout to its single EditText under a LinearLayout root. The
 * inflate overloads lead to bind, which throws a NullPointerException naming the text field's id
 * if it is missing.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class AlertdialogLocationnameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as EditText, so a view with this id of another class throws ClassCastException at the
   * assignment in bind rather than failing the null check.
   */
  @NonNull
  public final EditText alertDialogLocationName;

  private AlertdialogLocationnameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText alertDialogLocationName) {
    this.rootView = rootView;
    this.alertDialogLocationName = alertDialogLocationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertdialogLocationnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertdialogLocationnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens next and throws on a null
    // parent when requested.
    View root = inflater.inflate(R.layout.alertdialog_locationname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertdialogLocationnameBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.alert_dialog_location_name;
      EditText alertDialogLocationName = rootView.findViewById(id);
      if (alertDialogLocationName == null) {
        break missingId;
      }

      return new AlertdialogLocationnameBinding((LinearLayout) rootView, alertDialogLocationName);
    }
    // The text field is the only required view, so this message always names its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
