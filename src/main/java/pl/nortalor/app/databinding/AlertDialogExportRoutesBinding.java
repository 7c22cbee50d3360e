/*
 * Binds the alert_dialog_export_routes layout: a LinearLayout root with one EditText whose id is
 * alert_dialog_export_routes_filename. inflate never attaches during inflation and adds the root
 * to the parent itself only on request. bind then finds the EditText and throws with its resource
 * name when it cannot.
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

public final class AlertDialogExportRoutesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText alertDialogExportRoutesFilename;

  private AlertDialogExportRoutesBinding(@NonNull LinearLayout rootView,
      @NonNull EditText alertDialogExportRoutesFilename) {
    this.rootView = rootView;
    this.alertDialogExportRoutesFilename = alertDialogExportRoutesFilename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogExportRoutesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogExportRoutesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog_export_routes, parent, false);
    // Attaching requires a non-null parent; when attachToParent is false, parent is used only for
    // layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogExportRoutesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert_dialog_export_routes_filename;
      EditText alertDialogExportRoutesFilename = rootView.findViewById(id);
      if (alertDialogExportRoutesFilename == null) {
        break missingId;
      }

      return new AlertDialogExportRoutesBinding((LinearLayout) rootView,
          alertDialogExportRoutesFilename);
    }
    // id still holds alert_dialog_export_routes_filename, the only lookup that can break, so the
    // message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
