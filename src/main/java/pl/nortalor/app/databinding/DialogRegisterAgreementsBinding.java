/*
 * Holds the views of the registration agreements dialog: a GapLayout root with terms, privacy and
 * newsletter checkboxes and the text and error labels for terms and privacy. Both inflate
 * overloads end in bind, which finds every child by id and throws before any instance is built. So
 * each public field is non-null once a binding exists.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.core.view.GapLayout;

public final class DialogRegisterAgreementsBinding implements ViewBinding {
  @NonNull
  private final GapLayout rootView;

  @NonNull
  public final CheckBox newsletterCheckbox;

  @NonNull
  public final CheckBox privacyCheckbox;

  @NonNull
  public final TextView privacyError;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final CheckBox termsCheckbox;

  @NonNull
  public final TextView termsError;

  @NonNull
  public final TextView termsText;

  /**
   * Private, so instances only come from bind after all seven lookups have succeeded.
   */
  private DialogRegisterAgreementsBinding(@NonNull GapLayout rootView,
      @NonNull CheckBox newsletterCheckbox, @NonNull CheckBox privacyCheckbox,
      @NonNull TextView privacyError, @NonNull TextView privacyText,
      @NonNull CheckBox termsCheckbox, @NonNull TextView termsError, @NonNull TextView termsText) {
    this.rootView = rootView;
    this.newsletterCheckbox = newsletterCheckbox;
    this.privacyCheckbox = privacyCheckbox;
    this.privacyError = privacyError;
    this.privacyText = privacyText;
    this.termsCheckbox = termsCheckbox;
    this.termsError = termsError;
    this.termsText = termsText;
  }

  @Override
  @NonNull
  public GapLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegisterAgreementsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterAgreementsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would then
    // return parent instead of the layout root that bind needs; parent is still passed so the root
    // gets layout params suited to it.
    View root = inflater.inflate(R.layout.dialog_register_agreements, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterAgreementsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id of the lookup just made, so breaking out leaves the first missing
    // view's id. Example: if privacy_checkbox is absent, the block exits with id =
    // R.id.privacy_checkbox and the later five views are never searched.
    missingId: {
      id = R.id.newsletter_checkbox;
      CheckBox newsletterCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (newsletterCheckbox == null) {
        break missingId;
      }

      id = R.id.privacy_checkbox;
      CheckBox privacyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheckbox == null) {
        break missingId;
      }

      id = R.id.privacy_error;
      TextView privacyError = ViewBindings.findChildViewById(rootView, id);
      if (privacyError == null) {
        break missingId;
      }

      id = R.id.privacy_text;
      TextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.terms_checkbox;
      CheckBox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = R.id.terms_error;
      TextView termsError = ViewBindings.findChildViewById(rootView, id);
      if (termsError == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a GapLayout, even when all children were
      // found.
      return new DialogRegisterAgreementsBinding((GapLayout) rootView, newsletterCheckbox,
          privacyCheckbox, privacyError, privacyText, termsCheckbox, termsError, termsText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
