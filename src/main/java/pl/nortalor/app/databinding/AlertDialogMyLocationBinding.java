/*
 * Wraps the inflated my-location dialog layout and keeps a direct reference to each child view, so
 * callers can read and set the accuracy, date, hour, latitude, longitude and name views without
 * looking them up again. Both inflate overloads end in bind, which finds each required child by id
 * under the root and hands them all to the private constructor. Binding fails with a
 * NullPointerException naming the first missing required child, while textView4 is stored without
 * a check. Every reference is final, so one binding describes one view tree for its whole life.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class AlertDialogMyLocationBinding implements ViewBinding {
  /**
   * Taken from bind's argument by a cast, not by lookup; a root that is not a LinearLayout throws
   * ClassCastException, but only after every required child has been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertDialogMylocationAccuracy;

  @NonNull
  public final ImageView alertDialogMylocationChangeName;

  @NonNull
  public final TextView alertDialogMylocationClose;

  @NonNull
  public final TextView alertDialogMylocationDate;

  @NonNull
  public final LinearLayout alertDialogMylocationHighlight;

  @NonNull
  public final TextView alertDialogMylocationHighlightText;

  @NonNull
  public final TextView alertDialogMylocationHour;

  @NonNull
  public final TextView alertDialogMylocationLat;

  @NonNull
  public final TextView alertDialogMylocationLon;

  @NonNull
  public final LinearLayout alertDialogMylocationMapButton;

  @NonNull
  public final TextView alertDialogMylocationName;

  /**
   * This is the only nullable field, because bind stores whatever findViewById returns for it.
   * Callers must check it for null before each use.
   */
  @Nullable
  public final TextView textView4;

  private AlertDialogMyLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertDialogMylocationAccuracy,
      @NonNull ImageView alertDialogMylocationChangeName,
      @NonNull TextView alertDialogMylocationClose, @NonNull TextView alertDialogMylocationDate,
      @NonNull LinearLayout alertDialogMylocationHighlight,
      @NonNull TextView alertDialogMylocationHighlightText,
      @NonNull TextView alertDialogMylocationHour, @NonNull TextView alertDialogMylocationLat,
      @NonNull TextView alertDialogMylocationLon,
      @NonNull LinearLayout alertDialogMylocationMapButton,
      @NonNull TextView alertDialogMylocationName, @Nullable TextView textView4) {
    this.rootView = rootView;
    this.alertDialogMylocationAccuracy = alertDialogMylocationAccuracy;
    this.alertDialogMylocationChangeName = alertDialogMylocationChangeName;
    this.alertDialogMylocationClose = alertDialogMylocationClose;
    this.alertDialogMylocationDate = alertDialogMylocationDate;
    this.alertDialogMylocationHighlight = alertDialogMylocationHighlight;
    this.alertDialogMylocationHighlightText = alertDialogMylocationHighlightText;
    this.alertDialogMylocationHour = alertDialogMylocationHour;
    this.alertDialogMylocationLat = alertDialogMylocationLat;
    this.alertDialogMylocationLon = alertDialogMylocationLon;
    this.alertDialogMylocationMapButton = alertDialogMylocationMapButton;
    this.alertDialogMylocationName = alertDialogMylocationName;
    this.textView4 = textView4;
  }

  /**
   * Returns the same LinearLayout that bind received. The return type is narrower than the View
   * declared by ViewBinding, so callers can use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout root's own layout params are not applied; the caller must add
   * the returned root to a container itself.
   */
  @NonNull
  public static AlertDialogMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params are built for it; attaching
   * is done separately with addView. If attachToParent is true, parent must not be null, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static AlertDialogMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.alert_dialog_my_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first absent one. For example, if both
   * the date and hour views were missing, id still holds the date id when the block is left, so
   * only the date view is reported.
   */
  @NonNull
  public static AlertDialogMyLocationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below with its id.
    int id;
    // Leaving this labeled block by break skips the return, so reaching the lines after it always
    // means a required lookup returned null.
    missingId: {
      id = R.id.alert_dialog_mylocation_accuracy;
      TextView alertDialogMylocationAccuracy = rootView.findViewById(id);
      if (alertDialogMylocationAccuracy == null) {
        break missingId;
      }

      id = R.id.alert_dialog_mylocation_change_name;
      ImageView alertDialogMylocationChangeName = rootView.findViewById(id);
      if (alertDialogMylocationChangeName == null) {
        break missingId;
      }

      id = R.id.alert_dialog_mylocation_close;
      TextView alertDialogMylocationClose = rootView.findViewById(id);
      if (alertDialogMylocationClose == null) {
        break missingId;
      }

      id = R.id.alert_dialog_mylocation_date;
      TextView alertDialogMylocationDate = rootView.findViewById(id);
      if (alertDialogMylocationDate == null) {
        break missingId;
      }

      id = R.id.alert_dialog_mylocation_highlight;
      LinearLayout alertDialogMylocationHighlight = rootView.findViewById(id);
      if (alertDialogMylocationHighlight == null) {
        break missingId;
      }

      id = R.id.alert_dialog_mylocation_highlight_text;
      TextView alertDialogMylocationHighlightText = rootView.findViewById(id);
      if (alertDialogMylocationHighlightText == null) {
        break missingId;
      }

      id = R.id.alert_dialog_mylocation_hour;
      TextView alertDialogMylocationHour = rootView.findViewById(id);
      if (alertDialogMylocationHour == null) {
        break missingId;
      }

      id = R.id.alert_dialog_mylocation_lat;
      TextView alertDialogMylocationLat = rootView.findViewById(id);
      if (alertDialogMylocationLat == null) {
        break missingId;
      }

      id = R.id.alert_dialog_mylocation_lon;
      TextView alertDialogMylocationLon = rootView.findViewById(id);
      if (alertDialogMylocationLon == null) {
        break missingId;
      }

      id = R.id.alert_dialog_mylocation_map_button;
      LinearLayout alertDialogMylocationMapButton = rootView.findViewById(id);
      if (alertDialogMylocationMapButton == null) {
        break missingId;
      }

      id = R.id.alert_dialog_mylocation_name;
      TextView alertDialogMylocationName = rootView.findViewById(id);
      if (alertDialogMylocationName == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      TextView textView4 = rootView.findViewById(R.id.textView4);

      // All required views are non-null here, so the cast to LinearLayout is the only step left
      // that can fail.
      return new AlertDialogMyLocationBinding((LinearLayout) rootView,
          alertDialogMylocationAccuracy, alertDialogMylocationChangeName,
          alertDialogMylocationClose, alertDialogMylocationDate, alertDialogMylocationHighlight,
          alertDialogMylocationHighlightText, alertDialogMylocationHour, alertDialogMylocationLat,
          alertDialogMylocationLon, alertDialogMylocationMapButton, alertDialogMylocationName,
          textView4);
    }
    // getResourceName turns the numeric id, last assigned just before the failed lookup, into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that handle binding
    // failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
