/*
 * Binds the alert layout, whose root is a RoundedCornersLayout holding a title row, a help
 * ImageView and a contents ConstraintLayout. inflate creates the tree and passes it to bind. bind
 * looks up four ids in order and either builds the binding or throws a NullPointerException naming
 * the first missing one.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.core.view.RoundedCornersLayout;

/**
 * Each of the four public fields is final and non-null once the private constructor has run.
 */
public final class AlertBinding implements ViewBinding {
  /**
   * bind casts the bound view to RoundedCornersLayout, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final RoundedCornersLayout rootView;

  @NonNull
  public final ConstraintLayout contents;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleWrapper;

  private AlertBinding(@NonNull RoundedCornersLayout rootView, @NonNull ConstraintLayout contents,
      @NonNull ImageView helpButton, @NonNull TextView title,
      @NonNull LinearLayout titleWrapper) {
    this.rootView = rootView;
    this.contents = contents;
    this.helpButton = helpButton;
    this.title = title;
    this.titleWrapper = titleWrapper;
  }

  @Override
  @NonNull
  public RoundedCornersLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that bind receives the inflated root and not the parent.
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static AlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of the block, and id still holds that lookup's id for
    // the message below.
    missingId: {
      // The checks run in this order, so when several views are absent, contents is reported
      // before help_button, title and title_wrapper.
      id = R.id.contents;
      ConstraintLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.help_button;
      ImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_wrapper;
      LinearLayout titleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (titleWrapper == null) {
        break missingId;
      }

      return new AlertBinding((RoundedCornersLayout) rootView, contents, helpButton, title,
          titleWrapper);
    }
    // Turns the numeric id into its resource name, for example one ending in ":id/title_wrapper".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
