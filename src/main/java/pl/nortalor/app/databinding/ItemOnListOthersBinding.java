/*
 * Wraps the item_on_list_others layout, a LinearLayout root holding one required TextView,
 * itemOtherText. inflate creates the tree and delegates to bind, which finds the text view by id,
 * throws a NullPointerException with the id's resource name if it is absent, and otherwise builds
 * the immutable binding.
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

public final class ItemOnListOthersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemOtherText;

  private ItemOnListOthersBinding(@NonNull LinearLayout rootView, @NonNull TextView itemOtherText) {
    this.rootView = rootView;
    this.itemOtherText = itemOtherText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnListOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnListOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root the parent's layout parameters;
    // attaching happens below only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_on_list_others, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnListOthersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_other_text;
      TextView itemOtherText = rootView.findViewById(id);
      if (itemOtherText == null) {
        break missingId;
      }

      // Casting the root means bind only works for trees whose root is a LinearLayout; other roots
      // throw ClassCastException.
      return new ItemOnListOthersBinding((LinearLayout) rootView, itemOtherText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
