/*
 * Typed view holder for a fishing-periods row whose root is a TableRow. bind finds the fishing
 * type name and periods text views, throwing and naming the first absent one, and inflate creates
 * the row, optionally adds it to a parent and calls bind.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;

public final class ItemFishingPeriodsBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  @NonNull
  public final TextView fishingTypeName;

  @NonNull
  public final TextView periods;

  private ItemFishingPeriodsBinding(@NonNull TableRow rootView,
      @NonNull TextView fishingTypeName, @NonNull TextView periods) {
    this.rootView = rootView;
    this.fishingTypeName = fishingTypeName;
    this.periods = periods;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFishingPeriodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFishingPeriodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the TableRow itself; addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_fishing_periods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFishingPeriodsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its ID in id.
    int id;
    missingId: {
      id = R.id.fishing_type_name;
      TextView fishingTypeName = (TextView) ViewBindings.findChildViewById(rootView, R.id.fishing_type_name);
      if (fishingTypeName == null) {
        break missingId;
      }

      id = R.id.periods;
      TextView periods = (TextView) ViewBindings.findChildViewById(rootView, R.id.periods);
      if (periods == null) {
        break missingId;
      }

      // Reached only with both views found; a root that is not a TableRow fails this cast.
      return new ItemFishingPeriodsBinding((TableRow) rootView, fishingTypeName, periods);
    }
    // For example, with fishing_type_name found but periods absent, id still holds R.id.periods
    // and the message names periods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
