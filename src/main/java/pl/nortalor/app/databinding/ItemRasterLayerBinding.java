/*
 * Holds a view tree inflated from R.layout.item_raster_layer, with typed references to its
 * checkbox and layerName children. inflate creates the tree and passes the root to bind, which
 * looks up both children and throws if either is missing.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;

public final class ItemRasterLayerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckBox checkbox;

  public final TextView layerName;

  private ItemRasterLayerBinding(LinearLayout rootView, CheckBox checkbox,
      TextView layerName) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.layerName = layerName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemRasterLayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRasterLayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the new root, not parent; with attachToParent true the
    // root is then added, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_raster_layer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRasterLayerBinding bind(View rootView) {
    int id;
    // A null lookup breaks out with id still set to that child, so the message names it; the
    // LinearLayout cast runs only after both children are found.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.layer_name;
      TextView layerName = ViewBindings.findChildViewById(rootView, id);
      if (layerName == null) {
        break missingId;
      }

      return new ItemRasterLayerBinding((LinearLayout) rootView, checkbox, layerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
