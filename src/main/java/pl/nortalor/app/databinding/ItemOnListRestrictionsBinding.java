/*
 * Binds the item_on_list_restrictions layout, whose root must be a LinearLayout, to nine TextViews
 * and one nested LinearLayout, itemRestrictionNameLayout. Either inflate overload builds the view
 * tree and passes it to bind, which looks up all ten children by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Callers reach the views through the
 * public final fields; the binding holds no other state.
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

public final class ItemOnListRestrictionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemRestrictionLength;

  @NonNull
  public final TextView itemRestrictionLengthTitle;

  @NonNull
  public final TextView itemRestrictionLengthTo;

  @NonNull
  public final TextView itemRestrictionLengthToTitle;

  @NonNull
  public final TextView itemRestrictionLimit;

  @NonNull
  public final TextView itemRestrictionLimitTitle;

  @NonNull
  public final TextView itemRestrictionName;

  @NonNull
  public final LinearLayout itemRestrictionNameLayout;

  @NonNull
  public final TextView itemRestrictionTime;

  @NonNull
  public final TextView itemRestrictionTimeTitle;

  /**
   * Private so that instances come only from bind, after all ten views were found non-null.
   */
  private ItemOnListRestrictionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemRestrictionLength, @NonNull TextView itemRestrictionLengthTitle,
      @NonNull TextView itemRestrictionLengthTo, @NonNull TextView itemRestrictionLengthToTitle,
      @NonNull TextView itemRestrictionLimit, @NonNull TextView itemRestrictionLimitTitle,
      @NonNull TextView itemRestrictionName, @NonNull LinearLayout itemRestrictionNameLayout,
      @NonNull TextView itemRestrictionTime, @NonNull TextView itemRestrictionTimeTitle) {
    this.rootView = rootView;
    this.itemRestrictionLength = itemRestrictionLength;
    this.itemRestrictionLengthTitle = itemRestrictionLengthTitle;
    this.itemRestrictionLengthTo = itemRestrictionLengthTo;
    this.itemRestrictionLengthToTitle = itemRestrictionLengthToTitle;
    this.itemRestrictionLimit = itemRestrictionLimit;
    this.itemRestrictionLimitTitle = itemRestrictionLimitTitle;
    this.itemRestrictionName = itemRestrictionName;
    this.itemRestrictionNameLayout = itemRestrictionNameLayout;
    this.itemRestrictionTime = itemRestrictionTime;
    this.itemRestrictionTimeTitle = itemRestrictionTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnListRestrictionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnListRestrictionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent generate layout parameters while leaving
    // the tree detached; addView below attaches it once when attachToParent is true, which then
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_on_list_restrictions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnListRestrictionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each first writes its id into id, so on a break id is that of
    // the failing view. For example, if item_restriction_limit is missing, the four length lookups
    // succeed, id becomes item_restriction_limit, the message names it, and the four later views
    // are never searched.
    missingId: {
      id = R.id.item_restriction_length;
      TextView itemRestrictionLength = rootView.findViewById(id);
      if (itemRestrictionLength == null) {
        break missingId;
      }

      id = R.id.item_restriction_length_title;
      TextView itemRestrictionLengthTitle = rootView.findViewById(id);
      if (itemRestrictionLengthTitle == null) {
        break missingId;
      }

      id = R.id.item_restriction_length_to;
      TextView itemRestrictionLengthTo = rootView.findViewById(id);
      if (itemRestrictionLengthTo == null) {
        break missingId;
      }

      id = R.id.item_restriction_length_to_title;
      TextView itemRestrictionLengthToTitle = rootView.findViewById(id);
      if (itemRestrictionLengthToTitle == null) {
        break missingId;
      }

      id = R.id.item_restriction_limit;
      TextView itemRestrictionLimit = rootView.findViewById(id);
      if (itemRestrictionLimit == null) {
        break missingId;
      }

      id = R.id.item_restriction_limit_title;
      TextView itemRestrictionLimitTitle = rootView.findViewById(id);
      if (itemRestrictionLimitTitle == null) {
        break missingId;
      }

      id = R.id.item_restriction_name;
      TextView itemRestrictionName = rootView.findViewById(id);
      if (itemRestrictionName == null) {
        break missingId;
      }

      id = R.id.item_restriction_name_layout;
      // findViewById infers LinearLayout from the assignment, so a view of another class under
      // this id throws ClassCastException rather than being reported as missing.
      LinearLayout itemRestrictionNameLayout = rootView.findViewById(id);
      if (itemRestrictionNameLayout == null) {
        break missingId;
      }

      id = R.id.item_restriction_time;
      TextView itemRestrictionTime = rootView.findViewById(id);
      if (itemRestrictionTime == null) {
        break missingId;
      }

      id = R.id.item_restriction_time_title;
      TextView itemRestrictionTimeTitle = rootView.findViewById(id);
      if (itemRestrictionTimeTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast then requires the root itself to be
      // a LinearLayout.
      return new ItemOnListRestrictionsBinding((LinearLayout) rootView, itemRestrictionLength,
          itemRestrictionLengthTitle, itemRestrictionLengthTo, itemRestrictionLengthToTitle,
          itemRestrictionLimit, itemRestrictionLimitTitle, itemRestrictionName,
          itemRestrictionNameLayout, itemRestrictionTime, itemRestrictionTimeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
