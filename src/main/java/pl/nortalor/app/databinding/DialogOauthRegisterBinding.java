/*
 * Binds the dialog_oauth_register layout: a LinearLayout root with first- and last-name inputs and
 * three Checkbox controls for the newsletter, privacy and terms. inflate builds the view tree and
 * calls bind. bind looks up the five children by id in a fixed order and stops at the first one
 * missing, throwing with that view's resource name. Otherwise it builds the binding from the found
 * views and the cast root.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.app.view.controls.Checkbox;

public final class DialogOauthRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText firstNameInput;

  @NonNull
  public final EditText lastNameInput;

  @NonNull
  public final Checkbox newsletterCheckbox;

  @NonNull
  public final Checkbox privacyCheckbox;

  @NonNull
  public final Checkbox termsCheckbox;

  /**
   * Private, so each instance comes from bind after all five lookups have returned non-null views.
   */
  private DialogOauthRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull EditText firstNameInput, @NonNull EditText lastNameInput,
      @NonNull Checkbox newsletterCheckbox, @NonNull Checkbox privacyCheckbox,
      @NonNull Checkbox termsCheckbox) {
    this.rootView = rootView;
    this.firstNameInput = firstNameInput;
    this.lastNameInput = lastNameInput;
    this.newsletterCheckbox = newsletterCheckbox;
    this.privacyCheckbox = privacyCheckbox;
    this.termsCheckbox = termsCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOauthRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOauthRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false so parent provides layout parameters only; when
    // attachToParent is true the view is added afterwards, which requires a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.dialog_oauth_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOauthRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Lookups run in the order first_name_input, last_name_input, newsletter_checkbox,
    // privacy_checkbox, terms_checkbox. If both checkboxes after the newsletter one are missing,
    // id holds R.id.privacy_checkbox at the break because that id is checked first.
    missingId: {
      id = R.id.first_name_input;
      EditText firstNameInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.last_name_input;
      EditText lastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.newsletter_checkbox;
      Checkbox newsletterCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (newsletterCheckbox == null) {
        break missingId;
      }

      id = R.id.privacy_checkbox;
      Checkbox privacyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckbox == null) {
        break missingId;
      }

      id = R.id.terms_checkbox;
      Checkbox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      return new DialogOauthRegisterBinding((LinearLayout) rootView, firstNameInput, lastNameInput,
          newsletterCheckbox, privacyCheckbox, termsCheckbox);
    }
    // Turns the failing numeric id into its resource name, so the message reads, for example,
    // Missing required view with ID: pl.nortalor.app:id/terms_checkbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
