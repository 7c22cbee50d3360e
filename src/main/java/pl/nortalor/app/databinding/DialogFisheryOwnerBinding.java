/*
 * Binds the dialog_fishery_owner layout. Its LinearLayout root holds an address text, wrappers for
 * emails, phones and the website, GapLayout containers for emails and phones, a website text and a
 * button that shows all fisheries. inflate builds the view tree and calls bind. bind looks up the
 * eight child views by id in a fixed order and stops at the first one that is absent, throwing
 * with that view's resource name. Only when every view is found does it cast the root and build
 * the binding, whose fields are final.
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
import pl.nortalor.app.view.controls.BaseButton;
import pl.nortalor.core.view.GapLayout;

public final class DialogFisheryOwnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout emailWrapper;

  @NonNull
  public final GapLayout emails;

  @NonNull
  public final LinearLayout phoneWrapper;

  @NonNull
  public final GapLayout phones;

  @NonNull
  public final BaseButton showAllFisheriesButton;

  @NonNull
  public final TextView website;

  @NonNull
  public final LinearLayout websiteWrapper;

  /**
   * Private, so instances come only from bind, and only after every view has been found non-null.
   */
  private DialogFisheryOwnerBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout emailWrapper, @NonNull GapLayout emails,
      @NonNull LinearLayout phoneWrapper, @NonNull GapLayout phones,
      @NonNull BaseButton showAllFisheriesButton, @NonNull TextView website,
      @NonNull LinearLayout websiteWrapper) {
    this.rootView = rootView;
    this.address = address;
    this.emailWrapper = emailWrapper;
    this.emails = emails;
    this.phoneWrapper = phoneWrapper;
    this.phones = phones;
    this.showAllFisheriesButton = showAllFisheriesButton;
    this.website = website;
    this.websiteWrapper = websiteWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFisheryOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFisheryOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false and adds the view to parent by hand;
    // attachToParent true with a null parent fails at addView.
    @NonNull View root = inflater.inflate(R.layout.dialog_fishery_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFisheryOwnerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that failed. If both phones and website were missing, the error would name
    // phones, because phones is checked first.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.email_wrapper;
      LinearLayout emailWrapper = ViewBindings.findChildViewById(rootView, id);
      if (emailWrapper == null) {
        break missingId;
      }

      id = R.id.emails;
      GapLayout emails = ViewBindings.findChildViewById(rootView, id);
      if (emails == null) {
        break missingId;
      }

      id = R.id.phone_wrapper;
      LinearLayout phoneWrapper = ViewBindings.findChildViewById(rootView, id);
      if (phoneWrapper == null) {
        break missingId;
      }

      id = R.id.phones;
      GapLayout phones = ViewBindings.findChildViewById(rootView, id);
      if (phones == null) {
        break missingId;
      }

      id = R.id.show_all_fisheries_button;
      BaseButton showAllFisheriesButton = ViewBindings.findChildViewById(rootView, id);
      if (showAllFisheriesButton == null) {
        break missingId;
      }

      id = R.id.website;
      TextView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      id = R.id.website_wrapper;
      LinearLayout websiteWrapper = ViewBindings.findChildViewById(rootView, id);
      if (websiteWrapper == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new DialogFisheryOwnerBinding((LinearLayout) rootView, address, emailWrapper, emails,
          phoneWrapper, phones, showAllFisheriesButton, website, websiteWrapper);
    }
    // Turns the numeric id into its resource name so the exception names the missing view, for
    // example "pl.nortalor.app:id/phones".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
