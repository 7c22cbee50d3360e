/*
 * Binds the alert_dialog_download layout, whose root must be a LinearLayout holding a TextView
 * with id alert_dialog_timer. inflate produces the views and hands the root to bind, which looks
 * up that one view and builds the binding, or throws naming the id when the view is missing.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class AlertDialogDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertDialogTimer;

  private AlertDialogDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertDialogTimer) {
    this.rootView = rootView;
    this.alertDialogTimer = alertDialogTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.alert_dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert_dialog_timer;
      TextView alertDialogTimer = rootView.findViewById(id);
      if (alertDialogTimer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout, e.g. when bind
      // is handed a view from another layout.
      return new AlertDialogDownloadBinding((LinearLayout) rootView, alertDialogTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
