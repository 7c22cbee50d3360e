/*
 * Wraps the item_on_list_psr_phones layout: a LinearLayout root with one required TextView,
 * itemOnListPsrPhonesPhone. inflate creates the tree and delegates to bind, which finds the text
 * view by id and either returns an immutable binding or throws a NullPointerException with the
 * id's resource name.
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

public final class ItemOnListPsrPhonesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemOnListPsrPhonesPhone;

  private ItemOnListPsrPhonesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemOnListPsrPhonesPhone) {
    this.rootView = rootView;
    this.itemOnListPsrPhonesPhone = itemOnListPsrPhonesPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnListPsrPhonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnListPsrPhonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater never adds the root; the parent only lends
    // layout parameters, and addView below attaches once when requested, requiring a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_on_list_psr_phones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnListPsrPhonesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_on_list_psr_phones_phone;
      TextView itemOnListPsrPhonesPhone = rootView.findViewById(id);
      if (itemOnListPsrPhonesPhone == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ItemOnListPsrPhonesBinding((LinearLayout) rootView, itemOnListPsrPhonesPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
