/*
 * Binds the opening-hours dialog layout to typed fields. The inflate overloads build the view tree
 * and hand its root to bind. bind looks up every required child by id and either returns a filled
 * instance or throws, naming the first id it could not find. The fields cover one button and one
 * label per weekday, a LinearLayout under hour_inputs, two EditText time fields and two
 * checkboxes. Callers read the public fields once the object exists, and reach the root only
 * through getRoot.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.core.view.RoundedCornersLayout;

/**
 * Holds one reference per required child of the layout. Instances come only from bind, so every
 * field is non-null once an object exists.
 */
public final class DialogOpeningHoursBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. It is private and handed out through getRoot, so callers
   * can place it in a dialog or window.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each weekday has a RoundedCornersLayout button paired with a TextView label. The seven pairs
   * follow the same pattern down to wednesdayText, and each of them is required by bind.
   */
  @NonNull
  public final RoundedCornersLayout fridayButton;

  @NonNull
  public final TextView fridayText;

  /**
   * Looked up like every other field, so a layout without hour_inputs makes bind throw rather than
   * leave this null.
   */
  @NonNull
  public final LinearLayout hourInputs;

  /**
   * Nothing in this class links the states of the two checkboxes; each field is only a reference
   * to its view.
   */
  @NonNull
  public final CheckBox isClosedCheckbox;

  @NonNull
  public final CheckBox isOpen24HoursCheckbox;

  @NonNull
  public final RoundedCornersLayout mondayButton;

  @NonNull
  public final TextView mondayText;

  /**
   * Plain EditText fields. This class reads no text from them and does no validation of the times
   * typed in.
   */
  @NonNull
  public final EditText openFromInput;

  @NonNull
  public final EditText openToInput;

  @NonNull
  public final RoundedCornersLayout saturdayButton;

  @NonNull
  public final TextView saturdayText;

  @NonNull
  public final RoundedCornersLayout sundayButton;

  @NonNull
  public final TextView sundayText;

  @NonNull
  public final RoundedCornersLayout thursdayButton;

  @NonNull
  public final TextView thursdayText;

  @NonNull
  public final RoundedCornersLayout tuesdayButton;

  @NonNull
  public final TextView tuesdayText;

  @NonNull
  public final RoundedCornersLayout wednesdayButton;

  @NonNull
  public final TextView wednesdayText;

  /**
   * Private, so instances are built only by bind after every lookup has succeeded. The arguments
   * are stored exactly as passed, in field order.
   */
  private DialogOpeningHoursBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedCornersLayout fridayButton, @NonNull TextView fridayText,
      @NonNull LinearLayout hourInputs, @NonNull CheckBox isClosedCheckbox,
      @NonNull CheckBox isOpen24HoursCheckbox, @NonNull RoundedCornersLayout mondayButton,
      @NonNull TextView mondayText, @NonNull EditText openFromInput,
      @NonNull EditText openToInput, @NonNull RoundedCornersLayout saturdayButton,
      @NonNull TextView saturdayText, @NonNull RoundedCornersLayout sundayButton,
      @NonNull TextView sundayText, @NonNull RoundedCornersLayout thursdayButton,
      @NonNull TextView thursdayText, @NonNull RoundedCornersLayout tuesdayButton,
      @NonNull TextView tuesdayText, @NonNull RoundedCornersLayout wednesdayButton,
      @NonNull TextView wednesdayText) {
    this.rootView = rootView;
    this.fridayButton = fridayButton;
    this.fridayText = fridayText;
    this.hourInputs = hourInputs;
    this.isClosedCheckbox = isClosedCheckbox;
    this.isOpen24HoursCheckbox = isOpen24HoursCheckbox;
    this.mondayButton = mondayButton;
    this.mondayText = mondayText;
    this.openFromInput = openFromInput;
    this.openToInput = openToInput;
    this.saturdayButton = saturdayButton;
    this.saturdayText = saturdayText;
    this.sundayButton = sundayButton;
    this.sundayText = sundayText;
    this.thursdayButton = thursdayButton;
    this.thursdayText = thursdayText;
    this.tuesdayButton = tuesdayButton;
    this.tuesdayText = tuesdayText;
    this.wednesdayButton = wednesdayButton;
    this.wednesdayText = wednesdayText;
  }

  /**
   * Returns the LinearLayout that bind cast from its argument, which fulfils the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The result is attached nowhere, and its root gets no layout params
   * from a parent.
   */
  @NonNull
  public static DialogOpeningHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpeningHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root. With true, the inflater
    // would return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_opening_hours, parent, false);
    if (attachToParent) {
      // Adding the view by hand after inflating builds the same tree as attaching during
      // inflation, while root keeps pointing at the new layout.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an already inflated tree. rootView must be the LinearLayout at the top of this layout,
   * because it is cast to that type once every child has been found.
   */
  @NonNull
  public static DialogOpeningHoursBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a failed lookup it still holds the id of the view that
    // was not found.
    int id;
    // Every failed lookup breaks out of this labeled block and so skips the return. Execution then
    // falls to the error path below with id intact.
    missingId: {
      // Lookups run in alphabetical order of field name. When several views are missing, the first
      // in that order is reported: if friday_text and monday_text are both absent, the error names
      // friday_text.
      id = R.id.friday_button;
      RoundedCornersLayout fridayButton = ViewBindings.findChildViewById(rootView, id);
      if (fridayButton == null) {
        break missingId;
      }

      id = R.id.friday_text;
      TextView fridayText = ViewBindings.findChildViewById(rootView, id);
      if (fridayText == null) {
        break missingId;
      }

      id = R.id.hour_inputs;
      LinearLayout hourInputs = ViewBindings.findChildViewById(rootView, id);
      if (hourInputs == null) {
        break missingId;
      }

      id = R.id.is_closed_checkbox;
      CheckBox isClosedCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (isClosedCheckbox == null) {
        break missingId;
      }

      // The resource id is is_open_24_hours_checkbox, and the field holding it is
      // isOpen24HoursCheckbox.
      id = R.id.is_open_24_hours_checkbox;
      CheckBox isOpen24HoursCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (isOpen24HoursCheckbox == null) {
        break missingId;
      }

      id = R.id.monday_button;
      RoundedCornersLayout mondayButton = ViewBindings.findChildViewById(rootView, id);
      if (mondayButton == null) {
        break missingId;
      }

      id = R.id.monday_text;
      TextView mondayText = ViewBindings.findChildViewById(rootView, id);
      if (mondayText == null) {
        break missingId;
      }

      id = R.id.open_from_input;
      EditText openFromInput = ViewBindings.findChildViewById(rootView, id);
      if (openFromInput == null) {
        break missingId;
      }

      id = R.id.open_to_input;
      EditText openToInput = ViewBindings.findChildViewById(rootView, id);
      if (openToInput == null) {
        break missingId;
      }

      id = R.id.saturday_button;
      RoundedCornersLayout saturdayButton = ViewBindings.findChildViewById(rootView, id);
      if (saturdayButton == null) {
        break missingId;
      }

      id = R.id.saturday_text;
      TextView saturdayText = ViewBindings.findChildViewById(rootView, id);
      if (saturdayText == null) {
        break missingId;
      }

      id = R.id.sunday_button;
      RoundedCornersLayout sundayButton = ViewBindings.findChildViewById(rootView, id);
      if (sundayButton == null) {
        break missingId;
      }

      id = R.id.sunday_text;
      TextView sundayText = ViewBindings.findChildViewById(rootView, id);
      if (sundayText == null) {
        break missingId;
      }

      id = R.id.thursday_button;
      RoundedCornersLayout thursdayButton = ViewBindings.findChildViewById(rootView, id);
      if (thursdayButton == null) {
        break missingId;
      }

      id = R.id.thursday_text;
      TextView thursdayText = ViewBindings.findChildViewById(rootView, id);
      if (thursdayText == null) {
        break missingId;
      }

      id = R.id.tuesday_button;
      RoundedCornersLayout tuesdayButton = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayButton == null) {
        break missingId;
      }

      id = R.id.tuesday_text;
      TextView tuesdayText = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayText == null) {
        break missingId;
      }

      id = R.id.wednesday_button;
      RoundedCornersLayout wednesdayButton = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayButton == null) {
        break missingId;
      }

      id = R.id.wednesday_text;
      TextView wednesdayText = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. If rootView is some other view
      // type, the cast throws ClassCastException.
      return new DialogOpeningHoursBinding((LinearLayout) rootView, fridayButton, fridayText,
          hourInputs, isClosedCheckbox, isOpen24HoursCheckbox, mondayButton, mondayText,
          openFromInput, openToInput, saturdayButton, saturdayText, sundayButton, sundayText,
          thursdayButton, thursdayText, tuesdayButton, tuesdayText, wednesdayButton, wednesdayText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no partial binding; a missing required view ends bind with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
