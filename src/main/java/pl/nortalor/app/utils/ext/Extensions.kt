package pl.nortalor.app.utils.ext

import android.text.Spannable
import android.text.TextUtils
import android.util.Base64
import android.util.Patterns
import app.analytics.TextNormalizeKt
import app.ui.SpannableTextKt
import okhttp3.Request
import java.util.Locale
import kotlin.math.pow

fun String.capitalized() = replaceFirstChar { it.titlecase(Locale.getDefault()) }

fun String.isEmailValid() = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.normalize(): String = TextNormalizeKt.removeDiacritics(this)

fun formatWithColor(text: CharSequence, insert: CharSequence, color: Int, placeholder: String = "%s"): Spannable =
    SpannableTextKt.formatWithColor(TextUtils.replace(text, arrayOf(placeholder), arrayOf("%s")), insert, color)

fun Int.pow(exponent: Int) = toDouble().pow(exponent).toInt()

fun Double.getRoundedString(decimals: Int) = String.format(Locale.US, "%.${decimals}f", this)

fun Request.Builder.b64header(name: String, value: String) =
    header(name, Base64.encodeToString(value.toByteArray(), Base64.NO_WRAP))
