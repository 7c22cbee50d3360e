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

import viewbinding.ViewBindingRoot;
import viewbinding.ViewChildFinder;

import pl.nortalor.app.R;
import pl.nortalor.app.activity.fishinglicense.purchase.FishingPeriodsView;
import pl.nortalor.app.view.controls.BaseButton;
import pl.nortalor.core.view.GapLayout;

/**
 * Binds the permit summary dialog; all seventeen children, including the plain separator View, are
 * required and never null after bind.
 */
public final class DialogPermitSummaryBinding implements ViewBindingRoot {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GapLayout addonsLayout;

  @NonNull
  public final BaseButton buyButton;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView fisheries;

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
    // Inflates without attaching, then adds the view by hand, so the returned root is the
    // ConstraintLayout itself.
    View root = inflater.inflate(R.layout.dialog_permit_summary, parent, false);
    // With attachToParent true the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermitSummaryBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view ends the lookups; later IDs are never checked, so fixing one missing
    // ID may reveal the next.
    missingId: {
      id = R.ViewIds.addons_layout;
      GapLayout addonsLayout = ViewChildFinder.findChildById(rootView, id);
      if (addonsLayout == null) {
        break missingId;
      }

      id = R.ViewIds.buy_button;
      BaseButton buyButton = ViewChildFinder.findChildById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.ViewIds.content;
      ScrollView content = ViewChildFinder.findChildById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.ViewIds.discount;
      TextView discount = ViewChildFinder.findChildById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.ViewIds.end_date;
      TextView endDate = ViewChildFinder.findChildById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.ViewIds.fisheries;
      TextView fisheries = ViewChildFinder.findChildById(rootView, id);
      if (fisheries == null) {
        break missingId;
      }

      id = R.ViewIds.fishing_periods;
      FishingPeriodsView fishingPeriods = ViewChildFinder.findChildById(rootView, id);
      if (fishingPeriods == null) {
        break missingId;
      }

      id = R.ViewIds.footer;
      LinearLayout footer = ViewChildFinder.findChildById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.ViewIds.no_addons_text;
      TextView noAddonsText = ViewChildFinder.findChildById(rootView, id);
      if (noAddonsText == null) {
        break missingId;
      }

      id = R.ViewIds.permit_duration;
      TextView permitDuration = ViewChildFinder.findChildById(rootView, id);
      if (permitDuration == null) {
        break missingId;
      }

      id = R.ViewIds.permit_type;
      TextView permitType = ViewChildFinder.findChildById(rootView, id);
      if (permitType == null) {
        break missingId;
      }

      id = R.ViewIds.price;
      TextView price = ViewChildFinder.findChildById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.ViewIds.separator;
      // Looked up as a bare View, so any widget type carrying this ID satisfies the check.
      View separator = ViewChildFinder.findChildById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.ViewIds.start_date;
      TextView startDate = ViewChildFinder.findChildById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.ViewIds.user_address;
      TextView userAddress = ViewChildFinder.findChildById(rootView, id);
      if (userAddress == null) {
        break missingId;
      }

      id = R.ViewIds.user_fishing_card_number;
      TextView userFishingCardNumber = ViewChildFinder.findChildById(rootView, id);
      if (userFishingCardNumber == null) {
        break missingId;
      }

      id = R.ViewIds.user_fullname;
      TextView userFullname = ViewChildFinder.findChildById(rootView, id);
      if (userFullname == null) {
        break missingId;
      }

      // Assumes the root element is a ConstraintLayout; otherwise a ClassCastException is thrown.
      return new DialogPermitSummaryBinding((ConstraintLayout) rootView, addonsLayout, buyButton,
          content, discount, endDate, fisheries, fishingPeriods, footer, noAddonsText,
          permitDuration, permitType, price, separator, startDate, userAddress,
          userFishingCardNumber, userFullname);
    }
    // Reached only after a break; id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
