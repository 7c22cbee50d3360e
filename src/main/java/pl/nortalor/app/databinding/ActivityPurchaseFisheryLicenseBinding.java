/*
 * Gives typed, final access to every view of the fishery licence purchase screen, so callers never
 * look views up themselves. Both inflate overloads build the view tree from the
 * activity_purchase_fishery_license layout, attach it to a parent only on request, and then pass
 * the root to bind. bind looks up each required child by id and builds the instance only if all
 * forty are found; otherwise it throws, naming the id that failed. An instance holds only
 * references set once in the private constructor, and getRoot returns the top ConstraintLayout.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.nortalor.app.R;
import pl.nortalor.app.activity.fishinglicense.purchase.FishingPeriodsView;
import pl.nortalor.app.activity.fishinglicense.purchase.WarningsView;
import pl.nortalor.app.view.controls.Alert;
import pl.nortalor.app.view.controls.BaseButton;
import pl.nortalor.app.view.controls.Checkbox;
import pl.nortalor.app.view.controls.LoadingOverlay;
import pl.nortalor.app.view.controls.PaymentMethodButton;
import pl.nortalor.core.view.GapLayout;

/**
 * Every public field is final and non-null, because bind constructs an instance only after each
 * lookup has succeeded.
 */
public final class ActivityPurchaseFisheryLicenseBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its type is ConstraintLayout because bind casts the
   * inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GapLayout addonsLayout;

  @NonNull
  public final LinearLayout addonsWrapper;

  @NonNull
  public final RecyclerView availableBmapsList;

  @NonNull
  public final LinearLayout availableBmapsWrapper;

  @NonNull
  public final Alert bathymetryMapsAlert;

  @NonNull
  public final BaseButton buyButton;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView fisheries;

  @NonNull
  public final FishingPeriodsView fishingPeriods;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final View footerShadow;

  @NonNull
  public final PaymentMethodButton gpayPaymentButton;

  @NonNull
  public final LoadingOverlay loadingOverlay;

  @NonNull
  public final TextView noAddonsText;

  @NonNull
  public final Checkbox notifyCheckbox;

  @NonNull
  public final ImageView ownerLogo;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final PaymentMethodButton p24PaymentButton;

  @NonNull
  public final TextView period;

  @NonNull
  public final ImageView permitConfigButton;

  @NonNull
  public final ConstraintLayout permitConfigButtonWrapper;

  @NonNull
  public final TextView permitConfigTitle;

  @NonNull
  public final TextView permitDuration;

  @NonNull
  public final TextView permitType;

  @NonNull
  public final TextView price;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final Checkbox termsCheckbox;

  /**
   * Bound like the other fields even though its name carries no meaning; renaming the layout id
   * changes this field's name.
   */
  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userAddress;

  @NonNull
  public final ImageView userDataButton;

  @NonNull
  public final ConstraintLayout userDataButtonWrapper;

  @NonNull
  public final TextView userFishingCardNumber;

  @NonNull
  public final TextView userFullname;

  @NonNull
  public final WarningsView warnings;

  @NonNull
  public final Checkbox warningsCheckbox;

  /**
   * Private, so bind is the only way to get an instance. The argument order must match the call in
   * bind exactly. Adding a view to the binding means changing the field, this signature, this
   * assignment list and bind's lookup chain together.
   */
  private ActivityPurchaseFisheryLicenseBinding(@NonNull ConstraintLayout rootView,
      @NonNull GapLayout addonsLayout, @NonNull LinearLayout addonsWrapper,
      @NonNull RecyclerView availableBmapsList, @NonNull LinearLayout availableBmapsWrapper,
      @NonNull Alert bathymetryMapsAlert, @NonNull BaseButton buyButton, @NonNull TextView discount,
      @NonNull TextView endDate, @NonNull TextView fisheries,
      @NonNull FishingPeriodsView fishingPeriods, @NonNull ConstraintLayout footer,
      @NonNull View footerShadow, @NonNull PaymentMethodButton gpayPaymentButton,
      @NonNull LoadingOverlay loadingOverlay, @NonNull TextView noAddonsText,
      @NonNull Checkbox notifyCheckbox, @NonNull ImageView ownerLogo, @NonNull TextView ownerName,
      @NonNull PaymentMethodButton p24PaymentButton, @NonNull TextView period,
      @NonNull ImageView permitConfigButton, @NonNull ConstraintLayout permitConfigButtonWrapper,
      @NonNull TextView permitConfigTitle, @NonNull TextView permitDuration,
      @NonNull TextView permitType, @NonNull TextView price, @NonNull ScrollView scrollView,
      @NonNull View separator, @NonNull TextView startDate, @NonNull Checkbox termsCheckbox,
      @NonNull TextView textView13, @NonNull TextView textView8, @NonNull TextView title,
      @NonNull TextView userAddress, @NonNull ImageView userDataButton,
      @NonNull ConstraintLayout userDataButtonWrapper, @NonNull TextView userFishingCardNumber,
      @NonNull TextView userFullname, @NonNull WarningsView warnings,
      @NonNull Checkbox warningsCheckbox) {
    this.rootView = rootView;
    this.addonsLayout = addonsLayout;
    this.addonsWrapper = addonsWrapper;
    this.availableBmapsList = availableBmapsList;
    this.availableBmapsWrapper = availableBmapsWrapper;
    this.bathymetryMapsAlert = bathymetryMapsAlert;
    this.buyButton = buyButton;
    this.discount = discount;
    this.endDate = endDate;
    this.fisheries = fisheries;
    this.fishingPeriods = fishingPeriods;
    this.footer = footer;
    this.footerShadow = footerShadow;
    this.gpayPaymentButton = gpayPaymentButton;
    this.loadingOverlay = loadingOverlay;
    this.noAddonsText = noAddonsText;
    this.notifyCheckbox = notifyCheckbox;
    this.ownerLogo = ownerLogo;
    this.ownerName = ownerName;
    this.p24PaymentButton = p24PaymentButton;
    this.period = period;
    this.permitConfigButton = permitConfigButton;
    this.permitConfigButtonWrapper = permitConfigButtonWrapper;
    this.permitConfigTitle = permitConfigTitle;
    this.permitDuration = permitDuration;
    this.permitType = permitType;
    this.price = price;
    this.scrollView = scrollView;
    this.separator = separator;
    this.startDate = startDate;
    this.termsCheckbox = termsCheckbox;
    this.textView13 = textView13;
    this.textView8 = textView8;
    this.title = title;
    this.userAddress = userAddress;
    this.userDataButton = userDataButton;
    this.userDataButtonWrapper = userDataButtonWrapper;
    this.userFishingCardNumber = userFishingCardNumber;
    this.userFullname = userFullname;
    this.warnings = warnings;
    this.warningsCheckbox = warningsCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view on every call; the binding never replaces it.
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseFisheryLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout_ parameters are not resolved against
    // any parent; callers set the result as content or add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseFisheryLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater would otherwise return the
    // parent instead of the layout's own root, and bind needs that root. The parent, if given, is
    // used only to resolve the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_purchase_fishery_license, parent, false);
    // Attaches by hand after inflating. If attachToParent is true while parent is null, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout lacking any required view fails at inflation time,
    // not on first use.
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseFisheryLicenseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Labelled block: every break skips the final return and falls through to the throw below,
    // with id still holding the id that was not found.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names exactly the view just
      // searched for.
      id = R.id.addons_layout;
      // findChildViewById searches the views beneath rootView. The result is assigned to the
      // declared type, so a view of another class under this id throws ClassCastException instead
      // of breaking out.
      GapLayout addonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addonsLayout == null) {
        break missingId;
      }

      id = R.id.addons_wrapper;
      LinearLayout addonsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (addonsWrapper == null) {
        break missingId;
      }

      id = R.id.available_bmaps_list;
      RecyclerView availableBmapsList = ViewBindings.findChildViewById(rootView, id);
      if (availableBmapsList == null) {
        break missingId;
      }

      id = R.id.available_bmaps_wrapper;
      LinearLayout availableBmapsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (availableBmapsWrapper == null) {
        break missingId;
      }

      id = R.id.bathymetry_maps_alert;
      Alert bathymetryMapsAlert = ViewBindings.findChildViewById(rootView, id);
      if (bathymetryMapsAlert == null) {
        break missingId;
      }

      id = R.id.buy_button;
      BaseButton buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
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

      // Custom view type; the lookup succeeds only if the layout declares this id on a
      // FishingPeriodsView or a subclass.
      id = R.id.fishing_periods;
      FishingPeriodsView fishingPeriods = ViewBindings.findChildViewById(rootView, id);
      if (fishingPeriods == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footer_shadow;
      View footerShadow = ViewBindings.findChildViewById(rootView, id);
      if (footerShadow == null) {
        break missingId;
      }

      id = R.id.gpay_payment_button;
      PaymentMethodButton gpayPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (gpayPaymentButton == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      LoadingOverlay loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.no_addons_text;
      TextView noAddonsText = ViewBindings.findChildViewById(rootView, id);
      if (noAddonsText == null) {
        break missingId;
      }

      id = R.id.notify_checkbox;
      Checkbox notifyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (notifyCheckbox == null) {
        break missingId;
      }

      id = R.id.owner_logo;
      ImageView ownerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ownerLogo == null) {
        break missingId;
      }

      id = R.id.owner_name;
      TextView ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      // The second payment method button; both it and gpayPaymentButton are required, so neither
      // can be left out of the layout.
      id = R.id.p24_payment_button;
      PaymentMethodButton p24PaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (p24PaymentButton == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.permit_config_button;
      ImageView permitConfigButton = ViewBindings.findChildViewById(rootView, id);
      if (permitConfigButton == null) {
        break missingId;
      }

      id = R.id.permit_config_button_wrapper;
      ConstraintLayout permitConfigButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (permitConfigButtonWrapper == null) {
        break missingId;
      }

      id = R.id.permit_config_title;
      TextView permitConfigTitle = ViewBindings.findChildViewById(rootView, id);
      if (permitConfigTitle == null) {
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

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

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

      // Three Checkbox fields (notify, terms, warnings) are looked up by separate ids; their order
      // here must match the constructor argument order.
      id = R.id.terms_checkbox;
      Checkbox termsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_address;
      TextView userAddress = ViewBindings.findChildViewById(rootView, id);
      if (userAddress == null) {
        break missingId;
      }

      id = R.id.user_data_button;
      ImageView userDataButton = ViewBindings.findChildViewById(rootView, id);
      if (userDataButton == null) {
        break missingId;
      }

      id = R.id.user_data_button_wrapper;
      ConstraintLayout userDataButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (userDataButtonWrapper == null) {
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

      id = R.id.warnings;
      WarningsView warnings = ViewBindings.findChildViewById(rootView, id);
      if (warnings == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all forty children were found.
      id = R.id.warnings_checkbox;
      Checkbox warningsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (warningsCheckbox == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have succeeded.
      return new ActivityPurchaseFisheryLicenseBinding((ConstraintLayout) rootView, addonsLayout,
          addonsWrapper, availableBmapsList, availableBmapsWrapper, bathymetryMapsAlert, buyButton,
          discount, endDate, fisheries, fishingPeriods, footer, footerShadow, gpayPaymentButton,
          loadingOverlay, noAddonsText, notifyCheckbox, ownerLogo, ownerName, p24PaymentButton,
          period, permitConfigButton, permitConfigButtonWrapper, permitConfigTitle, permitDuration,
          permitType, price, scrollView, separator, startDate, termsCheckbox, textView13, textView8,
          title, userAddress, userDataButton, userDataButtonWrapper, userFishingCardNumber,
          userFullname, warnings, warningsCheckbox);
    }
    // Converts the numeric id into its package:type/name form, for example
    // pl.nortalor.app:id/buy_button, so the message names the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type also catch a layout missing
    // a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
