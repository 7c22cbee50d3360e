/*
 * Holds typed references to the views of the item_on_list_mylocations layout so callers can reach
 * them without repeated lookups. Either inflate overload creates the view tree and hands it to
 * bind, which finds each required child by id and throws a NullPointerException naming the first
 * missing one. bind can also be called directly on a tree inflated elsewhere. Every field is final
 * and set once by the private constructor.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class ItemOnListMylocationsBinding implements ViewBinding {
  /**
   * Typed as a plain View, so bind casts nothing and the layout's root may be any view type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckBox itemLocationsCheckbox;

  @NonNull
  public final LinearLayout itemLocationsLayout;

  @NonNull
  public final TextView itemLocationsLocation;

  @NonNull
  public final TextView itemLocationsName;

  private ItemOnListMylocationsBinding(@NonNull View rootView,
      @NonNull CheckBox itemLocationsCheckbox, @NonNull LinearLayout itemLocationsLayout,
      @NonNull TextView itemLocationsLocation, @NonNull TextView itemLocationsName) {
    this.rootView = rootView;
    this.itemLocationsCheckbox = itemLocationsCheckbox;
    this.itemLocationsLayout = itemLocationsLayout;
    this.itemLocationsLocation = itemLocationsLocation;
    this.itemLocationsName = itemLocationsName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnListMylocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnListMylocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout parameters without
    // adding the root; the explicit addView below does the attaching, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_on_list_mylocations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnListMylocationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming exactly the
    // missing child for the error below, and later lookups are skipped.
    missingId: {
      id = R.id.item_locations_checkbox;
      CheckBox itemLocationsCheckbox = rootView.findViewById(id);
      if (itemLocationsCheckbox == null) {
        break missingId;
      }

      id = R.id.item_locations_layout;
      LinearLayout itemLocationsLayout = rootView.findViewById(id);
      if (itemLocationsLayout == null) {
        break missingId;
      }

      id = R.id.item_locations_location;
      TextView itemLocationsLocation = rootView.findViewById(id);
      if (itemLocationsLocation == null) {
        break missingId;
      }

      id = R.id.item_locations_name;
      TextView itemLocationsName = rootView.findViewById(id);
      if (itemLocationsName == null) {
        break missingId;
      }

      return new ItemOnListMylocationsBinding(rootView, itemLocationsCheckbox, itemLocationsLayout,
          itemLocationsLocation, itemLocationsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
