/*
 * Builds the bathymetry map help dialog: five text items, one with an inline layers icon and one
 * with a styled email address, plus a contact button. Tapping the last item or the secondary
 * button opens a mail app addressed to the same contact address through IntentUtils.
 */
package pl.nortalor.app.activity.fishery.details.bathymetry

import android.view.View
import spannable.SpannableBuilder
import pl.nortalor.app.R
import pl.nortalor.app.utils.IntentUtils
import pl.nortalor.app.view.dialog.HelpDialog

class BathymetryMapDetailsHelpDialog : HelpDialog() {

    init {
        configure {
            // requireContext throws unless the fragment is attached, so this block must run only
            // after attachment.
            val layersText = SpannableBuilder(requireContext(), R.string.bathymetry_map_details_help_layers)
                .injectDrawable("\$img", R.drawable.layers2) { styleInjectedDrawable(this) }.build()
            val contactText = SpannableBuilder(requireContext(), R.string.bathymetry_map_details_help_contact)
                .styleText("contact@app.example") { styleLinkText(this) }.build()

            addItem(R.string.bathymetry_map_details_help_variants)
            addItem(layersText)
            addItem(R.string.bathymetry_map_details_help_variant_price)
            addItem(R.string.bathymetry_map_details_help_license_activation)
            addItem(contactText).setOnClickListener { onContactItemClick(it) }
            setSecondaryButton(R.string.contact) { onSecondaryButtonClick(this) }
        }
    }

    private fun styleInjectedDrawable(injectDrawable: SpannableBuilder.DrawableOptions) {
        injectDrawable.setSize(14f, 14f)
    }

    private fun styleLinkText(modifyText: SpannableBuilder.TextOptions) {
        modifyText.setUnderline(true)
        modifyText.setBold(true)
        modifyText.setColor(R.color.blue_link)
    }

    private fun onContactItemClick(view: View) {
        openMailApp()
    }

    private fun onSecondaryButtonClick(dialog: HelpDialog) {
        openMailApp()
    }

    /**
     * Shared by the item click and the secondary button, so both open mail to one address.
     */
    private fun openMailApp() {
        IntentUtils.emailTo(requireContext(), "contact@app.example")
    }
}
