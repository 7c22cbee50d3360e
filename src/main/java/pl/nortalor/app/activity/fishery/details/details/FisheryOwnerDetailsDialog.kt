/*
 * Builds a dialog with a fishery owner's address, phone numbers, emails and website, each shown as
 * a tappable link that dials, composes mail or opens a browser. Its show-all button opens
 * FisheryMapActivity with a load listener. Once the map is ready, that listener fetches the
 * owner's fisheries with the owner, rzgw, circuit and district extra fields, draws them, zooms to
 * their bounds and redraws. All views are built inside configure, then added with addContent
 * together with a close button.
 */
package pl.nortalor.app.activity.fishery.details.details

import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import pl.nortalor.app.R
import pl.nortalor.app.activity.map.fishery.FisheryMapActivity
import pl.nortalor.app.activity.map.fishery.MapFishery
import pl.nortalor.app.api.fishery.ExtraFields
import pl.nortalor.app.api.fishery.FisheryOwnerDto
import pl.nortalor.app.databinding.DialogFisheryOwnerBinding
import pl.nortalor.app.utils.IntentUtils
import pl.nortalor.app.view.dialog.BaseDialog

class FisheryOwnerDetailsDialog(
    owner: FisheryOwnerDto
) : BaseDialog<FisheryOwnerDetailsDialog>() {

    init {
        configure {

            // Created here but run only when the map activity reports that its map has loaded. It
            // captures owner and launches in the activity's lifecycleScope, so the request is
            // cancelled when that activity is destroyed, not when this dialog closes.
            val mapLoadListener = FisheryMapActivity.OnMapLoadListener { activity ->
                val fisheriesRepo = FisheriesRepositoryProvider().value

                activity.lifecycleScope.launch {
                    val fields = ExtraFields.get("owner", "rzgw", "circuit", "district")
                    // A missing body ends the coroutine here without updating the map.
                    val fisheries = fisheriesRepo.getFisheries(
                        ownerIds = listOf(owner.id),
                        extraFields = fields
                    ).body?.data ?: return@launch
                    activity.fisheriesLayer.setFisheries(fisheries.map { MapFishery.fromDto(it) })
                    // fitBounds reads the layer's bounding box, so it must follow setFisheries.
                    // The final redraw makes the new fisheries appear.
                    activity.mapContext.fitBounds(activity.fisheriesLayer.boundingBox, 0.0, true)
                    activity.mapContext.layerManager.redraw()
                }
            }

            val binding = DialogFisheryOwnerBinding.inflate(layoutInflater)
            binding.address.text = owner.address

            val context = requireContext()
            val blueTextColor = context.getColor(R.color.blue_link)

            // A section stays hidden when its list is null or empty, so no empty heading shows.
            binding.phoneWrapper.visibility = if (!owner.phoneNumbers.isNullOrEmpty()) View.VISIBLE else View.GONE
            // One blue, clickable TextView is added per number. A null list adds none.
            owner.phoneNumbers?.forEach { phone ->
                binding.phones.addView(TextView(context).apply {
                    text = phone
                    setTextColor(blueTextColor)
                    setOnClickListener {
                        IntentUtils.dialTo(context, phone)
                    }
                })
            }

            binding.emailWrapper.visibility = if (!owner.emails.isNullOrEmpty()) View.VISIBLE else View.GONE
            owner.emails?.forEach { email ->
                binding.emails.addView(TextView(context).apply {
                    text = email
                    setTextColor(blueTextColor)
                    setOnClickListener {
                        IntentUtils.emailTo(requireContext(), email, "", null)
                    }
                })
            }

            // The website row is made visible only when a URL exists. Without one, it keeps the
            // visibility set in the layout.
            owner.websiteUrl?.let { websiteUrl ->
                binding.websiteWrapper.visibility = View.VISIBLE
                binding.website.text = websiteUrl.replace("https?://".toRegex(), "")
                binding.website.setOnClickListener {
                    IntentUtils.openBrowser(requireContext(), websiteUrl)
                }
            }

            binding.showAllFisheriesButton.setOnClickListener {
                FisheryMapActivity.startActivity(requireContext()) {
                    withOnMapLoadListener(mapLoadListener)
                }
            }

            setTitle(owner.name)

            addContent(binding.root)

            setPrimaryButton(R.string.close) {
                dismiss()
            }

        }
    }

}
