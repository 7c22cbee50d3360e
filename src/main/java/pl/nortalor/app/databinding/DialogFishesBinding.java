/*
 * Binds the dialog_fishes layout, a LinearLayout root with a RecyclerView list and a SearchBar.
 * inflate builds the tree and hands it to bind. bind looks up list and then search_bar below the
 * root, and throws NullPointerException naming the first one that is missing.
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
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.app.view.controls.SearchBar;

public final class DialogFishesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SearchBar searchBar;

  private DialogFishesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull SearchBar searchBar) {
    this.rootView = rootView;
    this.list = list;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFishesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFishesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here; the view is attached afterwards when
    // attachToParent is true, which needs a non-null parent.
    @NonNull View root = inflater.inflate(R.layout.dialog_fishes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFishesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      // list is checked first, so if both views are missing the error names list.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The root cast runs last; a root that is not a LinearLayout throws ClassCastException.
      return new DialogFishesBinding((LinearLayout) rootView, list, searchBar);
    }
    // Converts the numeric id into its resource name, for example pl.nortalor.app:id/search_bar
    // when only the search bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
