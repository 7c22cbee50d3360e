/*
 * Binds the permit user-data form layout. Six TextInputEditText fields are looked up under a
 * GapLayout root, and bind returns them together or throws, naming the first id it cannot find.
 * Both inflate overloads lead into bind, which also accepts a tree inflated elsewhere.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.core.view.GapLayout;

/**
 * Each field refers to a TextInputEditText found below the root. None can be null, since bind
 * throws before construction if any is missing.
 */
public final class DialogPermitUserDataBinding implements ViewBinding {
  @NonNull
  private final GapLayout rootView;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputEditText firstName;

  @NonNull
  public final TextInputEditText fishingCardNumber;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final TextInputEditText postalCode;

  @NonNull
  public final TextInputEditText street;

  /**
   * Private. The parameters follow the alphabetical order of the fields, and bind passes its
   * locals in the same order.
   */
  private DialogPermitUserDataBinding(@NonNull GapLayout rootView, @NonNull TextInputEditText city,
      @NonNull TextInputEditText firstName, @NonNull TextInputEditText fishingCardNumber,
      @NonNull TextInputEditText lastName, @NonNull TextInputEditText postalCode,
      @NonNull TextInputEditText street) {
    this.rootView = rootView;
    this.city = city;
    this.firstName = firstName;
    this.fishingCardNumber = fishingCardNumber;
    this.lastName = lastName;
    this.postalCode = postalCode;
    this.street = street;
  }

  @Override
  @NonNull
  public GapLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermitUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermitUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the GapLayout itself, then attaches by hand if
    // asked.
    View root = inflater.inflate(R.layout.dialog_permit_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If rootView is not a ViewGroup, findChildViewById returns null at once. The first lookup then
   * fails, and the error names city.
   */
  @NonNull
  public static DialogPermitUserDataBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the error path can report it.
    int id;
    missingId: {
      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextInputEditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.fishing_card_number;
      TextInputEditText fishingCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (fishingCardNumber == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.postal_code;
      TextInputEditText postalCode = ViewBindings.findChildViewById(rootView, id);
      if (postalCode == null) {
        break missingId;
      }

      id = R.id.street;
      TextInputEditText street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      // The cast to GapLayout assumes rootView is the root of this layout; a different root type
      // throws ClassCastException.
      return new DialogPermitUserDataBinding((GapLayout) rootView, city, firstName,
          fishingCardNumber, lastName, postalCode, street);
    }
    // Example: if only street is missing, five lookups succeed, id remains R.id.street, and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
