/*
 * Binds the filter_list_view layout, a LinearLayout whose only required child is the
 * horizontalFilters RecyclerView. inflate builds the view and defers to bind, which throws naming
 * the id if that child is absent.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class FilterListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView horizontalFilters;

  /**
   * Private; bind is the only caller, after confirming the RecyclerView exists.
   */
  private FilterListViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView horizontalFilters) {
    this.rootView = rootView;
    this.horizontalFilters = horizontalFilters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent only on request, so a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.filter_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterListViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.horizontalFilters;
      RecyclerView horizontalFilters = rootView.findViewById(id);
      if (horizontalFilters == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another type throws ClassCastException.
      return new FilterListViewBinding((LinearLayout) rootView, horizontalFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
