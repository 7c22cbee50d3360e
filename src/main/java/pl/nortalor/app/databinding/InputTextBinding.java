/*
 * Binds the input_text layout under a LinearLayout root, exposing its label, error text, EditText,
 * left and right icons and a RoundedCornersLayout. inflate creates the layout without letting the
 * inflater attach it, optionally adds it to the parent, then calls bind. bind resolves all six
 * children by id in field order. The first null result skips construction and throws a
 * NullPointerException whose message carries that id's resource name.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.core.view.RoundedCornersLayout;

public final class InputTextBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView error;

  public final EditText input;

  public final TextView label;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final RoundedCornersLayout roundedCornersLayout;

  private InputTextBinding(LinearLayout rootView, TextView error,
      EditText input, TextView label, ImageView leftIcon,
      ImageView rightIcon, RoundedCornersLayout roundedCornersLayout) {
    this.rootView = rootView;
    this.error = error;
    this.input = input;
    this.label = label;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.roundedCornersLayout = roundedCornersLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container, and the caller must
   * attach it.
   */
  public static InputTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InputTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind; the parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InputTextBinding bind(View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // error is the first lookup, so a layout missing several ids reports error before input,
      // label and the rest.
      id = R.id.error;
      TextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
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

      id = R.id.roundedCornersLayout;
      RoundedCornersLayout roundedCornersLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundedCornersLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, the type that getRoot returns.
      return new InputTextBinding((LinearLayout) rootView, error, input, label, leftIcon, rightIcon,
          roundedCornersLayout);
    }
    // Each break follows its own id assignment, so id names the failed lookup; e.g. a missing
    // left_icon leaves id = R.id.left_icon, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
