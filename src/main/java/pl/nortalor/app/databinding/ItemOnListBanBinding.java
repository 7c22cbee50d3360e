/*
 * Binds the ban list item layout, whose root is a LinearLayout holding a date text and a name
 * text, to typed fields. Every inflate path ends in bind, which looks up the two text views by id
 * and throws, naming the first one that is missing. The root is exposed twice, through getRoot and
 * as itemBanLayout.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

public final class ItemOnListBanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBanDate;

  @NonNull
  public final LinearLayout itemBanLayout;

  @NonNull
  public final TextView itemBanName;

  private ItemOnListBanBinding(@NonNull LinearLayout rootView, @NonNull TextView itemBanDate,
      @NonNull LinearLayout itemBanLayout, @NonNull TextView itemBanName) {
    this.rootView = rootView;
    this.itemBanDate = itemBanDate;
    this.itemBanLayout = itemBanLayout;
    this.itemBanName = itemBanName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnListBanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnListBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind runs on the item root itself. If attaching is
    // requested it is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_on_list_ban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnListBanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_ban_date;
      TextView itemBanDate = rootView.findViewById(id);
      if (itemBanDate == null) {
        break missingId;
      }

      // No lookup is needed here, because this field is the root view itself. itemBanLayout and
      // getRoot therefore return the same object.
      LinearLayout itemBanLayout = (LinearLayout) rootView;

      id = R.id.item_ban_name;
      TextView itemBanName = rootView.findViewById(id);
      if (itemBanName == null) {
        break missingId;
      }

      return new ItemOnListBanBinding((LinearLayout) rootView, itemBanDate, itemBanLayout,
          itemBanName);
    }
    // Reached only through a break, with id holding the resource that was not found. That id is
    // turned into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
