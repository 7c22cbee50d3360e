/*
 * Binds the dialog_fishing_circuit layout, a LinearLayout root holding five text views for the
 * circuit's description, name, number and period plus rzgwPhone. inflate creates the tree and
 * passes it to bind. bind finds each text view by id in a fixed order and throws
 * NullPointerException with the resource name of the first one absent. The binding is constructed
 * only when all five are present.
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
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;

public final class DialogFishingCircuitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView circuitDescription;

  @NonNull
  public final TextView circuitName;

  @NonNull
  public final TextView circuitNumber;

  @NonNull
  public final TextView circuitPeriod;

  @NonNull
  public final TextView rzgwPhone;

  /**
   * Private; bind is the only path that creates an instance, and it guarantees that every argument
   * is non-null.
   */
  private DialogFishingCircuitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView circuitDescription, @NonNull TextView circuitName,
      @NonNull TextView circuitNumber, @NonNull TextView circuitPeriod,
      @NonNull TextView rzgwPhone) {
    this.rootView = rootView;
    this.circuitDescription = circuitDescription;
    this.circuitName = circuitName;
    this.circuitNumber = circuitNumber;
    this.circuitPeriod = circuitPeriod;
    this.rzgwPhone = rzgwPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFishingCircuitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFishingCircuitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false so parent supplies layout parameters only; the
    // view is added by hand afterwards, which needs a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.dialog_fishing_circuit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFishingCircuitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Lookups run in the order circuit_description, circuit_name, circuit_number, circuit_period,
    // rzgw_phone. If only circuit_number is absent, the first two lookups succeed and id holds
    // R.id.circuit_number at the break.
    missingId: {
      id = R.id.circuit_description;
      TextView circuitDescription = ViewBindings.findChildViewById(rootView, id);
      if (circuitDescription == null) {
        break missingId;
      }

      id = R.id.circuit_name;
      TextView circuitName = ViewBindings.findChildViewById(rootView, id);
      if (circuitName == null) {
        break missingId;
      }

      id = R.id.circuit_number;
      TextView circuitNumber = ViewBindings.findChildViewById(rootView, id);
      if (circuitNumber == null) {
        break missingId;
      }

      id = R.id.circuit_period;
      TextView circuitPeriod = ViewBindings.findChildViewById(rootView, id);
      if (circuitPeriod == null) {
        break missingId;
      }

      id = R.id.rzgw_phone;
      TextView rzgwPhone = ViewBindings.findChildViewById(rootView, id);
      if (rzgwPhone == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five views are found, so a wrong root type
      // shows up as ClassCastException.
      return new DialogFishingCircuitBinding((LinearLayout) rootView, circuitDescription,
          circuitName, circuitNumber, circuitPeriod, rzgwPhone);
    }
    // Converts the failing numeric id into its resource name so the message identifies the view,
    // for example pl.nortalor.app:id/rzgw_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
