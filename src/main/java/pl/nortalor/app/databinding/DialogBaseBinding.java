/*
 * Gives typed access to the views of the dialog_base layout: a rounded container, header and
 * footer, a content wrapper, a main linear layout, left and right icons, a title, primary,
 * secondary and neutral buttons held as text views, and a loading overlay. Inflation builds the
 * tree, and bind resolves all twelve views under a RelativeLayout root in a fixed order. Callers
 * therefore get either a complete binding or a NullPointerException naming the first id that was
 * not found.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.app.view.controls.LoadingOverlay;
import pl.nortalor.core.view.RoundedCornersLayout;

public final class DialogBaseBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout and getRoot returns it with that type, so callers can use
   * RelativeLayout methods without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedCornersLayout container;

  @NonNull
  public final ConstraintLayout contentWrapper;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView leftIcon;

  /**
   * Typed as the app's LoadingOverlay view, so callers reach its own methods directly through this
   * field.
   */
  @NonNull
  public final LoadingOverlay loadingOverlay;

  @NonNull
  public final LinearLayout main;

  /**
   * The three dialog buttons are TextView fields, so only TextView methods are available on them
   * without a cast.
   */
  @NonNull
  public final TextView neutralButton;

  @NonNull
  public final TextView primaryButton;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView secondaryButton;

  @NonNull
  public final TextView title;

  private DialogBaseBinding(@NonNull RelativeLayout rootView, @NonNull RoundedCornersLayout container,
      @NonNull ConstraintLayout contentWrapper, @NonNull ConstraintLayout footer,
      @NonNull LinearLayout header, @NonNull ImageView leftIcon,
      @NonNull LoadingOverlay loadingOverlay, @NonNull LinearLayout main,
      @NonNull TextView neutralButton, @NonNull TextView primaryButton,
      @NonNull ImageView rightIcon, @NonNull TextView secondaryButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.contentWrapper = contentWrapper;
    this.footer = footer;
    this.header = header;
    this.leftIcon = leftIcon;
    this.loadingOverlay = loadingOverlay;
    this.main = main;
    this.neutralButton = neutralButton;
    this.primaryButton = primaryButton;
    this.rightIcon = rightIcon;
    this.secondaryButton = secondaryButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent skips parent-based layout params and leaves the dialog unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means root is the dialog's
    // own view, never the parent, so bind's cast can succeed. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Twelve lookups follow in field order, and each sets id before searching. If the footer is
      // missing, for example, id is R.id.footer when the break lands below.
      id = R.id.container;
      RoundedCornersLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_wrapper;
      ConstraintLayout contentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      LoadingOverlay loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // main must be a LinearLayout below the root; the root itself is not searched.
      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.neutral_button;
      TextView neutralButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

      id = R.id.primary_button;
      TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only once all twelve lookups have succeeded. The root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new DialogBaseBinding((RelativeLayout) rootView, container, contentWrapper, footer,
          header, leftIcon, loadingOverlay, main, neutralButton, primaryButton, rightIcon,
          secondaryButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
