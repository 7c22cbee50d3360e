/*
 * Wraps the store details popup layout with typed references to its navigate container and label,
 * a status label, the store name and an image. inflate builds the layout and passes its root to
 * bind, which may also be called on a view inflated elsewhere. bind resolves the five children in
 * a fixed order and throws on the first absent one, so a returned binding never carries a null
 * field.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.app.R;

public final class MapPopupStoreDetailsBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout without a check, so this binding only fits a
   * layout whose top view is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnMapNavigate;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final TextView isOpen;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView tvMapNavigate;

  private MapPopupStoreDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnMapNavigate, @NonNull ImageView imageView17,
      @NonNull TextView isOpen, @NonNull TextView storeName, @NonNull TextView tvMapNavigate) {
    this.rootView = rootView;
    this.btnMapNavigate = btnMapNavigate;
    this.imageView17 = imageView17;
    this.isOpen = isOpen;
    this.storeName = storeName;
    this.tvMapNavigate = tvMapNavigate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPopupStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPopupStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout's root rather than the parent; attaching,
    // if asked, follows through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.map_popup_store_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPopupStoreDetailsBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btnMapNavigate;
      LinearLayout btnMapNavigate = ViewBindings.findChildViewById(rootView, id);
      if (btnMapNavigate == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.is_open;
      // Assignment narrows the generic result to TextView, so a view with id is_open of another
      // type throws ClassCastException here rather than yielding null.
      TextView isOpen = ViewBindings.findChildViewById(rootView, id);
      if (isOpen == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.tvMapNavigate;
      TextView tvMapNavigate = ViewBindings.findChildViewById(rootView, id);
      if (tvMapNavigate == null) {
        break missingId;
      }

      return new MapPopupStoreDetailsBinding((ConstraintLayout) rootView, btnMapNavigate,
          imageView17, isOpen, storeName, tvMapNavigate);
    }
    // Example: if every view up to store_name is found but tvMapNavigate is not, id still holds
    // R.id.tvMapNavigate and the error names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
