/*
 * Binds the item_addon layout, whose root is a RoundedCornersLayout holding a CheckBox,
 * description, name and price texts and a plain View with id separator. inflate creates the layout
 * with the inflater's own attach step disabled and optionally adds it to the given parent before
 * calling bind. bind finds the five children by id in field order and throws a
 * NullPointerException naming the first one that is absent.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.core.view.RoundedCornersLayout;

public final class ItemAddonBinding implements ViewBinding {
  private final RoundedCornersLayout rootView;

  public final CheckBox checkbox;

  public final TextView description;

  public final TextView name;

  public final TextView price;

  /**
   * Typed as View, so any view class placed at this id satisfies the lookup.
   */
  public final View separator;

  private ItemAddonBinding(RoundedCornersLayout rootView, CheckBox checkbox,
      TextView description, TextView name, TextView price,
      View separator) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.description = description;
    this.name = name;
    this.price = price;
    this.separator = separator;
  }

  @Override
  public RoundedCornersLayout getRoot() {
    return rootView;
  }

  public static ItemAddonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAddonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs; addView
    // attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.item_addon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAddonBinding bind(View rootView) {
    // Each missing child breaks out with its id so the error can name it.
    int id;
    // Checks run from checkbox to separator, and only the first missing id is reported.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RoundedCornersLayout, matching getRoot's return
      // type.
      return new ItemAddonBinding((RoundedCornersLayout) rootView, checkbox, description, name,
          price, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
