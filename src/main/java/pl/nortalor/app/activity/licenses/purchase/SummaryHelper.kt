/*
 * Builds the formatted purchase summary shown before payment as one SpannableStringBuilder. Labels
 * come from string resources. The values that follow them are bold. Lines are separated by ",\n".
 * The duration-date type decides whether the validity dates are shown with or without times. Then
 * the user's details follow, an optional discount, and finally the price.
 */
package pl.nortalor.app.activity.licenses.purchase

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import java.util.Date
import pl.nortalor.app.R
import pl.nortalor.app.model.Discount
import pl.nortalor.app.model.DurationDateType
import pl.nortalor.app.model.Permit
import pl.nortalor.app.model.User
import pl.nortalor.app.utils.TranslateMap
import pl.nortalor.app.utils.toDMY
import pl.nortalor.app.utils.toHM

object SummaryHelper {
    fun getSummarySpannableText(
        context: Context,
        permit: Permit,
        permitionStartDate: Date?,
        endDate: Date,
        user: User?,
        ammount: Int,
        discount: Discount? = null
    ): SpannableStringBuilder {
        // Uses the translated string when TranslateMap has a resource for the duration key.
        // Otherwise the raw duration text is shown as the license name.
        var licenseName = permit.duration
        TranslateMap.resStrings[permit.duration]?.let {
            licenseName = context.getString(it)
        }
        val spannable = SpannableStringBuilder()
            .append(context.getString(R.string.you_are_buying_license) + " " + licenseName + "\n")
            .append(context.getString(R.string.valid_from) + ": ")

        // Midnight-based permits show only the dates, each marked inclusive. A null durationDate,
        // or any other type, falls to the date-and-time branch.
        if (permit.durationDate?.type == DurationDateType.FROM_MIDNIGHT.id) {
            // A null start date is shown as empty text.
            spannable.append(permitionStartDate?.toDMY() ?: "",
                StyleSpan(Typeface.BOLD),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            ).append(" ${context.getString(R.string.inclusive)},\n")
                .append(context.getString(R.string.valid_to) + ": ")
                .append(endDate.toDMY(), StyleSpan(Typeface.BOLD),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                .append(" ${context.getString(R.string.inclusive)},\n")
                .append(context.getString(R.string.for_user) + ": ")
        } else {
            // Date and time are joined by " g. ". Here a null start date is not replaced and
            // prints as "null g. null".
            spannable.append(
                "${permitionStartDate?.toDMY()} g. ${permitionStartDate?.toHM()}",
                StyleSpan(Typeface.BOLD),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            ).append(",\n" + context.getString(R.string.valid_to) + ": ")
                .append(
                    "${endDate.toDMY()} g. ${endDate.toHM()}",
                    StyleSpan(Typeface.BOLD),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                ).append(",\n" + context.getString(R.string.for_user) + ": ")
        }

        // A missing name or card is shown as empty text. Null fields inside the address template appear
        // as the literal text "null".
        spannable.append(
            user?.fullName ?: "",
            StyleSpan(Typeface.BOLD),
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        ).append(",\n" + context.getString(R.string.card_number) + ": ")
            .append(user?.card ?: "", StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            .append(",\n" + context.getString(R.string.summary_address) + ": ")
            .append(
                "${user?.address}, ${user?.zipcode} ${user?.city}",
                StyleSpan(Typeface.BOLD),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        // The discount line appears only when a Discount is passed. A null name inside it prints
        // as "null".
        discount?.let {
            spannable.append(",\n" + context.getString(R.string.discount) + " ")
                .append("${it.name}", StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // The amount is shown as a whole number with the currency, so 45 gives "45 zł".
        spannable
            .append(",\n" + context.getString(R.string.summary_price) + ": ")
            .append("${ammount} zł", StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannable
    }
}
