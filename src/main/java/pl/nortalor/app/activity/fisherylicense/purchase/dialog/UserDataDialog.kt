/*
 * Lets the user edit the license holder's first and last name, fishing card number and address,
 * prefilled from the LicenseHolder passed in. Changes are written straight back into that same
 * object, but only when all six fields pass requireNotBlank. With verifyData set, requireNotBlank
 * also runs on every field before the user edits anything. Cancel dismisses without touching the
 * holder, while save validates, copies the fields, notifies the optional listener and dismisses.
 */
package pl.nortalor.app.activity.fisherylicense.purchase.dialog

import pl.nortalor.app.R
import pl.nortalor.app.activity.fisherylicense.purchase.LicenseHolder
import pl.nortalor.app.databinding.DialogPermitUserDataBinding
import pl.nortalor.app.utils.ext.view.requireNotBlank
import pl.nortalor.app.view.dialog.BaseDialog

class UserDataDialog(
    private val licenseHolderData: LicenseHolder,
    private val verifyData: Boolean = false
) : BaseDialog<UserDataDialog>() {

    /**
     * Assigned inside configure. validate reads it, so validate must not run before that block
     * has.
     */
    private lateinit var binding: DialogPermitUserDataBinding
    /**
     * While null, a successful save still updates the holder and dismisses, just without notifying
     * anyone.
     */
    private var onSaveListener: (() -> Unit)? = null

    init {
        configure {
            binding = DialogPermitUserDataBinding.inflate(layoutInflater)

            binding.firstName.setText(licenseHolderData.firstName)
            binding.lastName.setText(licenseHolderData.lastName)
            binding.fishingCardNumber.setText(licenseHolderData.fishingCardNumber)
            binding.street.setText(licenseHolderData.street)
            binding.city.setText(licenseHolderData.city)
            binding.postalCode.setText(licenseHolderData.postalCode)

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
            setSecondaryButton(R.string.cancel) { dismiss() }
            setPrimaryButton(R.string.save) {
                // The holder is mutated only after every field passes. A failed check leaves all
                // six holder values unchanged.
                if (validate()) {
                    licenseHolderData.firstName = binding.firstName.text.toString()
                    licenseHolderData.lastName = binding.lastName.text.toString()
                    licenseHolderData.fishingCardNumber = binding.fishingCardNumber.text.toString()
                    licenseHolderData.street = binding.street.text.toString()
                    licenseHolderData.city = binding.city.text.toString()
                    licenseHolderData.postalCode = binding.postalCode.text.toString()
                    // Invoked after all fields are copied, so the listener sees the new holder
                    // values.
                    onSaveListener?.invoke()
                    dismiss()
                }
            }
        }
    }

    /**
     * Collecting the results in a list runs requireNotBlank on all six fields instead of stopping
     * at the first failure. For example, with blank first and last names, both fields are still
     * checked, and then all returns false.
     */
    private fun validate() =
        listOf(
            binding.firstName.requireNotBlank(),
            binding.lastName.requireNotBlank(),
            binding.fishingCardNumber.requireNotBlank(),
            binding.street.requireNotBlank(),
            binding.city.requireNotBlank(),
            binding.postalCode.requireNotBlank()
        ).all { it }

    fun setOnSaveListener(listener: () -> Unit) {
        onSaveListener = listener
    }
}
