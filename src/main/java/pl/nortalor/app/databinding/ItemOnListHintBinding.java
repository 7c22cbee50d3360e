/*
 * Binds the hint list item, a LinearLayout with a hint text view and a search image view, to typed
 * fields. Inflation always ends in bind, which looks up both children by id and throws, naming the
 * first one that is missing.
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

public final class ItemOnListHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemHint;

  @NonNull
  public final ImageView itemSearch;

  private ItemOnListHintBinding(@NonNull LinearLayout rootView, @NonNull TextView itemHint,
      @NonNull ImageView itemSearch) {
    this.rootView = rootView;
    this.itemHint = itemHint;
    this.itemSearch = itemSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnListHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnListHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the item root. addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_on_list_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnListHintBinding bind(@NonNull View rootView) {
    int id;
    // If both ids are missing, only item_hint is reported, because it is checked first.
    missingId: {
      id = R.id.item_hint;
      TextView itemHint = rootView.findViewById(id);
      if (itemHint == null) {
        break missingId;
      }

      id = R.id.item_search;
      ImageView itemSearch = rootView.findViewById(id);
      if (itemSearch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemOnListHintBinding((LinearLayout) rootView, itemHint, itemSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
