/*
 * Wraps the yt_link_button layout, whose RoundedCornersLayout root is exposed both as the root and
 * as the button field, together with an ImageView and a TextView found inside it. inflate creates
 * the layout and passes its root to bind, which fails with the id of the first missing child.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.core.view.RoundedCornersLayout;

public final class YtLinkButtonBinding implements ViewBinding {
  private final RoundedCornersLayout rootView;

  /**
   * Refers to the same view as rootView.
   */
  public final RoundedCornersLayout button;

  public final ImageView imageView123;

  public final TextView text;

  private YtLinkButtonBinding(final RoundedCornersLayout rootView,
      final RoundedCornersLayout button, final ImageView imageView123, final TextView text) {
    this.rootView = rootView;
    this.button = button;
    this.imageView123 = imageView123;
    this.text = text;
  }

  @Override
  @NonNull
  public RoundedCornersLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YtLinkButtonBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YtLinkButtonBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching is done separately so that inflate returns this layout's root, not the parent.
    final View root = inflater.inflate(R.layout.yt_link_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YtLinkButtonBinding bind(@NonNull final View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The button is the root itself, so it needs no lookup or id and cannot be missing; the cast
      // throws ClassCastException for any other root type.
      final RoundedCornersLayout button = (RoundedCornersLayout) rootView;

      // id is updated before each lookup so the exception below names the child that was not
      // found; imageView123 is checked before text.
      id = R.id.imageView123;
      final ImageView imageView123 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView123);
      if (imageView123 == null) {
        break missingId;
      }

      id = R.id.text;
      final TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        break missingId;
      }

      return new YtLinkButtonBinding((RoundedCornersLayout) rootView, button, imageView123, text);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
