/*
 * Binds the distance list item layout to typed final fields. Its LinearLayout root holds four text
 * views (distance, location, owner and one plain text view) and three image views (fish, hook and
 * star). Both inflate overloads inflate the layout unattached and call bind. bind looks each child
 * up by id in a fixed order and, at the first one not found, throws with that view's resource
 * name. A returned binding therefore always has all seven fields non-null.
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

public final class ItemOnListDistanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDistance;

  @NonNull
  public final ImageView itemFish;

  @NonNull
  public final ImageView itemHook;

  @NonNull
  public final TextView itemLocation;

  @NonNull
  public final TextView itemOwner;

  @NonNull
  public final ImageView itemStar;

  @NonNull
  public final TextView itemTextView;

  private ItemOnListDistanceBinding(@NonNull LinearLayout rootView, @NonNull TextView itemDistance,
      @NonNull ImageView itemFish, @NonNull ImageView itemHook, @NonNull TextView itemLocation,
      @NonNull TextView itemOwner, @NonNull ImageView itemStar, @NonNull TextView itemTextView) {
    this.rootView = rootView;
    this.itemDistance = itemDistance;
    this.itemFish = itemFish;
    this.itemHook = itemHook;
    this.itemLocation = itemLocation;
    this.itemOwner = itemOwner;
    this.itemStar = itemStar;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnListDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnListDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind sees the inflated item root rather than the parent.
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_on_list_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnListDistanceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, starting with item_distance. If several ids are missing, only
    // the first one checked is reported.
    missingId: {
      id = R.id.item_distance;
      TextView itemDistance = rootView.findViewById(id);
      if (itemDistance == null) {
        break missingId;
      }

      id = R.id.item_fish;
      ImageView itemFish = rootView.findViewById(id);
      if (itemFish == null) {
        break missingId;
      }

      id = R.id.item_hook;
      ImageView itemHook = rootView.findViewById(id);
      if (itemHook == null) {
        break missingId;
      }

      id = R.id.item_location;
      TextView itemLocation = rootView.findViewById(id);
      if (itemLocation == null) {
        break missingId;
      }

      id = R.id.item_owner;
      TextView itemOwner = rootView.findViewById(id);
      if (itemOwner == null) {
        break missingId;
      }

      id = R.id.item_star;
      ImageView itemStar = rootView.findViewById(id);
      if (itemStar == null) {
        break missingId;
      }

      id = R.id.item_textView;
      TextView itemTextView = rootView.findViewById(id);
      if (itemTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemOnListDistanceBinding((LinearLayout) rootView, itemDistance, itemFish,
          itemHook, itemLocation, itemOwner, itemStar, itemTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry form. An id with no
    // resource name would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
