/*
 * Wraps the payment method button layout, whose RoundedCornersLayout root holds a check box, logo
 * image, name label and a plain view. inflate builds the layout and passes its root to bind, which
 * resolves the four children in order and throws on the first missing one, so no binding exists
 * with a null field.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.app.R;
import pl.nortalor.core.view.RoundedCornersLayout;

public final class PaymentMethodButtonBinding implements ViewBinding {
  @NonNull
  private final RoundedCornersLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView methodLogo;

  @NonNull
  public final TextView methodName;

  /**
   * Declared as plain View, so any widget carrying the id view5 satisfies the lookup, unlike the
   * typed fields, which fail with ClassCastException on a type mismatch.
   */
  @NonNull
  public final View view5;

  private PaymentMethodButtonBinding(@NonNull RoundedCornersLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView methodLogo, @NonNull TextView methodName,
      @NonNull View view5) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.methodLogo = methodLogo;
    this.methodName = methodName;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public RoundedCornersLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; when attachToParent is true,
    // addView below attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.payment_method_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodButtonBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.method_logo;
      ImageView methodLogo = ViewBindings.findChildViewById(rootView, id);
      if (methodLogo == null) {
        break missingId;
      }

      id = R.id.method_name;
      TextView methodName = ViewBindings.findChildViewById(rootView, id);
      if (methodName == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The root cast is unchecked, so a view whose top element is not a RoundedCornersLayout
      // fails here after all children were found.
      return new PaymentMethodButtonBinding((RoundedCornersLayout) rootView, checkBox, methodLogo,
          methodName, view5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
