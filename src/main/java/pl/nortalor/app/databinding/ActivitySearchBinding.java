/*
 * Gives typed access to the five child views of the search layout: an edit field, its surrounding
 * layout, an image, a list header and a list. inflate creates the tree and passes its root to
 * bind. bind finds each view by id in order and either builds the binding or throws, naming the
 * first id it could not find.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText searchEdit;

  /**
   * Typed as plain View, like searchListHeader, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View searchEditLayout;

  @NonNull
  public final ImageView searchImageView;

  @NonNull
  public final View searchListHeader;

  @NonNull
  public final ListView searchLv;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView, @NonNull EditText searchEdit,
      @NonNull View searchEditLayout, @NonNull ImageView searchImageView,
      @NonNull View searchListHeader, @NonNull ListView searchLv) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.searchEditLayout = searchEditLayout;
    this.searchImageView = searchImageView;
    this.searchListHeader = searchListHeader;
    this.searchLv = searchLv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout's own root. Attaching, when asked for,
    // is done by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error message.
    int id;
    // With only search_lv missing, the first four lookups succeed, the fifth breaks out, and the
    // exception names search_lv.
    missingId: {
      id = R.id.search_edit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_edit_layout;
      View searchEditLayout = rootView.findViewById(id);
      if (searchEditLayout == null) {
        break missingId;
      }

      id = R.id.searchImageView;
      ImageView searchImageView = rootView.findViewById(id);
      if (searchImageView == null) {
        break missingId;
      }

      id = R.id.search_listHeader;
      View searchListHeader = rootView.findViewById(id);
      if (searchListHeader == null) {
        break missingId;
      }

      id = R.id.search_lv;
      ListView searchLv = rootView.findViewById(id);
      if (searchLv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new ActivitySearchBinding((RelativeLayout) rootView, searchEdit, searchEditLayout,
          searchImageView, searchListHeader, searchLv);
    }
    // The name is looked up only on failure, so a successful bind never touches resource names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
