/*
 * Inflates or wraps the item_rzgw layout and keeps typed references to eleven child views of its
 * LinearLayout root: seven text views, one image view and three nested LinearLayouts. Inflation
 * always goes through bind, which checks the children in a fixed order and fails on the first one
 * absent. A binding therefore either holds all eleven non-null views or is never built. The fields
 * are final and set once in the private constructor, so callers keep getting the same view
 * objects.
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

public final class ItemRzgwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemRzgwCircuitDescription;

  /**
   * Typed as TextView, so the layout must give this id a TextView or a subclass; any other view
   * type fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final TextView itemRzgwCircuitDescriptionButton;

  @NonNull
  public final TextView itemRzgwCircuitNumber;

  @NonNull
  public final LinearLayout itemRzgwCircuitNumberLayout;

  @NonNull
  public final TextView itemRzgwDescription;

  @NonNull
  public final TextView itemRzgwDescriptionTitle;

  @NonNull
  public final TextView itemRzgwPeriod;

  @NonNull
  public final LinearLayout itemRzgwPeriodLayout;

  @NonNull
  public final TextView itemRzgwPhone;

  @NonNull
  public final ImageView itemRzgwPhoneButton;

  @NonNull
  public final LinearLayout itemRzgwPhoneLayout;

  private ItemRzgwBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemRzgwCircuitDescription,
      @NonNull TextView itemRzgwCircuitDescriptionButton, @NonNull TextView itemRzgwCircuitNumber,
      @NonNull LinearLayout itemRzgwCircuitNumberLayout, @NonNull TextView itemRzgwDescription,
      @NonNull TextView itemRzgwDescriptionTitle, @NonNull TextView itemRzgwPeriod,
      @NonNull LinearLayout itemRzgwPeriodLayout, @NonNull TextView itemRzgwPhone,
      @NonNull ImageView itemRzgwPhoneButton, @NonNull LinearLayout itemRzgwPhoneLayout) {
    this.rootView = rootView;
    this.itemRzgwCircuitDescription = itemRzgwCircuitDescription;
    this.itemRzgwCircuitDescriptionButton = itemRzgwCircuitDescriptionButton;
    this.itemRzgwCircuitNumber = itemRzgwCircuitNumber;
    this.itemRzgwCircuitNumberLayout = itemRzgwCircuitNumberLayout;
    this.itemRzgwDescription = itemRzgwDescription;
    this.itemRzgwDescriptionTitle = itemRzgwDescriptionTitle;
    this.itemRzgwPeriod = itemRzgwPeriod;
    this.itemRzgwPeriodLayout = itemRzgwPeriodLayout;
    this.itemRzgwPhone = itemRzgwPhone;
    this.itemRzgwPhoneButton = itemRzgwPhoneButton;
    this.itemRzgwPhoneLayout = itemRzgwPhoneLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRzgwBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build LayoutParams from, so the root's own
    // layout_ attributes are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRzgwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than the inflater, so bind always receives the item
    // root, not parent; attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_rzgw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRzgwBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before calling findViewById, so a break leaves id naming the first
    // missing view; for example, if item_rzgw_period is absent, the message reports that entry and
    // the remaining four lookups never run.
    missingId: {
      id = R.id.item_rzgw_circuit_description;
      TextView itemRzgwCircuitDescription = rootView.findViewById(id);
      if (itemRzgwCircuitDescription == null) {
        break missingId;
      }

      id = R.id.item_rzgw_circuit_description_button;
      TextView itemRzgwCircuitDescriptionButton = rootView.findViewById(id);
      if (itemRzgwCircuitDescriptionButton == null) {
        break missingId;
      }

      id = R.id.item_rzgw_circuit_number;
      TextView itemRzgwCircuitNumber = rootView.findViewById(id);
      if (itemRzgwCircuitNumber == null) {
        break missingId;
      }

      id = R.id.item_rzgw_circuit_number_layout;
      LinearLayout itemRzgwCircuitNumberLayout = rootView.findViewById(id);
      if (itemRzgwCircuitNumberLayout == null) {
        break missingId;
      }

      id = R.id.item_rzgw_description;
      TextView itemRzgwDescription = rootView.findViewById(id);
      if (itemRzgwDescription == null) {
        break missingId;
      }

      id = R.id.item_rzgw_description_title;
      TextView itemRzgwDescriptionTitle = rootView.findViewById(id);
      if (itemRzgwDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.item_rzgw_period;
      TextView itemRzgwPeriod = rootView.findViewById(id);
      if (itemRzgwPeriod == null) {
        break missingId;
      }

      id = R.id.item_rzgw_period_layout;
      LinearLayout itemRzgwPeriodLayout = rootView.findViewById(id);
      if (itemRzgwPeriodLayout == null) {
        break missingId;
      }

      id = R.id.item_rzgw_phone;
      TextView itemRzgwPhone = rootView.findViewById(id);
      if (itemRzgwPhone == null) {
        break missingId;
      }

      id = R.id.item_rzgw_phone_button;
      ImageView itemRzgwPhoneButton = rootView.findViewById(id);
      if (itemRzgwPhoneButton == null) {
        break missingId;
      }

      id = R.id.item_rzgw_phone_layout;
      LinearLayout itemRzgwPhoneLayout = rootView.findViewById(id);
      if (itemRzgwPhoneLayout == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // throws ClassCastException at this point.
      return new ItemRzgwBinding((LinearLayout) rootView, itemRzgwCircuitDescription,
          itemRzgwCircuitDescriptionButton, itemRzgwCircuitNumber, itemRzgwCircuitNumberLayout,
          itemRzgwDescription, itemRzgwDescriptionTitle, itemRzgwPeriod, itemRzgwPeriodLayout,
          itemRzgwPhone, itemRzgwPhoneButton, itemRzgwPhoneLayout);
    }
    // getResourceName gives the full package:type/entry form, for example
    // pl.nortalor.app:id/item_rzgw_phone, which is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
