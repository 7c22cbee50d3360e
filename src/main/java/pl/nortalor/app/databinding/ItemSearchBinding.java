/*
 * Holds a view tree inflated from R.layout.item_search, with typed references to its itemType,
 * subtitle and title text views. inflate builds the tree and passes the root to bind, which finds
 * each child by id and throws on the first one absent.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.core.view.RoundedCornersLayout;

public final class ItemSearchBinding implements ViewBinding {
  /**
   * Root view; bind casts its argument to RoundedCornersLayout, so any other root type fails
   * there.
   */
  private final RoundedCornersLayout rootView;

  public final TextView itemType;

  public final TextView subtitle;

  public final TextView title;

  private ItemSearchBinding(RoundedCornersLayout rootView, TextView itemType,
      TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.itemType = itemType;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public RoundedCornersLayout getRoot() {
    return rootView;
  }

  public static ItemSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind gets the root itself; attaching afterwards with
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSearchBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports the resource name of whichever of
    // item_type, subtitle or title is first missing.
    missingId: {
      id = R.id.item_type;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSearchBinding((RoundedCornersLayout) rootView, itemType, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
