/*
 * Form for the holder's name, fishing card number and address, prefilled from a LicenseHolder that
 * it edits in place. Save checks that all six fields are non-blank, copies the typed text back
 * into that same object, notifies the optional listener and dismisses. Cancel only dismisses. When
 * verifyData is set, the same checks run once at setup, before any editing.
 */
package pl.nortalor.app.activity.fishinglicense.purchase.dialog

import pl.nortalor.app.R
import pl.nortalor.app.activity.fishinglicense.purchase.LicenseHolder
import pl.nortalor.app.databinding.DialogPermitUserDataBinding
import pl.nortalor.app.utils.ext.view.requireNotBlank
import pl.nortalor.app.view.dialog.BaseDialog

class UserDataDialog(
    private val licenseHolderData: LicenseHolder,
    private val verifyData: Boolean = false
) : BaseDialog<UserDataDialog>() {

    /**
     * Assigned inside configure. validate and onSaveClicked read it, so they must not run before
     * setup.
     */
    private lateinit var binding: DialogPermitUserDataBinding

    private var onSaveListener: (() -> Unit)? = null

    init {
        configure {
            binding = DialogPermitUserDataBinding.inflate(layoutInflater).apply {
                firstName.setText(licenseHolderData.firstName)
                lastName.setText(licenseHolderData.lastName)
                fishingCardNumber.setText(licenseHolderData.fishingCardNumber)
                street.setText(licenseHolderData.street)
                city.setText(licenseHolderData.city)
                postalCode.setText(licenseHolderData.postalCode)
            }

            // The results are ignored here; only each check's effect on its field matters.
            if (verifyData) {
                binding.firstName.requireNotBlank()
                binding.lastName.requireNotBlank()
                binding.fishingCardNumber.requireNotBlank()
                binding.street.requireNotBlank()
                binding.city.requireNotBlank()
                binding.postalCode.requireNotBlank()
            }

            setTitle(R.string.user_data)

            addContent(binding.root)

            setSecondaryButton(R.string.cancel) { onCancelClicked(this) }
            setPrimaryButton(R.string.save) { onSaveClicked(this) }
        }
    }

    /**
     * Nothing is written to the holder and no listener is called unless every field passes. Values
     * are copied exactly as typed, without trimming.
     */
    private fun onSaveClicked(dialog: UserDataDialog) {
        if (dialog.validate()) {
            dialog.licenseHolderData.apply {
                firstName = dialog.binding.firstName.text.toString()
                lastName = dialog.binding.lastName.text.toString()
                fishingCardNumber = dialog.binding.fishingCardNumber.text.toString()
                street = dialog.binding.street.text.toString()
                city = dialog.binding.city.text.toString()
                postalCode = dialog.binding.postalCode.text.toString()
            }

            dialog.onSaveListener?.let { it() }
            dialog.dismiss()
        }
    }

    private fun onCancelClicked(dialog: UserDataDialog) {
        dialog.dismiss()
    }

    private fun validate(): Boolean {
        // The list is built eagerly, so requireNotBlank runs on all six fields instead of stopping
        // at the first blank, as && would.
        return listOf(
            binding.firstName.requireNotBlank(),
            binding.lastName.requireNotBlank(),
            binding.fishingCardNumber.requireNotBlank(),
            binding.street.requireNotBlank(),
            binding.city.requireNotBlank(),
            binding.postalCode.requireNotBlank()
        ).all { it }
    }

    /**
     * Replaces any earlier listener. It must be set before Save is pressed to be notified.
     */
    fun setOnSaveListener(listener: () -> Unit) {
        onSaveListener = listener
    }
}
