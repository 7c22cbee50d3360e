/*
 * Inflates or wraps the listview_child_item layout and binds its LinearLayout root to a name view,
 * a price view and a buy view. The two text views use the app's TextViewRobotoLight type, while
 * the buy view is kept as a plain View. bind requires all three ids to be present before it builds
 * the binding, and throws naming the first one that is missing.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;
import pl.nortalor.app.view.TextViewRobotoLight;

public final class ListviewChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewRobotoLight listvewChildItemName;

  /**
   * Typed as View, so any widget under listview_child_item_buy passes bind; callers that need a
   * specific type must cast it themselves.
   */
  @NonNull
  public final View listviewChildItemBuy;

  @NonNull
  public final TextViewRobotoLight listviewChildItemPrice;

  private ListviewChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewRobotoLight listvewChildItemName, @NonNull View listviewChildItemBuy,
      @NonNull TextViewRobotoLight listviewChildItemPrice) {
    this.rootView = rootView;
    this.listvewChildItemName = listvewChildItemName;
    this.listviewChildItemBuy = listviewChildItemBuy;
    this.listviewChildItemPrice = listviewChildItemPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewChildItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so a layout missing both the name and the price reports only
      // listvew_child_item_name.
      id = R.id.listvew_child_item_name;
      TextViewRobotoLight listvewChildItemName = rootView.findViewById(id);
      if (listvewChildItemName == null) {
        break missingId;
      }

      id = R.id.listview_child_item_buy;
      View listviewChildItemBuy = rootView.findViewById(id);
      if (listviewChildItemBuy == null) {
        break missingId;
      }

      id = R.id.listview_child_item_price;
      TextViewRobotoLight listviewChildItemPrice = rootView.findViewById(id);
      if (listviewChildItemPrice == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException instead of the missing-id exception.
      return new ListviewChildItemBinding((LinearLayout) rootView, listvewChildItemName,
          listviewChildItemBuy, listviewChildItemPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
