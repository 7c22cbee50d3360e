/*
 * Binds the item_on_list_mypermitions layout, whose root must be a LinearLayout, to seven typed
 * child views, including badgeWrapper of the RoundedCornersLayout type. inflate passes the new
 * tree to bind, which looks up each child by id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. All fields are final and set only by the private constructor
 * that bind calls.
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

public final class ItemOnListMypermitionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemMypermitionsLogo;

  @NonNull
  public final ImageView itemMypermitionsRefresh;

  @NonNull
  public final TextView itemMypermitionsTextView;

  @NonNull
  public final TextView itemMypermitionsTextView2;

  @NonNull
  public final TextView tvMyPermitionsOwnerName;

  @NonNull
  public final TextView badgeText;

  /**
   * findViewById infers this type from the assignment in bind, so a view of another class under
   * badge_wrapper fails with a ClassCastException there rather than being reported as missing.
   */
  @NonNull
  public final pl.nortalor.core.view.RoundedCornersLayout badgeWrapper;

  private ItemOnListMypermitionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemMypermitionsLogo, @NonNull ImageView itemMypermitionsRefresh,
      @NonNull TextView itemMypermitionsTextView, @NonNull TextView itemMypermitionsTextView2,
      @NonNull TextView tvMyPermitionsOwnerName,
      @NonNull TextView badgeText,
      @NonNull pl.nortalor.core.view.RoundedCornersLayout badgeWrapper) {
    this.rootView = rootView;
    this.itemMypermitionsLogo = itemMypermitionsLogo;
    this.itemMypermitionsRefresh = itemMypermitionsRefresh;
    this.itemMypermitionsTextView = itemMypermitionsTextView;
    this.itemMypermitionsTextView2 = itemMypermitionsTextView2;
    this.tvMyPermitionsOwnerName = tvMyPermitionsOwnerName;
    this.badgeText = badgeText;
    this.badgeWrapper = badgeWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnListMypermitionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnListMypermitionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done separately below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_on_list_mypermitions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnListMypermitionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id last searched for, so a break from any check leaves it on the missing
    // view; for example, if badge_text is absent the message names badge_text and badge_wrapper is
    // never looked up.
    missingId: {
      id = R.id.item_mypermitions_logo;
      ImageView itemMypermitionsLogo = rootView.findViewById(id);
      if (itemMypermitionsLogo == null) {
        break missingId;
      }

      id = R.id.item_mypermitions_refresh;
      ImageView itemMypermitionsRefresh = rootView.findViewById(id);
      if (itemMypermitionsRefresh == null) {
        break missingId;
      }

      id = R.id.item_mypermitions_textView;
      TextView itemMypermitionsTextView = rootView.findViewById(id);
      if (itemMypermitionsTextView == null) {
        break missingId;
      }

      id = R.id.item_mypermitions_textView2;
      TextView itemMypermitionsTextView2 = rootView.findViewById(id);
      if (itemMypermitionsTextView2 == null) {
        break missingId;
      }

      id = R.id.tvMyPermitionsOwnerName;
      TextView tvMyPermitionsOwnerName = rootView.findViewById(id);
      if (tvMyPermitionsOwnerName == null) {
        break missingId;
      }

      id = R.id.badge_text;
      TextView badgeText = rootView.findViewById(id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.badge_wrapper;
      pl.nortalor.core.view.RoundedCornersLayout badgeWrapper = rootView.findViewById(id);
      if (badgeWrapper == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException even after every child was found.
      return new ItemOnListMypermitionsBinding((LinearLayout) rootView, itemMypermitionsLogo,
          itemMypermitionsRefresh, itemMypermitionsTextView, itemMypermitionsTextView2,
          tvMyPermitionsOwnerName, badgeText, badgeWrapper);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
