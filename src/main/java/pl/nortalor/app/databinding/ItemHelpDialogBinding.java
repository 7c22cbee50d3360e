/*
 * Holds a view tree inflated from R.layout.item_help_dialog, with typed references to its content,
 * symbol and text children. Both inflate overloads inflate the tree and pass its root to bind.
 * bind finds each child by id and throws if any is absent, and it can also be called on a root
 * inflated elsewhere.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;

public final class ItemHelpDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ConstraintLayout content;

  public final ImageView symbol;

  public final TextView text;

  /**
   * Private and reached only from bind after all three lookups succeed, so none of the public
   * fields is ever null.
   */
  private ItemHelpDialogBinding(LinearLayout rootView, ConstraintLayout content,
      ImageView symbol, TextView text) {
    this.rootView = rootView;
    this.content = content;
    this.symbol = symbol;
    this.text = text;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemHelpDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemHelpDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root afterwards, so bind receives the
    // inflated root rather than parent; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_help_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemHelpDialogBinding bind(View rootView) {
    int id;
    // id keeps the last id tried, so a break reports the first missing child in the order content,
    // symbol, text.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.symbol;
      ImageView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemHelpDialogBinding((LinearLayout) rootView, content, symbol, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
