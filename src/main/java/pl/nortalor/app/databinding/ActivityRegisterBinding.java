/*
 * Exposes typed references to the views of the activity_register layout under a RelativeLayout
 * root. These cover the name, email and two password fields, two checkboxes and their container, a
 * progress bar and text views. inflate inflates the layout unattached, attaches it by hand when
 * asked, and calls bind. bind requires all thirteen child views, checks them in declaration order,
 * and throws a NullPointerException naming the first absent id. No view is optional, so a returned
 * binding has every field set.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button registerButton;

  /**
   * A LinearLayout under register_checkbox, separate from the two CheckBox widgets bound under the
   * longer ids.
   */
  @NonNull
  public final LinearLayout registerCheckbox;

  @NonNull
  public final CheckBox registerCheckboxNewsletter;

  @NonNull
  public final CheckBox registerCheckboxRegulations;

  @NonNull
  public final LinearLayout registerContent;

  @NonNull
  public final EditText registerEmail;

  @NonNull
  public final EditText registerFirstName;

  @NonNull
  public final EditText registerLastName;

  /**
   * registerPassword and registerPassword2 are separate EditTexts bound to register_password and
   * register_password2. The binding keeps them apart and never compares their contents.
   */
  @NonNull
  public final EditText registerPassword;

  @NonNull
  public final EditText registerPassword2;

  /**
   * Typed as ProgressBar, so bind's cast fails if register_progressBar is a different widget.
   */
  @NonNull
  public final ProgressBar registerProgressBar;

  @NonNull
  public final TextView registerRegulations;

  @NonNull
  public final TextView registerTitle;

  /**
   * Called only from bind, once every argument has been found. It stores references and runs no
   * checks.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull Button registerButton,
      @NonNull LinearLayout registerCheckbox, @NonNull CheckBox registerCheckboxNewsletter,
      @NonNull CheckBox registerCheckboxRegulations, @NonNull LinearLayout registerContent,
      @NonNull EditText registerEmail, @NonNull EditText registerFirstName,
      @NonNull EditText registerLastName, @NonNull EditText registerPassword,
      @NonNull EditText registerPassword2, @NonNull ProgressBar registerProgressBar,
      @NonNull TextView registerRegulations, @NonNull TextView registerTitle) {
    this.rootView = rootView;
    this.registerButton = registerButton;
    this.registerCheckbox = registerCheckbox;
    this.registerCheckboxNewsletter = registerCheckboxNewsletter;
    this.registerCheckboxRegulations = registerCheckboxRegulations;
    this.registerContent = registerContent;
    this.registerEmail = registerEmail;
    this.registerFirstName = registerFirstName;
    this.registerLastName = registerLastName;
    this.registerPassword = registerPassword;
    this.registerPassword2 = registerPassword2;
    this.registerProgressBar = registerProgressBar;
    this.registerRegulations = registerRegulations;
    this.registerTitle = registerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. The
   * inflater gets the parent with attachToRoot false, so the root receives layout params but is
   * itself what gets returned.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report the right view. For
      // example, if register_email is the first one missing, id still holds R.id.register_email
      // when the break happens.
      id = R.id.register_button;
      Button registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.register_checkbox;
      LinearLayout registerCheckbox = rootView.findViewById(id);
      if (registerCheckbox == null) {
        break missingId;
      }

      id = R.id.register_checkbox_newsletter;
      CheckBox registerCheckboxNewsletter = rootView.findViewById(id);
      if (registerCheckboxNewsletter == null) {
        break missingId;
      }

      id = R.id.register_checkbox_regulations;
      CheckBox registerCheckboxRegulations = rootView.findViewById(id);
      if (registerCheckboxRegulations == null) {
        break missingId;
      }

      id = R.id.register_content;
      LinearLayout registerContent = rootView.findViewById(id);
      if (registerContent == null) {
        break missingId;
      }

      id = R.id.register_email;
      EditText registerEmail = rootView.findViewById(id);
      if (registerEmail == null) {
        break missingId;
      }

      // The ids mix naming styles, as in register_firstName and register_progressBar, and the
      // fields mirror them. Lookups must use the exact case shown.
      id = R.id.register_firstName;
      EditText registerFirstName = rootView.findViewById(id);
      if (registerFirstName == null) {
        break missingId;
      }

      id = R.id.register_lastName;
      EditText registerLastName = rootView.findViewById(id);
      if (registerLastName == null) {
        break missingId;
      }

      id = R.id.register_password;
      EditText registerPassword = rootView.findViewById(id);
      if (registerPassword == null) {
        break missingId;
      }

      id = R.id.register_password2;
      EditText registerPassword2 = rootView.findViewById(id);
      if (registerPassword2 == null) {
        break missingId;
      }

      id = R.id.register_progressBar;
      ProgressBar registerProgressBar = rootView.findViewById(id);
      if (registerProgressBar == null) {
        break missingId;
      }

      id = R.id.register_regulations;
      TextView registerRegulations = rootView.findViewById(id);
      if (registerRegulations == null) {
        break missingId;
      }

      id = R.id.register_title;
      TextView registerTitle = rootView.findViewById(id);
      if (registerTitle == null) {
        break missingId;
      }

      // The constructor takes the root plus thirteen views in this exact order. Several adjacent
      // parameters share a type, so a reordering would compile but assign the wrong views.
      return new ActivityRegisterBinding((RelativeLayout) rootView, registerButton,
          registerCheckbox, registerCheckboxNewsletter, registerCheckboxRegulations,
          registerContent, registerEmail, registerFirstName, registerLastName, registerPassword,
          registerPassword2, registerProgressBar, registerRegulations, registerTitle);
    }
    // Maps the numeric id to a package:id/entry string. For example, the name ends in
    // id/register_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
