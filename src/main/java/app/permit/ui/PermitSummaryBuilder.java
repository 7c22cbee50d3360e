/*
 * Builds the styled multi-line text that summarizes a permit purchase. buildSummary appends
 * labelled lines to one SpannableStringBuilder in a fixed order: permit label, validity start and
 * end, buyer name, card number, address, an optional discount, and price in zł. Each value is made
 * bold by recording the length before it is appended and spanning from there to the new end. The
 * validity lines depend on the permit's duration date type: FROM_MIDNIGHT shows dates only, marked
 * inclusive, while any other type shows date and time.
 */
package app.permit.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

import app.analytics.DateExtensionsKt;
import app.analytics.PermitTypes;

import pl.nortalor.app.R;
import pl.nortalor.app.model.Discount;
import pl.nortalor.app.model.DurationDate;
import pl.nortalor.app.model.DurationDateType;
import pl.nortalor.app.model.Permit;
import pl.nortalor.app.model.User;

public final class PermitSummaryBuilder {
    /**
     * Single shared instance; the builder has no fields, so one instance serves every caller.
     */
    public static final PermitSummaryBuilder instance = new PermitSummaryBuilder();
    
    public final SpannableStringBuilder buildSummary(
            Context context,
            Permit permit,
            Date date,
            Date endDate,
            User user,
            int price,
            Discount discount) {
        // context, permit and endDate must be non-null; date, user and discount may be null.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(permit, "permit");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
		// Holds the suffix written after the end date: a space plus the inclusive string for
		// FROM_MIDNIGHT permits, empty otherwise. It is completed with the user label further
		// down.
		StringBuilder textStringBuilder;
        String seaWaters;
        // A duration with no entry in the permit labels is shown as its raw string; otherwise the
        // mapped string resource is resolved through context.
        if (PermitTypes.instance.getPermitLabels().get(permit.getDuration()) == null) {
            seaWaters = permit.getDuration();
        }
        else {
            Integer resId = (Integer) PermitTypes.instance.getPermitLabels().get(permit.getDuration());
            seaWaters = (resId != null ? context.getString(resId) : null);
        }
        // The first line names the permit; the second starts the validity line, whose value is
        // appended by one of the branches below.
        SpannableStringBuilder spannText = new SpannableStringBuilder().append(context.getString(
                R.string.you_are_buying_license) + " " + seaWaters + "\n").append(
                context.getString(R.string.valid_from) + ": ");
        DurationDate durationDate = permit.getDurationDate();
        // FROM_MIDNIGHT is matched by comparing the type with that constant's id; a null
        // durationDate or any other type takes the date-and-time branch.
        if (durationDate != null && durationDate.getType() == DurationDateType.FROM_MIDNIGHT.getId()) {
            Intrinsics.checkNotNullExpressionValue(spannText, "spannText");
            StyleSpan startDateSpan = new StyleSpan(Typeface.BOLD);
            // Recording the length before appending gives the span start, so only the appended
            // value turns bold.
            int startDateStart = spannText.length();
            // A null start date leaves this bold span empty, because an empty string is appended
            // instead.
            spannText.append(date == null ? "" : DateExtensionsKt.toDMY(date));
            // 0x11 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, so text appended after this point, such as
            // the next label, does not extend the bold span.
            spannText.setSpan(startDateSpan, startDateStart, spannText.length(), 0x11);
            // The start date is followed by the inclusive string and a line break; the end date
            // below also gets the inclusive string, through textStringBuilder.
            spannText.append(" " + context.getString(R.string.inclusive) + ",\n" +
                    context.getString(R.string.valid_to) + ": ");
            StyleSpan endDateSpan = new StyleSpan(Typeface.BOLD);
            int endDateStart = spannText.length();
            spannText.append(DateExtensionsKt.toDMY(endDate));
            spannText.setSpan(endDateSpan, endDateStart, spannText.length(), 0x11);
            textStringBuilder = new StringBuilder();
			textStringBuilder.append(" ");
			textStringBuilder.append(context.getString(R.string.inclusive));
        }
        else {
            Intrinsics.checkNotNullExpressionValue(spannText, "spannText");
            StyleSpan startDateSpan = new StyleSpan(Typeface.BOLD);
            int startDateStart = spannText.length();
            // Date and time are joined with " g. "; with no start date, both parts print as the
            // text null.
            spannText.append(
                    ((date == null ? null : DateExtensionsKt.toDMY(date)) + " g. " + (date == null ? null : DateExtensionsKt.toHM(
                            date))));
            spannText.setSpan(startDateSpan, startDateStart, spannText.length(), 0x11);
            spannText.append(",\n" + context.getString(R.string.valid_to) + ": ");
            StyleSpan endDateSpan = new StyleSpan(Typeface.BOLD);
            int endDateStart = spannText.length();
            spannText.append((DateExtensionsKt.toDMY(endDate) + " g. " + DateExtensionsKt.toHM(
                    endDate)));
            spannText.setSpan(endDateSpan, endDateStart, spannText.length(), 0x11);
            // This branch has no suffix, so the end time is followed directly by the comma before
            // the user line.
            textStringBuilder = new StringBuilder();
        }
        // For FROM_MIDNIGHT permits this yields a space, the inclusive string, a comma, a line
        // break and the user label; otherwise just the comma, line break and label.
        spannText.append(textStringBuilder.append(",\n").append(context.getString(R.string.for_user)).append(": ").toString());
        StyleSpan userSpan = new StyleSpan(Typeface.BOLD);
        int userStart = spannText.length();
        // A null user gives an empty bold name.
        spannText.append(user == null ? "" : user.getFullName());
        spannText.setSpan(userSpan, userStart, spannText.length(), 0x11);
        // append returns spannText itself, so tmp, tmp1, tmp2 and tmp3 are all the same builder,
        // and spans set through any of them land in the same text.
        SpannableStringBuilder tmp = spannText.append(",\n" +
                context.getString(R.string.card_number) + ": ");
        Intrinsics.checkNotNullExpressionValue(tmp, "spannText.bold { append(…ring.card_number) + \": \")");
        StyleSpan cardSpan = new StyleSpan(Typeface.BOLD);
        int cardStart = tmp.length();
        // The card falls back to empty when the user or the card is missing.
        tmp.append(user == null || user.getCard() == null ? "" : user.getCard());
        tmp.setSpan(cardSpan, cardStart, tmp.length(), 0x11);
        SpannableStringBuilder tmp1 = spannText.append(",\n" +
                context.getString(R.string.summary_address) + ": ");
        Intrinsics.checkNotNullExpressionValue(tmp1, "spannText.bold { append(….summary_address) + \": \")");
        StyleSpan addressSpan = new StyleSpan(Typeface.BOLD);
        int addressStart = tmp1.length();
        // The address, zip code and city are joined as address, comma, zip code, space, city; with
        // no user, each part is the text null.
        tmp1.append(
                ((user == null ? null : user.getAddress()) + ", " +
                        (user == null ? null : user.getZipcode()) +
                        ' ' + (user == null ? null : user.getCity())));
        tmp1.setSpan(addressSpan, addressStart, tmp1.length(), 0x11);
        // The discount line appears only when a discount is given, and its label is followed by a
        // space instead of a colon.
        if (discount != null) {
            SpannableStringBuilder tmp2 = spannText.append(",\n" +
                    context.getString(R.string.discount) + " ");
            Intrinsics.checkNotNullExpressionValue(tmp2, "spannText.append(\",\\n\" +…R.string.discount) + \" \")");
            StyleSpan discountSpan = new StyleSpan(Typeface.BOLD);
            int discountStart = tmp2.length();
            // String.valueOf turns a null name into the text null instead of throwing.
            tmp2.append(String.valueOf(discount.getName()));
            spannText.setSpan(discountSpan, discountStart, spannText.length(), 0x11);
        }
        SpannableStringBuilder tmp3 = spannText.append(",\n" +
                context.getString(R.string.summary_price) + ": ");
        Intrinsics.checkNotNullExpressionValue(tmp3, "spannText.append(\",\\n\" +…ng.summary_price) + \": \")");
        StyleSpan priceSpan = new StyleSpan(Typeface.BOLD);
        int priceStart = tmp3.length();
        // The price is an int printed with a " zł" suffix, so 25 gives "25 zł".
        tmp3.append(price + " zł");
        tmp3.setSpan(priceSpan, priceStart, tmp3.length(), 0x11);
        return spannText;
    }
}
