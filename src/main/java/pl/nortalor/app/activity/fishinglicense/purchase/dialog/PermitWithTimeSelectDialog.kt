/*
 * Modal prompt with two ways out: change settings or continue. Each button runs its own callback
 * and then dismisses. Touching outside and pressing Back are both disabled, so the user has to
 * pick one of the two buttons.
 */
package pl.nortalor.app.activity.fishinglicense.purchase.dialog

import pl.nortalor.app.R
import pl.nortalor.app.view.dialog.BaseDialog

class PermitWithTimeSelectDialog(
    onChangeSettings: () -> Unit,
    onProceed: () -> Unit
) : BaseDialog<PermitWithTimeSelectDialog>() {
    init {
        configure {
            setTitle(R.string.permit_with_time_select_dialog_title)

            addContent(R.string.permit_with_time_select_dialog_message)

            setCancelOnTouchOutside(false)
            setCancelOnBackPress(false)

            // The caller's callback runs before the dialog is dismissed, in both buttons.
            setPrimaryButton(R.string.change_settings) {
                onChangeSettings()
                dismiss()
            }

            setSecondaryButton(R.string.continue_string) {
                onProceed()
                dismiss()
            }
        }
    }
}
