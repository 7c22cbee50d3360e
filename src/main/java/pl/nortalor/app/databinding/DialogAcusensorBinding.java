/*
 * Gives typed access to the views of the dialog_acusensor layout: an action control and a second
 * container, both RoundedCornersLayout, close and logo images, a scroll view and a text view. Both
 * inflate overloads hand the new tree to bind, which resolves the six views under the root in a
 * fixed order. It then either returns a binding holding them with the root cast to
 * ConstraintLayout, or throws a NullPointerException naming the first absent id.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.core.view.RoundedCornersLayout;

public final class DialogAcusensorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundedCornersLayout rather than a button widget, so button-specific methods are not
   * available through this field.
   */
  @NonNull
  public final RoundedCornersLayout actionButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RoundedCornersLayout roundedCornersLayout3;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView textView11;

  private DialogAcusensorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedCornersLayout actionButton, @NonNull ImageView closeButton,
      @NonNull ImageView logo, @NonNull RoundedCornersLayout roundedCornersLayout3,
      @NonNull ScrollView scrollView2, @NonNull TextView textView11) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.logo = logo;
    this.roundedCornersLayout3 = roundedCornersLayout3;
    this.scrollView2 = scrollView2;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAcusensorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to produce layout params from,
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAcusensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps root as the dialog's own view, which bind must
    // receive. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_acusensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAcusensorBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.action_button;
      // findChildViewById searches below rootView, so these ids must belong to descendants of the
      // root, not the root itself.
      RoundedCornersLayout actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.roundedCornersLayout3;
      RoundedCornersLayout roundedCornersLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (roundedCornersLayout3 == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // The casts assume the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogAcusensorBinding((ConstraintLayout) rootView, actionButton, closeButton, logo,
          roundedCornersLayout3, scrollView2, textView11);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
