/*
 * Holds a view tree inflated from R.layout.item_layers_manager, with typed references to six
 * children: checkbox, chevron, content, header, headerSeparator and name. Inflation and binding
 * are split so that bind can also wrap a root inflated elsewhere. bind looks each child up by id
 * in a fixed order and throws as soon as one is missing, so a returned binding always has all six
 * fields set.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.core.view.GapLayout;
import pl.nortalor.core.view.RoundedCornersLayout;

public final class ItemLayersManagerBinding implements ViewBinding {
  /**
   * Root view; bind casts its argument to RoundedCornersLayout only after all lookups pass, so a
   * wrong root type shows up as a ClassCastException rather than a missing-view error.
   */
  private final RoundedCornersLayout rootView;

  public final CheckBox checkbox;

  public final ImageView chevron;

  public final GapLayout content;

  public final LinearLayout header;

  public final View headerSeparator;

  public final TextView name;

  private ItemLayersManagerBinding(RoundedCornersLayout rootView,
      CheckBox checkbox, ImageView chevron, GapLayout content,
      LinearLayout header, View headerSeparator, TextView name) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.chevron = chevron;
    this.content = content;
    this.header = header;
    this.headerSeparator = headerSeparator;
    this.name = name;
  }

  @Override
  public RoundedCornersLayout getRoot() {
    return rootView;
  }

  public static ItemLayersManagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemLayersManagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, because inflating with attach true
    // would return parent instead of the new root; addView then attaches the root, which fails on
    // a null parent.
    View root = inflater.inflate(R.layout.item_layers_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemLayersManagerBinding bind(View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed, and getResourceName turns it into a
    // readable name for the exception message.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.content;
      GapLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_separator;
      View headerSeparator = ViewBindings.findChildViewById(rootView, id);
      if (headerSeparator == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemLayersManagerBinding((RoundedCornersLayout) rootView, checkbox, chevron,
          content, header, headerSeparator, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
