/*
 * Wraps the item_on_list_store_phones layout: a LinearLayout root holding one required TextView,
 * itemOnListStorePhonesPhone. inflate builds the tree and hands it to bind, which finds the text
 * view by id and returns an immutable binding, or throws a NullPointerException carrying the id's
 * resource name when it is absent.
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

public final class ItemOnListStorePhonesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemOnListStorePhonesPhone;

  private ItemOnListStorePhonesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemOnListStorePhonesPhone) {
    this.rootView = rootView;
    this.itemOnListStorePhonesPhone = itemOnListStorePhonesPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnListStorePhonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnListStorePhonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater never adds the root; parent only provides layout
    // parameters, and addView below attaches once on request, needing a non-null parent then.
    View root = inflater.inflate(R.layout.item_on_list_store_phones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnListStorePhonesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_on_list_store_phones_phone;
      TextView itemOnListStorePhonesPhone = rootView.findViewById(id);
      if (itemOnListStorePhonesPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout, else this cast throws ClassCastException.
      return new ItemOnListStorePhonesBinding((LinearLayout) rootView, itemOnListStorePhonesPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
