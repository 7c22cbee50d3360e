/*
 * Binds the favourite-stores list item to typed fields. Its LinearLayout root holds three text
 * views, for address, name and opened. Every path ends in bind, which looks each text view up by
 * id in order and throws a NullPointerException naming the first one missing. Callers therefore
 * get either a complete binding or an exception.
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

public final class ItemOnListFavouritesStoresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemStoresAddress;

  @NonNull
  public final TextView itemStoresName;

  @NonNull
  public final TextView itemStoresOpened;

  private ItemOnListFavouritesStoresBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemStoresAddress, @NonNull TextView itemStoresName,
      @NonNull TextView itemStoresOpened) {
    this.rootView = rootView;
    this.itemStoresAddress = itemStoresAddress;
    this.itemStoresName = itemStoresName;
    this.itemStoresOpened = itemStoresOpened;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnListFavouritesStoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent. The root's XML layout params are not applied from a parent, and the
    // caller must add the view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnListFavouritesStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind receives the item root. A true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_on_list_favourites_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnListFavouritesStoresBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id left on the missing view, which the message below then
    // names.
    missingId: {
      id = R.id.item_stores_address;
      TextView itemStoresAddress = rootView.findViewById(id);
      if (itemStoresAddress == null) {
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

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemOnListFavouritesStoresBinding((LinearLayout) rootView, itemStoresAddress,
          itemStoresName, itemStoresOpened);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
