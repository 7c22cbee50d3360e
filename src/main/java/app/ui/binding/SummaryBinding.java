/*
 * Finds the views of the summary screen by id and keeps them in final fields for direct use.
 * inflate builds the view tree from R.layout.activity_summary and hands its root to bind. bind
 * looks up each required view in a fixed order and stops at the first one that is absent, throwing
 * with that view's resource name. bind calls the constructor only when every required view is
 * found, so every field set through bind is non-null.
 */
package app.ui.binding;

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

import pl.nortalor.app.R;

public final class SummaryBinding {
    /**
     * The root passed to bind, which getRoot returns. It is the inflated layout root, not the
     * parent, even when inflate attached it.
     */
    public final View rootView;

    public final Button btnSummaryPurchase;

    public final CheckBox chbSummaryCheckboxRemind;

    public final CheckBox chbSummaryRegulations;

    public final ImageView imgSummaryDescriptionInfo;

    public final ImageView imgSummaryDiscount;

    public final ImageView imgSummaryStartDate;

    public final LinearLayout llSummaryAll;

    public final LinearLayout llSummaryDiscount;

    public final LinearLayout llSummaryDiscountParent;

    public final LinearLayout llSummaryEndDateParent;

    public final LinearLayout llSummaryStartDate;

    public final LinearLayout llSummaryStartDatesBox;

    public final LinearLayout llSummaryStartTime;

    public final ProgressBar pbSummaryEndDate;

    public final TextView tvSummaryDiscount;

    public final TextView tvSummaryEndDate;

    public final TextView tvSummaryName;

    public final TextView tvSummaryOwner;

    public final TextView tvSummaryPrice;

    public final TextView tvSummaryRegulations;

    public final TextView tvSummaryRegulationsError;

    public final TextView tvSummaryStartDate;

    public final TextView tvSummaryStartDateError;

    public final TextView tvSummaryStartDatesBox;

    public final TextView tvSummaryStartTime;

    public final TextView tvSummaryType;

    public final TextView tvSummaryUserAddress;

    public final TextView tvSummaryUserCardNumber;

    public final TextView tvSummaryUserFirstname;

    /**
     * Takes every view bind checked plus the optional scroll view, in bind's lookup order. It
     * performs no checks itself, so a direct caller passing null leaves the matching field null.
     */
    public SummaryBinding(View rootView, AutoCompleteTextView autotext,
            Button btnSummaryPurchase, CheckBox chbSummaryCheckboxRemind,
            CheckBox chbSummaryRegulations,
            ImageView imgSummaryDescriptionInfo, ImageView imgSummaryDiscount,
            ImageView imgSummaryStartDate, ImageView imgSummaryStartTime,
            LinearLayout llSummaryAll, LinearLayout llSummaryDiscount,
            LinearLayout llSummaryDiscountParent,
            LinearLayout llSummaryEndDate,
            LinearLayout llSummaryEndDateParent,
            LinearLayout llSummaryStartDate,
            LinearLayout llSummaryStartDatesBox,
            LinearLayout llSummaryStartTime, ProgressBar pbSummaryEndDate,
            LinearLayout summaryFooterLayout, ScrollView svSummary,
            TextView tvSummaryDiscount, TextView tvSummaryEndDate,
            TextView tvSummaryName, TextView tvSummaryOwner,
            TextView tvSummaryPrice, TextView tvSummaryRegulations,
            TextView tvSummaryRegulationsError, TextView tvSummaryStartDate,
            TextView tvSummaryStartDateError,
            TextView tvSummaryStartDatesBox, TextView tvSummaryStartTime,
            TextView tvSummaryType, TextView tvSummaryUserAddress,
            TextView tvSummaryUserCardNumber,
            TextView tvSummaryUserFirstname) {
        this.rootView = rootView;
        this.btnSummaryPurchase = btnSummaryPurchase;
        this.chbSummaryCheckboxRemind = chbSummaryCheckboxRemind;
        this.chbSummaryRegulations = chbSummaryRegulations;
        this.imgSummaryDescriptionInfo = imgSummaryDescriptionInfo;
        this.imgSummaryDiscount = imgSummaryDiscount;
        this.imgSummaryStartDate = imgSummaryStartDate;
        this.llSummaryAll = llSummaryAll;
        this.llSummaryDiscount = llSummaryDiscount;
        this.llSummaryDiscountParent = llSummaryDiscountParent;
        this.llSummaryEndDateParent = llSummaryEndDateParent;
        this.llSummaryStartDate = llSummaryStartDate;
        this.llSummaryStartDatesBox = llSummaryStartDatesBox;
        this.llSummaryStartTime = llSummaryStartTime;
        this.pbSummaryEndDate = pbSummaryEndDate;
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

    /**
     * The field is final, so this always returns the view this binding was built with.
     */
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from one and is left
     * unattached.
     */
    public static SummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root rather than the
        // parent, which bind needs. The parent is still used to build layout params, and attaching
        // is then done by hand.
        View root = inflater.inflate(R.layout.activity_summary, parent, false);
        if (attachToParent) {
            // A non-null parent is needed when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // A failed lookup in bind surfaces here as a NullPointerException naming the missing id.
        return bind(root);
    }

    public static SummaryBinding bind(View rootView) {
        // Holds the id being looked up, so that after a break it names the first missing required
        // view.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the throw
        // below. Reaching the return requires every required lookup to succeed.
        missingId: {
            id = R.id.autotext;
            // findViewById searches rootView and its descendants and returns null when no view has
            // the id.
            AutoCompleteTextView autotext = rootView.findViewById(id);
            if (autotext == null) {
                break missingId;
            }

            // Example: autotext is found but no view has this id, so the break leaves id equal to
            // R.id.btnSummaryPurchase and the exception names that resource.
            id = R.id.btnSummaryPurchase;
            Button btnSummaryPurchase = rootView.findViewById(id);
            if (btnSummaryPurchase == null) {
                break missingId;
            }

            // Every check has the same shape: assign id, look up, break on null. A new required
            // view must follow this pattern, or a failure would report the id of the previous
            // lookup.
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

            // findViewById returns the first match it finds, so if the layout held two views with
            // one id, only that first view would be bound.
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

            // The type is checked by the assignment. A view with this id that is not a ProgressBar
            // makes the generic findViewById cast throw ClassCastException instead of reaching the
            // break.
            id = R.id.pbSummaryEndDate;
            ProgressBar pbSummaryEndDate = rootView.findViewById(id);
            if (pbSummaryEndDate == null) {
                break missingId;
            }

            id = R.id.summary_footer_layout;
            LinearLayout summaryFooterLayout = rootView.findViewById(id);
            if (summaryFooterLayout == null) {
                break missingId;
            }

            // Optional view: may be null
            ScrollView svSummary = rootView.findViewById(R.id.svSummary);

            // The optional scroll view lookup above leaves id untouched, so its absence never
            // triggers the throw, and it reaches the constructor as null.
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

            // When several views are missing, only the first in this sequence is reported. For
            // example, with both start date views absent, the message names tvSummaryStartDate,
            // not tvSummaryStartDateError.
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

            // This is the last required check; passing it means every required lookup returned
            // non-null.
            id = R.id.tvSummaryUserFirstname;
            TextView tvSummaryUserFirstname = rootView.findViewById(id);
            if (tvSummaryUserFirstname == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, which matches the lookup
            // order above.
            return new SummaryBinding(rootView, autotext, btnSummaryPurchase,
                    chbSummaryCheckboxRemind, chbSummaryRegulations, imgSummaryDescriptionInfo,
                    imgSummaryDiscount, imgSummaryStartDate, imgSummaryStartTime, llSummaryAll,
                    llSummaryDiscount, llSummaryDiscountParent, llSummaryEndDate,
                    llSummaryEndDateParent, llSummaryStartDate, llSummaryStartDatesBox,
                    llSummaryStartTime, pbSummaryEndDate, summaryFooterLayout, svSummary,
                    tvSummaryDiscount, tvSummaryEndDate, tvSummaryName, tvSummaryOwner,
                    tvSummaryPrice, tvSummaryRegulations, tvSummaryRegulationsError,
                    tvSummaryStartDate, tvSummaryStartDateError, tvSummaryStartDatesBox,
                    tvSummaryStartTime, tvSummaryType, tvSummaryUserAddress,
                    tvSummaryUserCardNumber, tvSummaryUserFirstname);
        }
        // Reached only by a break. getResourceName turns the numeric id into its full resource
        // name and throws Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
