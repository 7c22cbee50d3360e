/*
 * Binds the soon dialog layout to its close button and message text. Both inflate overloads lead
 * to bind, which requires both children under a LinearLayout root and reports the first one
 * missing, checking close before message.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class AlertDialogSoonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as Button, and findViewById's result is cast to the assigned type. A view with this
   * id that is not a Button therefore throws ClassCastException in bind rather than failing the
   * null check.
   */
  @NonNull
  public final Button alertDialogSoonClose;

  @NonNull
  public final TextView alertDialogSoonMessage;

  private AlertDialogSoonBinding(@NonNull LinearLayout rootView,
      @NonNull Button alertDialogSoonClose, @NonNull TextView alertDialogSoonMessage) {
    this.rootView = rootView;
    this.alertDialogSoonClose = alertDialogSoonClose;
    this.alertDialogSoonMessage = alertDialogSoonMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's root. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.alert_dialog_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogSoonBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.alert_dialog_soon_close;
      Button alertDialogSoonClose = rootView.findViewById(id);
      if (alertDialogSoonClose == null) {
        break missingId;
      }

      id = R.id.alert_dialog_soon_message;
      TextView alertDialogSoonMessage = rootView.findViewById(id);
      if (alertDialogSoonMessage == null) {
        break missingId;
      }

      return new AlertDialogSoonBinding((LinearLayout) rootView, alertDialogSoonClose,
          alertDialogSoonMessage);
    }
    // Reached only through a break. If both views were missing, the message names the close view,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
