/*
 * Holds typed references to the views of the activity_summary layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up each view by id and stops with an exception at the first required view that is absent. It
 * calls the private constructor only after every required lookup has succeeded, so each instance
 * has all its non-null fields set. Only svSummary may be null, and all fields are final for the
 * life of the instance.
 */
package pl.nortalor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import pl.nortalor.app.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class ActivitySummaryBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned unchanged by getRoot; typed as plain View because
   * bind accepts any view as root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AutoCompleteTextView autotext;

  @NonNull
  public final Button btnSummaryPurchase;

  @NonNull
  public final CheckBox chbSummaryCheckboxRemind;

  @NonNull
  public final CheckBox chbSummaryRegulations;

  @NonNull
  public final ImageView imgSummaryDescriptionInfo;

  @NonNull
  public final ImageView imgSummaryDiscount;

  @NonNull
  public final ImageView imgSummaryStartDate;

  @NonNull
  public final ImageView imgSummaryStartTime;

  @NonNull
  public final LinearLayout llSummaryAll;

  @NonNull
  public final LinearLayout llSummaryDiscount;

  @NonNull
  public final LinearLayout llSummaryDiscountParent;

  @NonNull
  public final LinearLayout llSummaryEndDate;

  @NonNull
  public final LinearLayout llSummaryEndDateParent;

  @NonNull
  public final LinearLayout llSummaryStartDate;

  @NonNull
  public final LinearLayout llSummaryStartDatesBox;

  @NonNull
  public final LinearLayout llSummaryStartTime;

  @NonNull
  public final ProgressBar pbSummaryEndDate;

  @NonNull
  public final LinearLayout summaryFooterLayout;

  /**
   * The only nullable view field: bind stores whatever findViewById returns for svSummary without
   * a check, so code that uses it must test for null first.
   */
  @Nullable
  public final ScrollView svSummary;

  @NonNull
  public final TextView tvSummaryDiscount;

  @NonNull
  public final TextView tvSummaryEndDate;

  @NonNull
  public final TextView tvSummaryName;

  @NonNull
  public final TextView tvSummaryOwner;

  @NonNull
  public final TextView tvSummaryPrice;

  @NonNull
  public final TextView tvSummaryRegulations;

  @NonNull
  public final TextView tvSummaryRegulationsError;

  @NonNull
  public final TextView tvSummaryStartDate;

  @NonNull
  public final TextView tvSummaryStartDateError;

  @NonNull
  public final TextView tvSummaryStartDatesBox;

  @NonNull
  public final TextView tvSummaryStartTime;

  @NonNull
  public final TextView tvSummaryType;

  @NonNull
  public final TextView tvSummaryUserAddress;

  @NonNull
  public final TextView tvSummaryUserCardNumber;

  @NonNull
  public final TextView tvSummaryUserFirstname;

  /**
   * Private so that instances come only from bind, which has already checked each required view;
   * the constructor itself only stores its arguments and checks nothing.
   */
  private ActivitySummaryBinding(@NonNull View rootView, @NonNull AutoCompleteTextView autotext,
      @NonNull Button btnSummaryPurchase, @NonNull CheckBox chbSummaryCheckboxRemind,
      @NonNull CheckBox chbSummaryRegulations, @NonNull ImageView imgSummaryDescriptionInfo,
      @NonNull ImageView imgSummaryDiscount, @NonNull ImageView imgSummaryStartDate,
      @NonNull ImageView imgSummaryStartTime, @NonNull LinearLayout llSummaryAll,
      @NonNull LinearLayout llSummaryDiscount, @NonNull LinearLayout llSummaryDiscountParent,
      @NonNull LinearLayout llSummaryEndDate, @NonNull LinearLayout llSummaryEndDateParent,
      @NonNull LinearLayout llSummaryStartDate, @NonNull LinearLayout llSummaryStartDatesBox,
      @NonNull LinearLayout llSummaryStartTime, @NonNull ProgressBar pbSummaryEndDate,
      @NonNull LinearLayout summaryFooterLayout, @Nullable ScrollView svSummary,
      @NonNull TextView tvSummaryDiscount, @NonNull TextView tvSummaryEndDate,
      @NonNull TextView tvSummaryName, @NonNull TextView tvSummaryOwner,
      @NonNull TextView tvSummaryPrice, @NonNull TextView tvSummaryRegulations,
      @NonNull TextView tvSummaryRegulationsError, @NonNull TextView tvSummaryStartDate,
      @NonNull TextView tvSummaryStartDateError, @NonNull TextView tvSummaryStartDatesBox,
      @NonNull TextView tvSummaryStartTime, @NonNull TextView tvSummaryType,
      @NonNull TextView tvSummaryUserAddress, @NonNull TextView tvSummaryUserCardNumber,
      @NonNull TextView tvSummaryUserFirstname) {
    this.rootView = rootView;
    this.autotext = autotext;
    this.btnSummaryPurchase = btnSummaryPurchase;
    this.chbSummaryCheckboxRemind = chbSummaryCheckboxRemind;
    this.chbSummaryRegulations = chbSummaryRegulations;
    this.imgSummaryDescriptionInfo = imgSummaryDescriptionInfo;
    this.imgSummaryDiscount = imgSummaryDiscount;
    this.imgSummaryStartDate = imgSummaryStartDate;
    this.imgSummaryStartTime = imgSummaryStartTime;
    this.llSummaryAll = llSummaryAll;
    this.llSummaryDiscount = llSummaryDiscount;
    this.llSummaryDiscountParent = llSummaryDiscountParent;
    this.llSummaryEndDate = llSummaryEndDate;
    this.llSummaryEndDateParent = llSummaryEndDateParent;
    this.llSummaryStartDate = llSummaryStartDate;
    this.llSummaryStartDatesBox = llSummaryStartDatesBox;
    this.llSummaryStartTime = llSummaryStartTime;
    this.pbSummaryEndDate = pbSummaryEndDate;
    this.summaryFooterLayout = summaryFooterLayout;
    this.svSummary = svSummary;
    this.tvSummaryDiscount = tvSummaryDiscount;
    this.tvSummaryEndDate = tvSummaryEndDate;
    this.tvSummaryName = tvSummaryName;
    this.tvSummaryOwner = tvSummaryOwner;
    this.tvSummaryPrice = tvSummaryPrice;
    this.tvSummaryRegulations = tvSummaryRegulations;
    this.tvSummaryRegulationsError = tvSummaryRegulationsError;
    this.tvSummaryStartDate = tvSummaryStartDate;
    this.tvSummaryStartDateError = tvSummaryStartDateError;
    this.tvSummaryStartDatesBox = tvSummaryStartDatesBox;
    this.tvSummaryStartTime = tvSummaryStartTime;
    this.tvSummaryType = tvSummaryType;
    this.tvSummaryUserAddress = tvSummaryUserAddress;
    this.tvSummaryUserCardNumber = tvSummaryUserCardNumber;
    this.tvSummaryUserFirstname = tvSummaryUserFirstname;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same root that was passed to bind, not the parent it may have been added to.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, because LayoutInflater
    // then returns the layout's own root rather than the parent, and that root is what bind needs;
    // a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_summary, parent, false);
    // Attaching requires a non-null parent, since parent is dereferenced on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so the view is already in the parent if a missing-view
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivitySummaryBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block gives a single error exit: each break skips the return and lands on the
    // error path with id still holding the lookup that failed, which is why id is assigned before
    // every findViewById instead of passing the constant inline.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported; e.g. with both tvSummaryPrice and tvSummaryType absent, the message names
      // tvSummaryPrice because it is checked earlier.
      id = R.id.autotext;
      // findViewById searches rootView and all its descendants, so a view can sit anywhere in the
      // tree, including inside the LinearLayouts bound here.
      AutoCompleteTextView autotext = rootView.findViewById(id);
      if (autotext == null) {
        break missingId;
      }

      id = R.id.btnSummaryPurchase;
      Button btnSummaryPurchase = rootView.findViewById(id);
      if (btnSummaryPurchase == null) {
        break missingId;
      }

      id = R.id.chbSummaryCheckboxRemind;
      CheckBox chbSummaryCheckboxRemind = rootView.findViewById(id);
      if (chbSummaryCheckboxRemind == null) {
        break missingId;
      }

      id = R.id.chbSummaryRegulations;
      CheckBox chbSummaryRegulations = rootView.findViewById(id);
      if (chbSummaryRegulations == null) {
        break missingId;
      }

      id = R.id.imgSummaryDescriptionInfo;
      ImageView imgSummaryDescriptionInfo = rootView.findViewById(id);
      if (imgSummaryDescriptionInfo == null) {
        break missingId;
      }

      id = R.id.imgSummaryDiscount;
      ImageView imgSummaryDiscount = rootView.findViewById(id);
      if (imgSummaryDiscount == null) {
        break missingId;
      }

      id = R.id.imgSummaryStartDate;
      ImageView imgSummaryStartDate = rootView.findViewById(id);
      if (imgSummaryStartDate == null) {
        break missingId;
      }

      id = R.id.imgSummaryStartTime;
      ImageView imgSummaryStartTime = rootView.findViewById(id);
      if (imgSummaryStartTime == null) {
        break missingId;
      }

      id = R.id.llSummaryAll;
      LinearLayout llSummaryAll = rootView.findViewById(id);
      if (llSummaryAll == null) {
        break missingId;
      }

      id = R.id.llSummaryDiscount;
      LinearLayout llSummaryDiscount = rootView.findViewById(id);
      if (llSummaryDiscount == null) {
        break missingId;
      }

      id = R.id.llSummaryDiscountParent;
      LinearLayout llSummaryDiscountParent = rootView.findViewById(id);
      if (llSummaryDiscountParent == null) {
        break missingId;
      }

      id = R.id.llSummaryEndDate;
      LinearLayout llSummaryEndDate = rootView.findViewById(id);
      if (llSummaryEndDate == null) {
        break missingId;
      }

      id = R.id.llSummaryEndDateParent;
      LinearLayout llSummaryEndDateParent = rootView.findViewById(id);
      if (llSummaryEndDateParent == null) {
        break missingId;
      }

      id = R.id.llSummaryStartDate;
      LinearLayout llSummaryStartDate = rootView.findViewById(id);
      if (llSummaryStartDate == null) {
        break missingId;
      }

      id = R.id.llSummaryStartDatesBox;
      LinearLayout llSummaryStartDatesBox = rootView.findViewById(id);
      if (llSummaryStartDatesBox == null) {
        break missingId;
      }

      id = R.id.llSummaryStartTime;
      LinearLayout llSummaryStartTime = rootView.findViewById(id);
      if (llSummaryStartTime == null) {
        break missingId;
      }

      id = R.id.pbSummaryEndDate;
      ProgressBar pbSummaryEndDate = rootView.findViewById(id);
      if (pbSummaryEndDate == null) {
        break missingId;
      }

      // The layout id is snake_case while the field is camelCase, so a message about this view
      // names summary_footer_layout, not summaryFooterLayout.
      id = R.id.summary_footer_layout;
      LinearLayout summaryFooterLayout = rootView.findViewById(id);
      if (summaryFooterLayout == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      ScrollView svSummary = rootView.findViewById(R.id.svSummary);

      // The svSummary lookup above leaves id unchanged, which does no harm because it never
      // breaks; from here on id again tracks the current required lookup.
      id = R.id.tvSummaryDiscount;
      TextView tvSummaryDiscount = rootView.findViewById(id);
      if (tvSummaryDiscount == null) {
        break missingId;
      }

      id = R.id.tvSummaryEndDate;
      TextView tvSummaryEndDate = rootView.findViewById(id);
      if (tvSummaryEndDate == null) {
        break missingId;
      }

      id = R.id.tvSummaryName;
      TextView tvSummaryName = rootView.findViewById(id);
      if (tvSummaryName == null) {
        break missingId;
      }

      id = R.id.tvSummaryOwner;
      TextView tvSummaryOwner = rootView.findViewById(id);
      if (tvSummaryOwner == null) {
        break missingId;
      }

      id = R.id.tvSummaryPrice;
      TextView tvSummaryPrice = rootView.findViewById(id);
      if (tvSummaryPrice == null) {
        break missingId;
      }

      id = R.id.tvSummaryRegulations;
      TextView tvSummaryRegulations = rootView.findViewById(id);
      if (tvSummaryRegulations == null) {
        break missingId;
      }

      id = R.id.tvSummaryRegulationsError;
      TextView tvSummaryRegulationsError = rootView.findViewById(id);
      if (tvSummaryRegulationsError == null) {
        break missingId;
      }

      id = R.id.tvSummaryStartDate;
      TextView tvSummaryStartDate = rootView.findViewById(id);
      if (tvSummaryStartDate == null) {
        break missingId;
      }

      id = R.id.tvSummaryStartDateError;
      TextView tvSummaryStartDateError = rootView.findViewById(id);
      if (tvSummaryStartDateError == null) {
        break missingId;
      }

      id = R.id.tvSummaryStartDatesBox;
      TextView tvSummaryStartDatesBox = rootView.findViewById(id);
      if (tvSummaryStartDatesBox == null) {
        break missingId;
      }

      id = R.id.tvSummaryStartTime;
      TextView tvSummaryStartTime = rootView.findViewById(id);
      if (tvSummaryStartTime == null) {
        break missingId;
      }

      id = R.id.tvSummaryType;
      TextView tvSummaryType = rootView.findViewById(id);
      if (tvSummaryType == null) {
        break missingId;
      }

      id = R.id.tvSummaryUserAddress;
      TextView tvSummaryUserAddress = rootView.findViewById(id);
      if (tvSummaryUserAddress == null) {
        break missingId;
      }

      id = R.id.tvSummaryUserCardNumber;
      TextView tvSummaryUserCardNumber = rootView.findViewById(id);
      if (tvSummaryUserCardNumber == null) {
        break missingId;
      }

      id = R.id.tvSummaryUserFirstname;
      TextView tvSummaryUserFirstname = rootView.findViewById(id);
      if (tvSummaryUserFirstname == null) {
        break missingId;
      }

      // Reached only when every required lookup returned non-null; the argument order must match
      // the constructor's parameter list exactly, since many neighbours share a type and a swap
      // would still compile.
      return new ActivitySummaryBinding(rootView, autotext, btnSummaryPurchase,
          chbSummaryCheckboxRemind, chbSummaryRegulations, imgSummaryDescriptionInfo,
          imgSummaryDiscount, imgSummaryStartDate, imgSummaryStartTime, llSummaryAll,
          llSummaryDiscount, llSummaryDiscountParent, llSummaryEndDate, llSummaryEndDateParent,
          llSummaryStartDate, llSummaryStartDatesBox, llSummaryStartTime, pbSummaryEndDate,
          summaryFooterLayout, svSummary, tvSummaryDiscount, tvSummaryEndDate, tvSummaryName,
          tvSummaryOwner, tvSummaryPrice, tvSummaryRegulations, tvSummaryRegulationsError,
          tvSummaryStartDate, tvSummaryStartDateError, tvSummaryStartDatesBox, tvSummaryStartTime,
          tvSummaryType, tvSummaryUserAddress, tvSummaryUserCardNumber, tvSummaryUserFirstname);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, e.g.
    // ending in id/tvSummaryName, so the message identifies the view by name rather than by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block and the failure surfaces at
    // bind time rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
