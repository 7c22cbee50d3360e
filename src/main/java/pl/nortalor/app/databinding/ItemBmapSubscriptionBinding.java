/*
 * Typed view holder for a bathymetry-map subscription item whose root is a RoundedCornersLayout.
 * bind resolves the period and price text views and a view6 view in that order and throws on the
 * first one absent, while inflate creates the layout and passes its root to bind.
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
import pl.nortalor.core.view.RoundedCornersLayout;

public final class ItemBmapSubscriptionBinding implements ViewBinding {
  @NonNull
  private final RoundedCornersLayout rootView;

  @NonNull
  public final TextView period;

  @NonNull
  public final TextView price;

  /**
   * Held as plain View; only its presence is checked.
   */
  @NonNull
  public final View view6;

  private ItemBmapSubscriptionBinding(@NonNull RoundedCornersLayout rootView,
      @NonNull TextView period, @NonNull TextView price, @NonNull View view6) {
    this.rootView = rootView;
    this.period = period;
    this.price = price;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public RoundedCornersLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmapSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmapSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so root is the RoundedCornersLayout itself; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_bmap_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmapSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its ID in id.
    int id;
    missingId: {
      id = R.id.period;
      TextView period = (TextView) ViewBindings.findChildViewById(rootView, R.id.period);
      if (period == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, R.id.price);
      if (price == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, R.id.view6);
      if (view6 == null) {
        break missingId;
      }

      // Needs all three views; a root that is not a RoundedCornersLayout fails this cast.
      return new ItemBmapSubscriptionBinding((RoundedCornersLayout) rootView, period, price, view6);
    }
    // For example, if period and price exist but view6 does not, id still holds R.id.view6 and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
