/*
 * Binds the permit configuration dialog layout. bind finds four SelectInput and two DateTimeInput
 * children by id and wraps them together with the GapLayout root, and both inflate overloads end
 * in bind. A missing child stops the lookups and raises an exception that names its resource.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.app.view.controls.DateTimeInput;
import pl.nortalor.app.view.controls.SelectInput;
import pl.nortalor.core.view.GapLayout;

/**
 * Instances exist only after all six lookups succeed, so every public field refers to a view found
 * below rootView.
 */
public final class DialogPermitConfigBinding implements ViewBinding {
  @NonNull
  private final GapLayout rootView;

  /**
   * SelectInput and DateTimeInput are controls from this app's view.controls package. The binding
   * only holds references to them and sets no values.
   */
  @NonNull
  public final SelectInput discountSelect;

  @NonNull
  public final DateTimeInput fromTimeSelect;

  @NonNull
  public final SelectInput permitDurationSelect;

  @NonNull
  public final SelectInput permitFisheriesSelect;

  @NonNull
  public final SelectInput permitTypeSelect;

  @NonNull
  public final DateTimeInput startDateSelect;

  private DialogPermitConfigBinding(@NonNull GapLayout rootView,
      @NonNull SelectInput discountSelect, @NonNull DateTimeInput fromTimeSelect,
      @NonNull SelectInput permitDurationSelect, @NonNull SelectInput permitFisheriesSelect,
      @NonNull SelectInput permitTypeSelect, @NonNull DateTimeInput startDateSelect) {
    this.rootView = rootView;
    this.discountSelect = discountSelect;
    this.fromTimeSelect = fromTimeSelect;
    this.permitDurationSelect = permitDurationSelect;
    this.permitFisheriesSelect = permitFisheriesSelect;
    this.permitTypeSelect = permitTypeSelect;
    this.startDateSelect = startDateSelect;
  }

  /**
   * Returns the GapLayout root that bind cast from its argument.
   */
  @Override
  @NonNull
  public GapLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermitConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermitConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root, which bind
    // casts to GapLayout. Attaching happens next, only when it is requested.
    View root = inflater.inflate(R.layout.dialog_permit_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a GapLayout holding all six ids. Otherwise bind throws, either the
   * NullPointerException below or a ClassCastException at the cast.
   */
  @NonNull
  public static DialogPermitConfigBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is the one reported if that lookup returns
    // null.
    int id;
    missingId: {
      id = R.id.discount_select;
      SelectInput discountSelect = ViewBindings.findChildViewById(rootView, id);
      if (discountSelect == null) {
        break missingId;
      }

      id = R.id.from_time_select;
      DateTimeInput fromTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (fromTimeSelect == null) {
        break missingId;
      }

      id = R.id.permit_duration_select;
      SelectInput permitDurationSelect = ViewBindings.findChildViewById(rootView, id);
      if (permitDurationSelect == null) {
        break missingId;
      }

      id = R.id.permit_fisheries_select;
      SelectInput permitFisheriesSelect = ViewBindings.findChildViewById(rootView, id);
      if (permitFisheriesSelect == null) {
        break missingId;
      }

      id = R.id.permit_type_select;
      SelectInput permitTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (permitTypeSelect == null) {
        break missingId;
      }

      id = R.id.start_date_select;
      DateTimeInput startDateSelect = ViewBindings.findChildViewById(rootView, id);
      if (startDateSelect == null) {
        break missingId;
      }

      // Arguments go in alphabetical order to match the constructor. The two DateTimeInput values
      // share a type, so swapping them would still compile.
      return new DialogPermitConfigBinding((GapLayout) rootView, discountSelect, fromTimeSelect,
          permitDurationSelect, permitFisheriesSelect, permitTypeSelect, startDateSelect);
    }
    // Example: without start_date_select, the first five lookups succeed, id is left at
    // R.id.start_date_select, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
