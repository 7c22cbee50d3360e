/*
 * Holds a view tree inflated from R.layout.item_map_style, with typed references to its
 * PaletteBarView and RadioButton children. inflate creates the tree and hands its root to bind,
 * which looks up palette_bar and then style_name and throws if either is absent.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.app.activity.map.bathymetry.modules.mapstyle.PaletteBarView;

public final class ItemMapStyleBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final PaletteBarView paletteBar;

  public final RadioButton styleName;

  private ItemMapStyleBinding(RelativeLayout rootView,
      PaletteBarView paletteBar, RadioButton styleName) {
    this.rootView = rootView;
    this.paletteBar = paletteBar;
    this.styleName = styleName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemMapStyleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMapStyleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the root rather than parent; when attachToParent is true
    // the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_map_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMapStyleBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the missing id, which names the view in the
    // exception.
    missingId: {
      id = R.id.palette_bar;
      PaletteBarView paletteBar = ViewBindings.findChildViewById(rootView, id);
      if (paletteBar == null) {
        break missingId;
      }

      id = R.id.style_name;
      RadioButton styleName = ViewBindings.findChildViewById(rootView, id);
      if (styleName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind accepts only a RelativeLayout root.
      return new ItemMapStyleBinding((RelativeLayout) rootView, paletteBar, styleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
