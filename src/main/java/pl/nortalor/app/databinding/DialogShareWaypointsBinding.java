/*
 * Holds the views of the dialog_share_waypoints layout: a LinearLayout root with a message
 * TextView and a TextInputEditText for the sharing code. Either inflate overload inflates the
 * layout and passes its root to bind. bind finds both children by id and throws a
 * NullPointerException naming the first missing one instead of returning a partial binding.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;

public final class DialogShareWaypointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextInputEditText sharingCode;

  private DialogShareWaypointsBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull TextInputEditText sharingCode) {
    this.rootView = rootView;
    this.message = message;
    this.sharingCode = sharingCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareWaypointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareWaypointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; when attachToParent is
    // true, addView attaches it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_share_waypoints, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareWaypointsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.sharing_code;
      TextInputEditText sharingCode = ViewBindings.findChildViewById(rootView, id);
      if (sharingCode == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root that is not a LinearLayout makes the cast
      // throw.
      return new DialogShareWaypointsBinding((LinearLayout) rootView, message, sharingCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
