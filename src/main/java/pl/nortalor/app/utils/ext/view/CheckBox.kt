/*
 * Sets a checkbox label from a template, in which the link text becomes a clickable span that runs
 * the given callback.
 */
package pl.nortalor.app.utils.ext.view

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox

fun CheckBox.setTextWithLink(
    template: String,
    linkText: String,
    onLinkClick: () -> Unit,
) {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            // Cancels the checkbox's pending click, so tapping the link does not also toggle the
            // box.
            view.cancelPendingInputEvents()
            onLinkClick.invoke()
        }
    }
    val link = SpannableString(linkText)
    link.setSpan(clickableSpan, 0, linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    // expandTemplate puts the span where ^1 stands in the template.
    text = TextUtils.expandTemplate(template, link)
    highlightColor = Color.TRANSPARENT
    movementMethod = LinkMovementMethod.getInstance()
}
