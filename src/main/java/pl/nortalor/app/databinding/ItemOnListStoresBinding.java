/*
 * Wraps the item_on_list_stores layout, a LinearLayout root with four required TextViews. Both
 * inflate overloads end in bind, which looks up the four children by id in field order and throws
 * a NullPointerException naming the first missing one; otherwise it returns a binding whose public
 * final fields give direct access to the views.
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

public final class ItemOnListStoresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemStoresAddress;

  @NonNull
  public final TextView itemStoresDistance;

  @NonNull
  public final TextView itemStoresName;

  @NonNull
  public final TextView itemStoresOpened;

  private ItemOnListStoresBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemStoresAddress, @NonNull TextView itemStoresDistance,
      @NonNull TextView itemStoresName, @NonNull TextView itemStoresOpened) {
    this.rootView = rootView;
    this.itemStoresAddress = itemStoresAddress;
    this.itemStoresDistance = itemStoresDistance;
    this.itemStoresName = itemStoresName;
    this.itemStoresOpened = itemStoresOpened;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnListStoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnListStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout parameters without adding the root;
    // addView below attaches it when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_on_list_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnListStoresBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so a break leaves id on the missing view; for
    // instance, a missing item_stores_name is reported by name and item_stores_opened is never
    // searched.
    missingId: {
      id = R.id.item_stores_address;
      TextView itemStoresAddress = rootView.findViewById(id);
      if (itemStoresAddress == null) {
        break missingId;
      }

      id = R.id.item_stores_distance;
      TextView itemStoresDistance = rootView.findViewById(id);
      if (itemStoresDistance == null) {
        break missingId;
      }

      id = R.id.item_stores_name;
      TextView itemStoresName = rootView.findViewById(id);
      if (itemStoresName == null) {
        break missingId;
      }

      id = R.id.item_stores_opened;
      TextView itemStoresOpened = rootView.findViewById(id);
      if (itemStoresOpened == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout and throws ClassCastException otherwise.
      return new ItemOnListStoresBinding((LinearLayout) rootView, itemStoresAddress,
          itemStoresDistance, itemStoresName, itemStoresOpened);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
