/*
 * Binds the alert_dialog_export_locations layout, whose root LinearLayout contains an EditText
 * with id alert_dialog_export_filename. Both inflate methods inflate the layout and pass the root
 * to bind. bind finds that single field and fails with the id's resource name if it is absent;
 * otherwise it casts the root and builds the binding.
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

public final class AlertDialogExportLocationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText alertDialogExportFilename;

  private AlertDialogExportLocationsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText alertDialogExportFilename) {
    this.rootView = rootView;
    this.alertDialogExportFilename = alertDialogExportFilename;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogExportLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogExportLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_dialog_export_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogExportLocationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert_dialog_export_filename;
      EditText alertDialogExportFilename = rootView.findViewById(id);
      if (alertDialogExportFilename == null) {
        break missingId;
      }

      // Reached only after the lookup succeeds, so the id check comes before the root is cast; a
      // missing field is reported even when the root is also of the wrong type.
      return new AlertDialogExportLocationsBinding((LinearLayout) rootView,
          alertDialogExportFilename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
