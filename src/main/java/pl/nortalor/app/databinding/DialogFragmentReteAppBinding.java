/*
 * Holds typed references to the views of the dialog_fragment_rete_app layout: a ConstraintLayout
 * root and a footer LinearLayout that holds three buttons. The inflate overloads build the view
 * tree, add it to a parent if asked, and hand it to bind. bind looks up each required id in turn
 * and either returns a filled instance or throws an exception that names the first id it could not
 * find. Callers reach the tree through getRoot.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class DialogFragmentReteAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dialogFooter;

  @NonNull
  public final Button dialogFooterNegativeButton;

  @NonNull
  public final Button dialogFooterNeutralButton;

  @NonNull
  public final Button dialogFooterPositiveButton;

  /**
   * Private, so instances come only from bind, which has already checked that each view was found.
   */
  private DialogFragmentReteAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dialogFooter, @NonNull Button dialogFooterNegativeButton,
      @NonNull Button dialogFooterNeutralButton, @NonNull Button dialogFooterPositiveButton) {
    this.rootView = rootView;
    this.dialogFooter = dialogFooter;
    this.dialogFooterNegativeButton = dialogFooterNegativeButton;
    this.dialogFooterNeutralButton = dialogFooterNeutralButton;
    this.dialogFooterPositiveButton = dialogFooterPositiveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentReteAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflater has no container to resolve the root's
    // layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentReteAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards, so root is the
    // layout's own top view and not the parent. Passing parent still lets the inflater build
    // layout parameters for that view. If attachToParent is true while parent is null, the addView
    // call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_rete_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentReteAppBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Labeled block: a missing view breaks out with id still holding that view's id and skips the
    // constructor call. The code after the block runs only through a break.
    missingId: {
      id = R.id.dialogFooter;
      LinearLayout dialogFooter = rootView.findViewById(id);
      if (dialogFooter == null) {
        break missingId;
      }

      id = R.id.dialogFooterNegativeButton;
      Button dialogFooterNegativeButton = rootView.findViewById(id);
      if (dialogFooterNegativeButton == null) {
        break missingId;
      }

      id = R.id.dialogFooterNeutralButton;
      Button dialogFooterNeutralButton = rootView.findViewById(id);
      if (dialogFooterNeutralButton == null) {
        break missingId;
      }

      id = R.id.dialogFooterPositiveButton;
      Button dialogFooterPositiveButton = rootView.findViewById(id);
      if (dialogFooterPositiveButton == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogFragmentReteAppBinding((ConstraintLayout) rootView, dialogFooter,
          dialogFooterNegativeButton, dialogFooterNeutralButton, dialogFooterPositiveButton);
    }
    // getResourceName turns the int id into its readable resource name for the message. For
    // example, if the footer and the negative button are found but the neutral button is not,
    // dialogFooterNeutralButton is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
