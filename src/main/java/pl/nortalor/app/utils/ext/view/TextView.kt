/*
 * TextView helpers for showing numbers and highlighted or linked text, and for attaching
 * text-change callbacks. Each callback overload ends in the three-listener setListener. That
 * method wraps the given callbacks in one TextWatcher and tracks it under the R.id.textWatcher
 * tag, so repeated calls replace the watcher instead of stacking them.
 */
package pl.nortalor.app.utils.ext.view

import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableField
import androidx.databinding.adapters.ListenerUtil
import pl.nortalor.app.R

fun TextView.setError(error: String?) = setError(error)

fun TextView.setFloat(value: Double?) {
    // Null and NaN show as empty. Otherwise %f prints six decimals in the default locale, so 2.5
    // becomes 2.500000.
    text = if (value == null || value.isNaN()) "" else String.format("%f", value)
}

fun TextView.setListener(field: ObservableField<String>) {
    setListener(null, object : OnTextChanged {
        override fun onTextChanged(text: String) {
            // Pushes each new text into the field, so the field follows every edit of the view.
            field.set(text)
        }
    }, null)
}

fun TextView.setListener(onTextChanged: OnTextChanged) {
    setListener(null, onTextChanged, null)
}

fun TextView.setListener(
    beforeListener: BeforeTextChanged?,
    onListener: OnTextChanged?,
    afterListener: AfterTextChanged?,
) {
    val current = when {
        // When all three callbacks are null, no watcher is built, and the steps below only remove
        // the tracked one.
        beforeListener != null || onListener != null || afterListener != null -> object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
                beforeListener?.beforeTextChanged(text, start, count, after)
            }

            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                onListener?.onTextChanged(text.toString())
            }

            override fun afterTextChanged(text: Editable) {
                afterListener?.afterTextChanged(text)
            }
        }

        else -> null
    }

    // remembers the new watcher on the view and hands back the one set before
    val existing = ListenerUtil.trackListener(this, current, R.id.textWatcher)
    // Removing the tracked watcher before adding the new one keeps at most one watcher from these
    // calls on the view.
    if (existing != null) removeTextChangedListener(existing)
    if (current != null) addTextChangedListener(current)
}

fun TextView.setTextWithHighlight(text: String, from: Int, to: Int, color: Int) {
    val content = SpannableString(text)
    // from is inclusive and to is exclusive. Both must lie within the text, or setSpan throws.
    content.setSpan(BackgroundColorSpan(color), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(content)
}

fun TextView.setTextWithLink(
        template: String,
        linkText: String,
        onLinkClick: () -> Unit
) {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            view.cancelPendingInputEvents()
            onLinkClick.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Setting the color after super overrides the link color that super applies, while
            // keeping its other styling.
            super.updateDrawState(ds)
            ds.color = context.getColor(R.color.blue_link)
        }
    }
    val link = SpannableString(linkText)
    link.setSpan(clickableSpan, 0, linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    text = TextUtils.expandTemplate(template, link)
    // The transparent highlight hides the selection flash on tap. LinkMovementMethod is what
    // routes taps to the clickable span.
    highlightColor = Color.TRANSPARENT
    movementMethod = LinkMovementMethod.getInstance()
}
