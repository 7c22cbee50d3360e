/*
 * Shows a license configuration manager's errors, or its warnings when there are no errors, as a
 * bulleted list inside an error-styled alert. setWarnings reads the manager's current license
 * data, stores the chosen list and rebuilds the text views. The help button later reuses that
 * stored list to fill a help dialog with each message's details. The view hides itself when the
 * chosen list is null or empty.
 */
package pl.nortalor.app.activity.fisherylicense.purchase

import android.content.Context
import android.text.SpannableString
import android.text.style.BulletSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import al.a

import pl.nortalor.app.R
import pl.nortalor.app.api.fishery.MessageDto
import pl.nortalor.app.view.controls.Alert
import pl.nortalor.app.view.dialog.HelpDialog
import pl.nortalor.core.view.GapLayout

import zk.a_2

class WarningsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Alert(context, attrs, defStyleAttr) {
    /**
     * Layout with messages.
     */
    private val layout = GapLayout(context).apply {
        b(a_2.a(5f))
    }

    /**
     * List of all messages to display.
     */
    private var messages: List<MessageDto>? = null

    init {
        setContents(layout)
        setTitle(R.string.warning)
        setStyle(Style.error)

        setOnHelpButtonClickListener {
            showHelpDialog()
        }
    }

    /**
     * Shows help dialog.
     */
    private fun showHelpDialog() {
        // The help button does nothing until setWarnings has stored a non-empty list.
        val messages = this.messages ?: return
        if(messages.isEmpty()) return

        HelpDialog().show(context) {
            // Fails early when the dialog is not attached
            requireContext()
            setTitle(R.string.help)

            setPrimaryButton(R.string.close) {
                dismiss()
            }

            messages.forEach {
                // Messages without details are skipped, so the dialog can list fewer items than
                // there are messages.
                val details = it.details ?: return@forEach
                addItem(details.a())
            }
        }
    }

    /**
     * Displays all messages.
     *
     * @param manager Manager that contains a warnings/errors.
     */
    fun setWarnings(manager: LicenseConfigManager) {
        // The manager's license data must already hold a value; a null value throws here.
        val licenseData = manager.licenseData.value!!
        var titleRes: Int? = R.string.warning

        // Errors take precedence: when both errors and warnings are set, only the errors are
        // shown.
        when {
            licenseData.errors != null -> {
                messages = licenseData.errors
            }
            licenseData.warnings != null -> {
                messages = licenseData.warnings
            }
            else -> {
                messages = null
                titleRes = null
            }
        }

        // Cleared on every call so that repeated calls don't stack old message views.
        layout.removeAllViews()

        val messages = this.messages
        // An empty list also hides the view, and the loop below then adds nothing.
        visibility = if ((messages?.size ?: 0) > 0)
            View.VISIBLE else View.GONE

        if (messages != null && titleRes != null) {
            setTitle(titleRes)
            for (message in messages) {
                val spannableMessage = message.message.a()

                val ss = SpannableString(spannableMessage).apply {
                    setSpan(BulletSpan(a_2.b(5f).toInt()), 0, length, 0)
                }

                val tv = TextView(context)
                tv.text = ss
                tv.setTextColor(textColor)
                layout.addView(tv)
            }
        }
    }
}
