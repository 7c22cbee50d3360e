/*
 * Builds a dialog with an RZGW's main phone number and a fishing circuit's tenancy period, number,
 * name and description. The dialog is titled with the RZGW name and closes from its primary
 * button.
 */
package pl.nortalor.app.activity.fishery.details.details

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.View
import pl.nortalor.app.R
import pl.nortalor.app.api.fishery.FishingCircuitDto
import pl.nortalor.app.api.other.RzgwDto
import pl.nortalor.app.databinding.DialogFishingCircuitBinding
import pl.nortalor.app.utils.ext.toDMY
import pl.nortalor.app.view.dialog.BaseDialog

/**
 * Suppressed because the title and the period text are built by joining strings instead of using
 * localised resources.
 */
@SuppressLint("SetTextI18n")
class FishingCircuitDetailsDialog(private val rzgw: RzgwDto, private val circuit: FishingCircuitDto) :
    BaseDialog<FishingCircuitDetailsDialog>() {

    init {
        configure {

            val binding = DialogFishingCircuitBinding.inflate(layoutInflater)

            // The phone row is hidden when there is no main number. Tapping the number opens the
            // dialer prefilled through a tel: URI, without placing a call.
            val rzgwPhone = rzgw.mainPhoneNumber
            if (rzgwPhone != null) {
                binding.rzgwPhone.text = rzgwPhone
                binding.rzgwPhone.setOnClickListener {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$rzgwPhone"))
                    requireContext().startActivity(intent)
                }
            } else {
                binding.rzgwPhone.visibility = View.GONE
            }

            // hasTenancyDates is relied on to mean both dates are set, since the !! on either date
            // would throw otherwise. Without tenancy dates, the no-data string is shown instead.
            if (circuit.hasTenancyDates) {
                binding.circuitPeriod.text = (circuit.tenancyStartDate!!.toDMY() + " - " +
                        circuit.tenancyEndDate!!.toDMY())
            } else {
                binding.circuitPeriod.text = getString(R.string.no_data)
            }
            binding.circuitNumber.text = circuit.number
            binding.circuitName.text = circuit.name
            binding.circuitDescription.text = circuit.description

            setTitle("RZGW ${rzgw.name}")

            addContent(binding.root)

            setPrimaryButton(R.string.close) {
                dismiss()
            }

        }
    }

}
