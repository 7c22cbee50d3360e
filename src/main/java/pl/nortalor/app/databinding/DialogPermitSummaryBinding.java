/*
 * Binds the permit summary dialog layout under a ConstraintLayout root. bind checks seventeen
 * children in name order and returns a filled instance only when all of them are found; otherwise
 * it throws with the first missing id. The children are mostly TextViews, plus a ScrollView, a
 * LinearLayout, a GapLayout, a BaseButton, a FishingPeriodsView and a plain View. The inflate
 * overloads differ only in whether a parent is given and attached.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.app.activity.fishinglicense.purchase.FishingPeriodsView;
import pl.nortalor.app.view.controls.BaseButton;
import pl.nortalor.core.view.GapLayout;

/**
 * All seventeen child references are final and non-null, because the only constructor is private
 * and is called from bind after the checks.
 */
public final class DialogPermitSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * addonsLayout and noAddonsText are separate views, and this class sets no visibility on either
   * of them.
   */
  @NonNull
  public final GapLayout addonsLayout;

  /**
   * BaseButton is an app control. The binding attaches no listener; it only exposes the reference.
   */
  @NonNull
  public final BaseButton buyButton;

  /**
   * findChildViewById searches the full subtree under each of the root's direct children. Whether
   * a view sits inside this ScrollView therefore does not change whether it is found.
   */
  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView fisheries;

  /**
   * FishingPeriodsView comes from the fishing-license purchase package. Here it is only
   * referenced, never configured.
   */
  @NonNull
  public final FishingPeriodsView fishingPeriods;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView noAddonsText;

  @NonNull
  public final TextView permitDuration;

  @NonNull
  public final TextView permitType;

  @NonNull
  public final TextView price;

  /**
   * Declared as plain View, so any view class placed under the separator id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView userAddress;

  @NonNull
  public final TextView userFishingCardNumber;

  @NonNull
  public final TextView userFullname;

  /**
   * Private, so bind is the single place where instances are made. It stores each argument in the
   * field of the same name.
   */
  private DialogPermitSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull GapLayout addonsLayout, @NonNull BaseButton buyButton, @NonNull ScrollView content,
      @NonNull TextView discount, @NonNull TextView endDate, @NonNull TextView fisheries,
      @NonNull FishingPeriodsView fishingPeriods, @NonNull LinearLayout footer,
      @NonNull TextView noAddonsText, @NonNull TextView permitDuration,
      @NonNull TextView permitType, @NonNull TextView price, @NonNull View separator,
      @NonNull TextView startDate, @NonNull TextView userAddress,
      @NonNull TextView userFishingCardNumber, @NonNull TextView userFullname) {
    this.rootView = rootView;
    this.addonsLayout = addonsLayout;
    this.buyButton = buyButton;
    this.content = content;
    this.discount = discount;
    this.endDate = endDate;
    this.fisheries = fisheries;
    this.fishingPeriods = fishingPeriods;
    this.footer = footer;
    this.noAddonsText = noAddonsText;
    this.permitDuration = permitDuration;
    this.permitType = permitType;
    this.price = price;
    this.separator = separator;
    this.startDate = startDate;
    this.userAddress = userAddress;
    this.userFishingCardNumber = userFishingCardNumber;
    this.userFullname = userFullname;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermitSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermitSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the dialog layout itself rather than parent, which
    // is what bind expects to search and cast.
    View root = inflater.inflate(R.layout.dialog_permit_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself is never searched: findChildViewById looks only in the subtrees of rootView's
   * direct children, so none of these ids may sit on the root view.
   */
  @NonNull
  public static DialogPermitSummaryBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, and it is still set to that id when control leaves the
    // labeled block.
    int id;
    missingId: {
      id = R.id.addons_layout;
      GapLayout addonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addonsLayout == null) {
        break missingId;
      }

      id = R.id.buy_button;
      BaseButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.fisheries;
      TextView fisheries = ViewBindings.findChildViewById(rootView, id);
      if (fisheries == null) {
        break missingId;
      }

      id = R.id.fishing_periods;
      FishingPeriodsView fishingPeriods = ViewBindings.findChildViewById(rootView, id);
      if (fishingPeriods == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.no_addons_text;
      TextView noAddonsText = ViewBindings.findChildViewById(rootView, id);
      if (noAddonsText == null) {
        break missingId;
      }

      id = R.id.permit_duration;
      TextView permitDuration = ViewBindings.findChildViewById(rootView, id);
      if (permitDuration == null) {
        break missingId;
      }

      id = R.id.permit_type;
      TextView permitType = ViewBindings.findChildViewById(rootView, id);
      if (permitType == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The type of each found view is checked only by the unchecked generic cast at assignment. A
      // wrong widget type under a typed id surfaces as ClassCastException there; for this View
      // field, any type passes.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.user_address;
      TextView userAddress = ViewBindings.findChildViewById(rootView, id);
      if (userAddress == null) {
        break missingId;
      }

      id = R.id.user_fishing_card_number;
      TextView userFishingCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (userFishingCardNumber == null) {
        break missingId;
      }

      id = R.id.user_fullname;
      TextView userFullname = ViewBindings.findChildViewById(rootView, id);
      if (userFullname == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; casting to ConstraintLayout fails if the
      // layout's root is another type.
      return new DialogPermitSummaryBinding((ConstraintLayout) rootView, addonsLayout, buyButton,
          content, discount, endDate, fisheries, fishingPeriods, footer, noAddonsText,
          permitDuration, permitType, price, separator, startDate, userAddress,
          userFishingCardNumber, userFullname);
    }
    // Builds the message from the full resource name of the id held when the block was left, for
    // example the user_fullname entry if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
