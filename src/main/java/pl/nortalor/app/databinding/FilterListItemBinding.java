/*
 * Gives typed access to one filter_list_item: a LinearLayout root holding a close ImageView and a
 * TextView. inflate builds the view and calls bind. bind looks up filterItemClose and then
 * filterItemText, and either returns the binding or throws naming the first id not found.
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
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class FilterListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filterItemClose;

  @NonNull
  public final TextView filterItemText;

  /**
   * Private, so every instance passes through the null checks in bind.
   */
  private FilterListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filterItemClose, @NonNull TextView filterItemText) {
    this.rootView = rootView;
    this.filterItemClose = filterItemClose;
    this.filterItemText = filterItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind always gets the item's own root;
    // attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.filter_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterListItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.filterItemClose;
      ImageView filterItemClose = rootView.findViewById(id);
      if (filterItemClose == null) {
        break missingId;
      }

      id = R.id.filterItemText;
      TextView filterItemText = rootView.findViewById(id);
      if (filterItemText == null) {
        break missingId;
      }

      // Requires the item's root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new FilterListItemBinding((LinearLayout) rootView, filterItemClose, filterItemText);
    }
    // Reports the id left in id by the failing lookup, resolved to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
