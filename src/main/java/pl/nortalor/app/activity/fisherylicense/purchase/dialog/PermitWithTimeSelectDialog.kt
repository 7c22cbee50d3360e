/*
 * Two-button prompt that neither back press nor an outside touch can cancel, so the user must
 * choose between changing settings and continuing; each button runs its callback first and then
 * dismisses the dialog.
 */
package pl.nortalor.app.activity.fisherylicense.purchase.dialog

import pl.nortalor.app.R
import pl.nortalor.app.view.dialog.BaseDialog

class PermitWithTimeSelectDialog(
    onChangeSettings: () -> Unit,
    onProceed: () -> Unit,
) : BaseDialog<PermitWithTimeSelectDialog>() {
    init {
        configure {
            setTitle(R.string.permit_with_time_select_dialog_title)
            addContent(R.string.permit_with_time_select_dialog_message)
            setCancelOnTouchOutside(false)
            setCancelOnBackPress(false)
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
