/*
 * Context helpers for loading drawables as bitmaps, building styled text from HTML-formatted
 * string resources with escaped arguments, starting activities, finding a lifecycle coroutine
 * scope, checking permissions and showing toasts. The string-resource toast overload resolves the
 * text and then defers to the string overload.
 */
package pl.nortalor.app.utils.ext.view

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Bitmap
import android.text.SpannedString
import android.text.TextUtils
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import android.widget.Toast.LENGTH_SHORT
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.CoroutineScope

fun Context.getBitmap(@DrawableRes id: Int): Bitmap {
    // Throws if getDrawable returns null. The bitmap takes the drawable's intrinsic size, or 1
    // pixel for a dimension it does not report.
    return getDrawable(id)!!.toBitmap()
}

fun Context.getHtmlStyledText(@StringRes res: Int, vararg args: Any): CharSequence {
    // String arguments are HTML-escaped, so characters such as < or & in them show as text instead
    // of being parsed as markup.
    val escapedArgs = args.map { if (it is String) TextUtils.htmlEncode(it) else it }.toTypedArray()
    // keep the markup up to its last closing bracket and drop whatever trails it
    val template = getText(res).let {
        HtmlCompat.toHtml(SpannedString(it), HtmlCompat.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
    }.substringBeforeLast('>') + ">"
    // Placeholders are filled after the resource is turned into HTML, so the resource's own
    // styling survives the formatting.
    val htmlText = String.format(template, *escapedArgs)
    return HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT).removeSuffix("\n")
}

fun Context.startActivity(activityClass: Class<*>) = startActivity(Intent(this, activityClass))

fun Context.getLifecycleScope(): CoroutineScope {
    // Unwraps ContextWrapper layers until it finds a LifecycleOwner. For example, a theme wrapper
    // around an activity yields the activity's scope. A chain that ends in a non-owner throws.
    return if (this is LifecycleOwner) {
        lifecycle.coroutineScope
    } else if (this is ContextWrapper) {
        baseContext.getLifecycleScope()
    } else {
        throw IllegalStateException("Context is not instance of LifecycleOwner.")
    }
}

fun Context.isPermissionGranted(permission: String): Boolean {
    return ContextCompat.checkSelfPermission(this, permission) == PERMISSION_GRANTED
}

fun Context.showToast(message: String, long: Boolean = true) {
    val duration = if (long) LENGTH_LONG else LENGTH_SHORT
    Toast.makeText(this, message, duration).show()
}

fun Context.showToast(@StringRes textId: Int, long: Boolean = true) {
    val text = getString(textId)
    showToast(text, long)
}
