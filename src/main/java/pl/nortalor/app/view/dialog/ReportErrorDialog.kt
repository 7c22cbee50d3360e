/*
 * Builds a report form with a title field, a multi-line description field and a small sum the user
 * must solve, and passes the entered title and description to the caller's callback once Send
 * passes validation. Everything is set up inside the configure block. The fields are created
 * there, added as content, and captured by the button handlers, which read them only when a button
 * is clicked. When a user object is given, the user's email is appended to the description before
 * the callback runs.
 */
package pl.nortalor.app.view.dialog

import android.text.InputType
import android.widget.EditText
import android.widget.Toast
import java.util.Date
import pl.nortalor.app.R
import pl.nortalor.app.api.user.UserDto
import kotlin.math.abs

class ReportErrorDialog(dto: UserDto?, onSendButtonClickListener: (title: String, description: String) -> Unit) :
    BaseDialog<ReportErrorDialog>(
    ) {
    init {
        configure {
            // Input textViews
            val edTitle = EditText(context).apply {
                hint = getString(R.string.title)
            }
            val edDescription = EditText(context).apply {
                hint = getString(R.string.description)
                maxLines = 8
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                isVerticalScrollBarEnabled = true
            }

            // Verification: the user has to enter the shown number plus 7
            val input = abs(Date().time % 10)
            // Because of abs, input is in 0..9 and the target is input + 7. For example, a time
            // ending in 4 gives input 4 and expectedResult "11", which is compared as a string
            // with the typed text.
            val expectedResult = (input + 7).toString()
            val edVerification = EditText(activity).apply {
                hint = "${getString(R.string.enter_the_result)} $input"
                inputType = InputType.TYPE_CLASS_NUMBER
            }

            setTitle(R.string.report)
            addContent(edTitle, edDescription, edVerification)

            // Buttons
            setSecondaryButton(R.string.cancel) {
                dismiss()
            }
            setPrimaryButton(R.string.send) {
                // Each check runs on its own, so every empty or wrong field gets its error at the
                // same time, and the dialog stays open if any check fails.
                var anyError = false
                // Only fully empty text fails here, so text made only of spaces passes.
                if (edTitle.text.toString() == "") {
                    edTitle.error = getString(R.string.fill_the_title)
                    anyError = true
                }
                if (edDescription.text.toString() == "") {
                    edDescription.error = getString(R.string.fill_the_description)
                    anyError = true
                }
                if (edVerification.text.toString() != expectedResult) {
                    edVerification.error = getString(R.string.bad_result)
                    anyError = true
                }
                if (anyError) return@setPrimaryButton
                val title = edTitle.text.toString()
                var description = edDescription.text.toString()
                if (dto != null) {
                    // The email goes after a blank line. For example, "App froze" becomes "App
                    // froze", two line breaks, then the email.
                    description += "\n\n${dto.email}"
                }
                Toast.makeText(context!!.applicationContext, getString(R.string.sending_report), Toast.LENGTH_LONG).show()
                // The callback runs before dismiss, while the dialog is still attached.
                onSendButtonClickListener(title, description)
                dismiss()
            }
        }
    }
}
