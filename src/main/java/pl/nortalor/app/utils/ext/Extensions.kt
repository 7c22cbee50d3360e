/*
 * Collects small helpers for strings, numbers, HTML, OkHttp request headers and scroll views.
 */
package pl.nortalor.app.utils.ext

import android.text.Spannable
import android.text.Spanned
import android.view.View
import android.widget.ScrollView
import androidx.core.text.HtmlCompat
import android.text.TextUtils
import android.util.Base64
import android.util.Patterns
import app.analytics.TextNormalizeKt
import app.ui.SpannableTextKt
import okhttp3.Request
import java.util.Locale
import kotlin.math.pow

/**
 * Only the first character changes, in title case for the default locale: "élan" becomes "Élan".
 */
fun String.capitalized() = replaceFirstChar { it.titlecase(Locale.getDefault()) }

fun String.isEmailValid() = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.normalize(): String = TextNormalizeKt.removeDiacritics(this)

/**
 * Swaps a custom placeholder for %s before formatting, so texts that use another marker still get
 * the coloured insert.
 */
fun formatWithColor(text: CharSequence, insert: CharSequence, color: Int, placeholder: String = "%s"): Spannable =
    SpannableTextKt.formatWithColor(TextUtils.replace(text, arrayOf(placeholder), arrayOf("%s")), insert, color)

/**
 * Computes through Double and truncates: 2.pow(10) is 1024, and results beyond the Int range clamp
 * to Int.MAX_VALUE.
 */
fun Int.pow(exponent: Int) = toDouble().pow(exponent).toInt()

/**
 * Locale.US keeps a dot as the decimal separator: 3.14159 with 2 decimals gives "3.14".
 */
fun Double.getRoundedString(decimals: Int) = String.format(Locale.US, "%.${decimals}f", this)

/**
 * Encodes the UTF-8 bytes; NO_WRAP keeps the encoded value on one line, as a header value must be.
 */
fun Request.Builder.b64header(name: String, value: String) =
    header(name, Base64.encodeToString(value.toByteArray(), Base64.NO_WRAP))

fun String.toHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** Scrolls so that [view], a descendant of this scroll view, starts at the top. */
fun ScrollView.scrollToView(view: View) {
    val rect = android.graphics.Rect()
    view.getDrawingRect(rect)
    // Converts the view's own rect into this scroll view's coordinates, so rect.top becomes its
    // offset within the scrolled content.
    offsetDescendantRectToMyCoords(view, rect)
    smoothScrollTo(0, rect.top)
}
