/*
 * Holds a typed reference to the single text view of the my_item layout, whose top view is a
 * LinearLayout. inflate creates the layout, adds it to a parent only when asked, and passes the
 * root to bind, which finds the text view by ID or throws naming the missing ID.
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

public final class MyItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myItemText;

  private MyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView myItemText) {
    this.rootView = rootView;
    this.myItemText = myItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against the parent without attaching, so layout params fit the parent while the
    // returned view stays the item root.
    View root = inflater.inflate(R.layout.my_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyItemBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    missingId: {
      id = R.id.my_item_text;
      TextView myItemText = rootView.findViewById(id);
      if (myItemText == null) {
        break missingId;
      }

      // Reached only when the lookup succeeded, so myItemText is never null.
      return new MyItemBinding((LinearLayout) rootView, myItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
