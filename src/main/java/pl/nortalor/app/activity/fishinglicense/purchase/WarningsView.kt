/*
 * Shows the license errors, or else the warnings, as a bulleted list inside an error-styled Alert,
 * with a help dialog for their longer details. setWarnings picks the list from the manager's
 * license data, stores it in messages, rebuilds the rows and hides the view when nothing is left.
 * showHelpDialog later reads that same stored list.
 */
package pl.nortalor.app.activity.fishinglicense.purchase

import android.content.Context
import android.text.SpannableString
import android.text.style.BulletSpan
import android.util.AttributeSet
import android.widget.TextView
import pl.nortalor.app.utils.Dimens
import pl.nortalor.app.utils.ext.toHtml
import pl.nortalor.app.R
import pl.nortalor.app.api.fishery.MessageDto
import pl.nortalor.app.view.controls.Alert
import pl.nortalor.app.view.dialog.HelpDialog
import pl.nortalor.core.view.GapLayout

class WarningsView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Alert(context, set, defStyleAttr) {

    private val layout = GapLayout(context).apply {
        setGap(Dimens.dp(5f))
    }
    /**
     * Last list chosen by setWarnings; while it is null or empty the help button does nothing.
     */
    private var messages: List<MessageDto>? = null


    init {
        setContents(layout)
        setTitle(R.string.warning)
        setStyle(Style.Error)

        setOnHelpButtonClickListener(::showHelpDialog)
    }


    private fun showHelpDialog() {
        val messages = messages
        // Messages without details are skipped below, so if none have details the dialog holds
        // only its title and close button.
        if (messages.isNullOrEmpty()) return

        HelpDialog().show(context) {
            setTitle(R.string.help)
            setPrimaryButton(R.string.close) { dismiss() }

            for (message in messages) {
                val details = message.details ?: continue
                addItem(details.toHtml())
            }
        }
    }


    fun setWarnings(manager: LicenseConfigManager) {
        // Requires licenseData to hold a value; the !! throws otherwise.
        val data = manager.licenseData.value!!
        val title: Int?

        // Errors take precedence over warnings
        if (data.errors != null) {
            // A non-null but empty errors list still wins, so the warnings are ignored and the
            // view is hidden.
            messages = data.errors
            title = R.string.warning
        } else if (data.warnings != null) {
            messages = data.warnings
            title = R.string.warning
        } else {
            messages = null
            title = null
        }

        // Old rows are cleared on each call, so repeated calls never stack messages.
        layout.removeAllViews()
        visibility = if ((messages?.size ?: 0) > 0) VISIBLE
        else GONE

        val messages = messages
        if (messages != null && title != null) {
            setTitle(title)

            for (message in messages) {
                // The bullet span covers the whole converted text, with a 5 dp gap after the
                // bullet.
                val spannable = SpannableString(message.message.toHtml())
                spannable.setSpan(
                    BulletSpan(Dimens.dpFloat(5f).toInt()),
                    0,
                    spannable.length,
                    0
                )

                layout.addView(
                    TextView(context).apply {
                        setTextColor(textColor)
                        text = spannable
                    }
                )
            }
        }
    }

}
