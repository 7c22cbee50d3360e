/*
 * Binds the base_button layout: a RoundedCornersLayout root holding a content ConstraintLayout,
 * left and right ImageViews and a TextView. Both inflate overloads end in bind, which requires all
 * four ids and throws a NullPointerException naming the first one it cannot find.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.core.view.RoundedCornersLayout;

/**
 * All fields are final and are set only through bind, so none is null after construction.
 */
public final class BaseButtonBinding implements ViewBinding {
  @NonNull
  private final RoundedCornersLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView text;

  /**
   * Private, so bind's full set of lookups is the only path to an instance.
   */
  private BaseButtonBinding(@NonNull RoundedCornersLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull TextView text) {
    this.rootView = rootView;
    this.content = content;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public RoundedCornersLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. The root is added by hand afterwards,
   * and only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static BaseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in order content, left_icon, right_icon, text. Both icons are required even though
      // they share the ImageView type.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a view that is not a RoundedCornersLayout fails here
      // with a ClassCastException.
      return new BaseButtonBinding((RoundedCornersLayout) rootView, content, leftIcon, rightIcon,
          text);
    }
    // The message carries the resource name of the failed id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
