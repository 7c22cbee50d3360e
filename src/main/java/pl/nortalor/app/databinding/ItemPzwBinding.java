/*
 * Inflates or wraps the item_pzw layout and holds typed references to its LinearLayout root and
 * three child views. Both inflate overloads end in bind, which looks up each child by id once and
 * stores it in a final field. After construction the binding does no further lookups, and callers
 * read the fields directly.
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

public final class ItemPzwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertDialogOwnerPhoneLayout;

  @NonNull
  public final ImageView pzwImage;

  @NonNull
  public final TextView pzwText;

  private ItemPzwBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertDialogOwnerPhoneLayout, @NonNull ImageView pzwImage,
      @NonNull TextView pzwText) {
    this.rootView = rootView;
    this.alertDialogOwnerPhoneLayout = alertDialogOwnerPhoneLayout;
    this.pzwImage = pzwImage;
    this.pzwText = pzwText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPzwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPzwBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets the inflater still build layout parameters from parent while leaving
    // attaching to the check below; when attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_pzw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPzwBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break leaves it naming the first missing view for
    // the message below.
    missingId: {
      id = R.id.alert_dialog_owner_phone_layout;
      LinearLayout alertDialogOwnerPhoneLayout = rootView.findViewById(id);
      if (alertDialogOwnerPhoneLayout == null) {
        break missingId;
      }

      id = R.id.pzw_image;
      ImageView pzwImage = rootView.findViewById(id);
      if (pzwImage == null) {
        break missingId;
      }

      id = R.id.pzw_text;
      TextView pzwText = rootView.findViewById(id);
      if (pzwText == null) {
        break missingId;
      }

      return new ItemPzwBinding((LinearLayout) rootView, alertDialogOwnerPhoneLayout, pzwImage,
          pzwText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
