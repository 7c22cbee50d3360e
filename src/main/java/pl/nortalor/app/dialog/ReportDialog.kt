package pl.nortalor.app.dialog

import android.app.Activity
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.Toast
import java.util.Date
import pl.nortalor.app.R
import pl.nortalor.app.view.MyDialog

/**
 * Custom dialog that allows user to report any issue, inaccurate data or simple feedback.
 * Report can be sent regardless of whether the user is logged in or not.
 * In case of unlogged user, email and captcha fields are visible.
 *
 * @param activity activity used to set localized strings and to show dialog
 * @param dialog dialog used to show in activity
 * @param onPositiveClicked function called when send button has been clicked
 */
class ReportDialog(
        val activity: Activity,
        val dialog: MyDialog?,
        val onPositiveClicked: (String, String) -> Unit
) {
    fun report (logged: Boolean) {
        // Dialog dismissed by the listeners; replaced by the dialog created below
        var myDialog: MyDialog? = dialog

        // Prepare the input and captcha fields
        val title = EditText(activity)
        val description = EditText(activity)
        val email = EditText(activity)
        title.setHint(activity.getString(R.string.title))
        description.setHint(activity.getString(R.string.description))
        description.setMaxLines(8)
        description.setInputType(InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        description.setVerticalScrollBarEnabled(true)
        email.setHint(R.string.report_email_address_optional)
        email.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        val captcha = EditText(activity)
        // Set the captcha (starts with a random number)
        val number: Int = Math.round((Date().time % 10).toFloat())
        val hint = activity.getString(R.string.enter_the_result) + " " + number
        captcha.setHint(hint)
        captcha.setInputType(InputType.TYPE_CLASS_NUMBER)
        // if captcha is correct the user is not a robot
        val resultString:String = (number + 7).toString()

        // Possible onClick listeners
        val onSendClickListener = View.OnClickListener {
            // The captcha is checked only for unlogged users; the expected answer is the shown
            // number plus 7, so a hint of 3 expects "10".
            if (!logged && captcha.text.toString() != resultString) {
                captcha.error = activity.getString(R.string.bad_result)
            } else {
                val titleStr = title.text.toString()
                var descriptionStr = description.text.toString()
                val emailStr = email.text

                // Both empty checks run before returning so title and description errors can show
                // together.
                if (titleStr == "") {
                    title.error = activity.getString(R.string.fill_the_title)
                }
                if (descriptionStr == "") {
                    description.error = activity.getString(R.string.fill_the_description)
                }
                // A non-empty email is appended to the sent description after two newlines; it is
                // never validated.
                if (emailStr.isNotEmpty()) {
                    descriptionStr += "\n\n" + emailStr.toString()
                }

                // Re-reads the description field rather than descriptionStr, so an appended email
                // alone cannot make an empty description pass.
                if (titleStr != "" && description.text.toString() != "") {
                    Toast.makeText(
                            activity.applicationContext,
                            activity.getString(R.string.sending_report),
                            Toast.LENGTH_LONG
                    ).show()

                    onPositiveClicked(titleStr, descriptionStr)

                    // Dismisses the dialog built below, not the constructor one, because myDialog
                    // is reassigned before any click can happen.
                    myDialog?.dismiss()
                }
            }
        }
        // If cancel is clicked, just dismiss dialog
        val onCancelClickListener = View.OnClickListener { myDialog?.dismiss() }

        // Logged users see only title and description; unlogged users also get the email and
        // captcha fields.
        if (logged) {
            myDialog = MyDialog(
                    activity,
                    activity.getString(R.string.report),
                    title, description,
                    activity.getString(R.string.send), onSendClickListener,
                    activity.getString(R.string.cancel), onCancelClickListener, 3
            )
            myDialog.show(activity)
        } else {
            myDialog = MyDialog(
                    activity,
                    activity.getString(R.string.report),
                    title, description, email, captcha,
                    activity.getString(R.string.send), onSendClickListener,
                    activity.getString(R.string.cancel), onCancelClickListener, 3
            )
            myDialog.show(activity)
        }
    }
}
