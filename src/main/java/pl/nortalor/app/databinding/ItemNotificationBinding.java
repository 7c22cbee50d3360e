/*
 * Holds a view tree inflated from R.layout.item_notification, with typed references to its body,
 * date, time and title text views and the linearLayout16 container. The inflate overloads create
 * the tree and pass the root to bind. bind checks all five children in a fixed order and throws on
 * the first one missing, so a returned binding has every field non-null.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.core.view.RoundedCornersLayout;

public final class ItemNotificationBinding implements ViewBinding {
  /**
   * Root view; bind casts the given view to RoundedCornersLayout, so binding any other root type
   * fails with ClassCastException.
   */
  private final RoundedCornersLayout rootView;

  public final TextView body;

  public final TextView date;

  public final LinearLayout linearLayout16;

  public final TextView time;

  public final TextView title;

  private ItemNotificationBinding(RoundedCornersLayout rootView, TextView body,
      TextView date, LinearLayout linearLayout16, TextView time,
      TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.date = date;
    this.linearLayout16 = linearLayout16;
    this.time = time;
    this.title = title;
  }

  @Override
  public RoundedCornersLayout getRoot() {
    return rootView;
  }

  public static ItemNotificationBinding inflate(LayoutInflater inflater) {
    // A null parent means the root is returned detached, and the caller adds getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  public static ItemNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNotificationBinding bind(View rootView) {
    int id;
    // id always holds the id being tried, and a break jumps past the return to the throw, whose
    // message names that id via getResourceName; for example, it names date when body exists but
    // date does not.
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemNotificationBinding((RoundedCornersLayout) rootView, body, date,
          linearLayout16, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
