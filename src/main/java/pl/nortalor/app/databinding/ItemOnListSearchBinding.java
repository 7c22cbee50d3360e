/*
 * Wraps the item_on_list_search layout, a LinearLayout root with three ImageViews and one
 * TextView. inflate creates the view tree and calls bind, which locates each child by id in field
 * order and either builds the immutable binding or throws a NullPointerException naming the first
 * missing id's resource.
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

public final class ItemOnListSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemFish;

  @NonNull
  public final ImageView itemHook;

  @NonNull
  public final ImageView itemStar;

  @NonNull
  public final TextView itemTextView;

  private ItemOnListSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemFish,
      @NonNull ImageView itemHook, @NonNull ImageView itemStar, @NonNull TextView itemTextView) {
    this.rootView = rootView;
    this.itemFish = itemFish;
    this.itemHook = itemHook;
    this.itemStar = itemStar;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the inflater never attaches, and addView below
    // does so when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_on_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnListSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so after a break it identifies the missing view; for
    // example, a missing item_hook reports item_hook and skips item_star and item_textView.
    missingId: {
      id = R.id.item_fish;
      ImageView itemFish = rootView.findViewById(id);
      if (itemFish == null) {
        break missingId;
      }

      id = R.id.item_hook;
      ImageView itemHook = rootView.findViewById(id);
      if (itemHook == null) {
        break missingId;
      }

      id = R.id.item_star;
      ImageView itemStar = rootView.findViewById(id);
      if (itemStar == null) {
        break missingId;
      }

      id = R.id.item_textView;
      TextView itemTextView = rootView.findViewById(id);
      if (itemTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemOnListSearchBinding((LinearLayout) rootView, itemFish, itemHook, itemStar,
          itemTextView);
    }
    // getResourceName gives the readable name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
