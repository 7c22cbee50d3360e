/*
 * Wraps the purchase footer layout, a RoundedCornersLayout root with a buy button and a price
 * label. inflate builds the layout and hands the root to bind, which finds both children in order
 * and throws a NullPointerException naming the first absent id.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.app.R;
import pl.nortalor.app.view.controls.BaseButton;
import pl.nortalor.core.view.RoundedCornersLayout;

public final class PurchaseFooterBinding implements ViewBinding {
  @NonNull
  private final RoundedCornersLayout rootView;

  @NonNull
  public final BaseButton buyButton;

  @NonNull
  public final TextView price;

  private PurchaseFooterBinding(@NonNull RoundedCornersLayout rootView,
      @NonNull BaseButton buyButton, @NonNull TextView price) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.price = price;
  }

  @Override
  @NonNull
  public RoundedCornersLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in addView below, so bind receives
    // the footer root and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.purchase_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseFooterBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // A missing view breaks to the throw; only when buy_button and price both exist is the root
    // cast and the binding built.
    missingId: {
      id = R.id.buy_button;
      BaseButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new PurchaseFooterBinding((RoundedCornersLayout) rootView, buyButton, price);
    }
    // getResourceName yields the full package:id/entry name, such as one ending in id/price when
    // only the price label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
