/*
 * Inflates or wraps the listview_group_item layout and binds six children of its LinearLayout
 * root: a box LinearLayout, two box text views, another text view and two image views. bind
 * fetches them in declaration order and either returns a binding with every reference non-null or
 * throws. Callers therefore never see a partly filled binding. The fields are final, so one
 * binding keeps pointing at the same views for as long as it is held.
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

public final class ListviewGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listviewGroupItemBox;

  @NonNull
  public final TextView listviewGroupItemBoxText;

  @NonNull
  public final TextView listviewGroupItemBoxTitle;

  @NonNull
  public final ImageView listviewGroupItemExpander;

  @NonNull
  public final ImageView listviewGroupItemGroupInfo;

  @NonNull
  public final TextView listviewGroupItemText;

  private ListviewGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listviewGroupItemBox, @NonNull TextView listviewGroupItemBoxText,
      @NonNull TextView listviewGroupItemBoxTitle, @NonNull ImageView listviewGroupItemExpander,
      @NonNull ImageView listviewGroupItemGroupInfo, @NonNull TextView listviewGroupItemText) {
    this.rootView = rootView;
    this.listviewGroupItemBox = listviewGroupItemBox;
    this.listviewGroupItemBoxText = listviewGroupItemBoxText;
    this.listviewGroupItemBoxTitle = listviewGroupItemBoxTitle;
    this.listviewGroupItemExpander = listviewGroupItemExpander;
    this.listviewGroupItemGroupInfo = listviewGroupItemGroupInfo;
    this.listviewGroupItemText = listviewGroupItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when it is given, but attaching waits for the explicit
    // addView below.
    View root = inflater.inflate(R.layout.listview_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // On the failure path, if listview_group_item_expander is missing, id keeps that value after
    // the break, the two later lookups are skipped, and the exception names that id.
    missingId: {
      id = R.id.listview_group_item_box;
      LinearLayout listviewGroupItemBox = rootView.findViewById(id);
      if (listviewGroupItemBox == null) {
        break missingId;
      }

      id = R.id.listview_group_item_box_text;
      TextView listviewGroupItemBoxText = rootView.findViewById(id);
      if (listviewGroupItemBoxText == null) {
        break missingId;
      }

      id = R.id.listview_group_item_box_title;
      TextView listviewGroupItemBoxTitle = rootView.findViewById(id);
      if (listviewGroupItemBoxTitle == null) {
        break missingId;
      }

      id = R.id.listview_group_item_expander;
      ImageView listviewGroupItemExpander = rootView.findViewById(id);
      if (listviewGroupItemExpander == null) {
        break missingId;
      }

      id = R.id.listview_group_item_group_info;
      ImageView listviewGroupItemGroupInfo = rootView.findViewById(id);
      if (listviewGroupItemGroupInfo == null) {
        break missingId;
      }

      id = R.id.listview_group_item_text;
      TextView listviewGroupItemText = rootView.findViewById(id);
      if (listviewGroupItemText == null) {
        break missingId;
      }

      return new ListviewGroupItemBinding((LinearLayout) rootView, listviewGroupItemBox,
          listviewGroupItemBoxText, listviewGroupItemBoxTitle, listviewGroupItemExpander,
          listviewGroupItemGroupInfo, listviewGroupItemText);
    }
    // The name is resolved only on failure, so a successful bind does no resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
