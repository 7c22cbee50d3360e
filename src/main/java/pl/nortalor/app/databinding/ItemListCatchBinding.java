/*
 * Binds the catch list item layout, a CardView holding a map image and a name text, to typed final
 * fields. Both inflate overloads inflate the layout unattached and then call bind. bind looks up
 * each child by id and throws at the first one it cannot find, so any binding it returns has both
 * fields non-null.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class ItemListCatchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCatchMap;

  @NonNull
  public final TextView tvCatchName;

  private ItemListCatchBinding(@NonNull CardView rootView, @NonNull ImageView ivCatchMap,
      @NonNull TextView tvCatchName) {
    this.rootView = rootView;
    this.ivCatchMap = ivCatchMap;
    this.tvCatchName = tvCatchName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, even when a parent is given, so the parent
    // only supplies layout params and bind receives the item root rather than the parent.
    // Attaching is done separately below; attachToParent true with a null parent would make
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.item_list_catch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCatchBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup break out while id still holds the id that failed,
    // so the message below names the exact missing view.
    missingId: {
      id = R.id.ivCatchMap;
      ImageView ivCatchMap = rootView.findViewById(id);
      if (ivCatchMap == null) {
        break missingId;
      }

      id = R.id.tvCatchName;
      TextView tvCatchName = rootView.findViewById(id);
      if (tvCatchName == null) {
        break missingId;
      }

      // The cast requires the root view to be a CardView; any other root type throws
      // ClassCastException.
      return new ItemListCatchBinding((CardView) rootView, ivCatchMap, tvCatchName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
