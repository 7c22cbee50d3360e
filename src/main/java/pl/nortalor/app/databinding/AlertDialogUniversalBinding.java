/*
 * Binds the universal dialog layout to its icon, inner linear layout, message, title, and positive
 * and negative buttons under a LinearLayout root. Both inflate overloads pass through bind, which
 * checks the six children in the order icon, inner layout, message, negative, positive, title. It
 * throws a NullPointerException naming the first one absent, so a layout must contain all six to
 * be bound.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class AlertDialogUniversalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alertDialogUniversalIcon;

  /**
   * Found by id under the root. It is a separate reference from rootView, which bind takes from
   * its argument rather than by lookup.
   */
  @NonNull
  public final LinearLayout alertDialogUniversalLinearLayout;

  @NonNull
  public final TextView alertDialogUniversalMessage;

  /**
   * Both button fields are required, so a layout lacking either one cannot be bound, even if a
   * caller would use only one button.
   */
  @NonNull
  public final Button alertDialogUniversalNegative;

  @NonNull
  public final Button alertDialogUniversalPositive;

  @NonNull
  public final TextView alertDialogUniversalTitle;

  private AlertDialogUniversalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alertDialogUniversalIcon,
      @NonNull LinearLayout alertDialogUniversalLinearLayout,
      @NonNull TextView alertDialogUniversalMessage,
      @NonNull Button alertDialogUniversalNegative, @NonNull Button alertDialogUniversalPositive,
      @NonNull TextView alertDialogUniversalTitle) {
    this.rootView = rootView;
    this.alertDialogUniversalIcon = alertDialogUniversalIcon;
    this.alertDialogUniversalLinearLayout = alertDialogUniversalLinearLayout;
    this.alertDialogUniversalMessage = alertDialogUniversalMessage;
    this.alertDialogUniversalNegative = alertDialogUniversalNegative;
    this.alertDialogUniversalPositive = alertDialogUniversalPositive;
    this.alertDialogUniversalTitle = alertDialogUniversalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogUniversalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogUniversalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs to cast.
    // Attaching with addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.alert_dialog_universal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing child. For example, if only the positive button and the title were
   * absent, the icon, inner layout, message and negative button pass, the positive lookup breaks
   * out, and the title is never looked up, so the error names only the positive button.
   */
  @NonNull
  public static AlertDialogUniversalBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.alert_dialog_universal_icon;
      ImageView alertDialogUniversalIcon = rootView.findViewById(id);
      if (alertDialogUniversalIcon == null) {
        break missingId;
      }

      id = R.id.alert_dialog_universal_linear_layout;
      LinearLayout alertDialogUniversalLinearLayout = rootView.findViewById(id);
      if (alertDialogUniversalLinearLayout == null) {
        break missingId;
      }

      id = R.id.alert_dialog_universal_message;
      TextView alertDialogUniversalMessage = rootView.findViewById(id);
      if (alertDialogUniversalMessage == null) {
        break missingId;
      }

      id = R.id.alert_dialog_universal_negative;
      Button alertDialogUniversalNegative = rootView.findViewById(id);
      if (alertDialogUniversalNegative == null) {
        break missingId;
      }

      id = R.id.alert_dialog_universal_positive;
      Button alertDialogUniversalPositive = rootView.findViewById(id);
      if (alertDialogUniversalPositive == null) {
        break missingId;
      }

      id = R.id.alert_dialog_universal_title;
      TextView alertDialogUniversalTitle = rootView.findViewById(id);
      if (alertDialogUniversalTitle == null) {
        break missingId;
      }

      // Every required child is non-null here. The cast fails with ClassCastException only if the
      // root is not a LinearLayout.
      return new AlertDialogUniversalBinding((LinearLayout) rootView, alertDialogUniversalIcon,
          alertDialogUniversalLinearLayout, alertDialogUniversalMessage,
          alertDialogUniversalNegative, alertDialogUniversalPositive, alertDialogUniversalTitle);
    }
    // id was set just before the failed lookup, so the resource name in the message identifies
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
