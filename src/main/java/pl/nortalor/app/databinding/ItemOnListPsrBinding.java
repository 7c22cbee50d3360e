/*
 * Binds the item_on_list_psr layout to three TextViews and to itemPsrAll, which is the
 * LinearLayout root itself rather than a child. inflate builds the tree and calls bind, which
 * checks the text views by id in order and throws a NullPointerException naming the first missing
 * one. getRoot and itemPsrAll return the same object.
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

public final class ItemOnListPsrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPsrAddress;

  /**
   * Same object as rootView; bind assigns it from the root with a cast instead of an id lookup.
   */
  @NonNull
  public final LinearLayout itemPsrAll;

  @NonNull
  public final TextView itemPsrDistance;

  @NonNull
  public final TextView itemPsrName;

  private ItemOnListPsrBinding(@NonNull LinearLayout rootView, @NonNull TextView itemPsrAddress,
      @NonNull LinearLayout itemPsrAll, @NonNull TextView itemPsrDistance,
      @NonNull TextView itemPsrName) {
    this.rootView = rootView;
    this.itemPsrAddress = itemPsrAddress;
    this.itemPsrAll = itemPsrAll;
    this.itemPsrDistance = itemPsrDistance;
    this.itemPsrName = itemPsrName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnListPsrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnListPsrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters; attaching is done explicitly when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_on_list_psr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnListPsrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_psr_address;
      TextView itemPsrAddress = rootView.findViewById(id);
      if (itemPsrAddress == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself is used, so id still holds item_psr_address
      // until the next lookup overwrites it. The cast throws ClassCastException if the root is not
      // a LinearLayout.
      LinearLayout itemPsrAll = (LinearLayout) rootView;

      id = R.id.item_psr_distance;
      TextView itemPsrDistance = rootView.findViewById(id);
      if (itemPsrDistance == null) {
        break missingId;
      }

      id = R.id.item_psr_name;
      TextView itemPsrName = rootView.findViewById(id);
      if (itemPsrName == null) {
        break missingId;
      }

      return new ItemOnListPsrBinding((LinearLayout) rootView, itemPsrAddress, itemPsrAll,
          itemPsrDistance, itemPsrName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
