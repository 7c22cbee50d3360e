/*
 * Wraps the search_bar layout in a typed holder that exposes its root LinearLayout and four child
 * views (three ImageViews and an EditText) as final fields. Each inflate overload creates the
 * layout and passes its root to bind. bind looks up every child once and stops at the first one
 * that is absent, so a holder that is built never has a null view.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;

public final class SearchBarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView clearButton;

  public final ImageView filtersButton;

  public final ImageView searchButton;

  public final EditText searchText;

  private SearchBarBinding(final LinearLayout rootView, final ImageView clearButton,
      final ImageView filtersButton, final ImageView searchButton, final EditText searchText) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.filtersButton = filtersButton;
    this.searchButton = searchButton;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root instead of the
    // parent, which bind needs. The view is then attached separately, so parent must be non-null
    // whenever attachToParent is true, or addView throws.
    final View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull final View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id before it searches, so a break out of this block carries the id that
    // failed. For example, if clear_button is found but filters_button is not, the exception names
    // filters_button and the later lookups never run.
    missingId: {
      id = R.id.clear_button;
      final ImageView clearButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.clear_button);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.filters_button;
      final ImageView filtersButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.filters_button);
      if (filtersButton == null) {
        break missingId;
      }

      id = R.id.search_button;
      final ImageView searchButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.search_button);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_text;
      final EditText searchText = (EditText) ViewBindings.findChildViewById(rootView, R.id.search_text);
      if (searchText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SearchBarBinding((LinearLayout) rootView, clearButton, filtersButton,
          searchButton, searchText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
