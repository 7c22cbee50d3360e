/*
 * Binds the app-rating dialog layout. bind finds a RatingBar, a TextInputEditText and a
 * TextInputLayout under a LinearLayout root and wraps them, throwing if any of them is absent.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.app.view.controls.RatingBar;

public final class DialogRateAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This RatingBar is the app's own control from view.controls, not android.widget.RatingBar; the
   * import decides which class the lookup is typed to.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextInputEditText review;

  @NonNull
  public final TextInputLayout reviewLayout;

  private DialogRateAppBinding(@NonNull LinearLayout rootView, @NonNull RatingBar ratingBar,
      @NonNull TextInputEditText review, @NonNull TextInputLayout reviewLayout) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.review = review;
    this.reviewLayout = reviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the LinearLayout that bind casts, not the parent.
    View root = inflater.inflate(R.layout.dialog_rate_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Three lookups run in the order rating_bar, review, review_layout, and the first one that
      // fails is the one named in the error.
      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.review;
      TextInputEditText review = ViewBindings.findChildViewById(rootView, id);
      if (review == null) {
        break missingId;
      }

      id = R.id.review_layout;
      TextInputLayout reviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewLayout == null) {
        break missingId;
      }

      // Reached only after all three views are found; the cast requires the layout's root to be a
      // LinearLayout.
      return new DialogRateAppBinding((LinearLayout) rootView, ratingBar, review, reviewLayout);
    }
    // Turns the numeric id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
