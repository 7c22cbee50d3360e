/*
 * Lets the user choose a fishing permit in three linked steps: the permit (one fishery or a
 * group), the fishing type and the duration variant. The screen also shows the chosen variant's
 * price. onViewCreated asks the view model to load permits for the parent activity's fishery. On
 * success the observer sorts them, selects defaults and only then builds the dialogs and click
 * listeners. Selections cascade, since picking a permit selects its first type and that selects
 * its first variant, so the three fields stay consistent. The buy button opens the purchase screen
 * with all permits and the selected variant id once the user is logged in.
 */
package pl.nortalor.app.activity.fishery.details.permits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import timber.log.Timber as Logger
import org.koin.android.ext.android.inject
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseFragment
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.activity.fishinglicense.purchase.PurchaseFishingLicenseActivity
import pl.nortalor.app.activity.fishinglicense.purchase.dialog.PermitDialog
import pl.nortalor.app.activity.fishinglicense.purchase.dialog.PermitTypeDialog
import pl.nortalor.app.activity.fishinglicense.purchase.dialog.PermitVariantDialog
import pl.nortalor.app.activity.map.fishery.FisheryMapActivity
import pl.nortalor.app.api.fishery.FisheryPermitDto
import pl.nortalor.app.api.fishery.PermitTypeDto
import pl.nortalor.app.api.fishery.PermitVariantDto
import pl.nortalor.app.databinding.FragmentFisheryPermitsBinding
import pl.nortalor.app.utils.ext.view.showToast

class FisheryPermitsFragment : BaseFragment() {

    private lateinit var binding: FragmentFisheryPermitsBinding
    /**
     * Assigned only when a load succeeds.
     */
    private lateinit var permits: List<FisheryPermitDto>

    /**
     * Kept in step by the selectPermit, selectPermitType and selectPermitVariant chain. The
     * dialogs and map button dereference them with !!, relying on a selection having been made
     * before configureView attached those listeners.
     */
    private var selectedPermit: FisheryPermitDto? = null
    private var selectedType: PermitTypeDto? = null
    private var selectedVariant: PermitVariantDto? = null

    private val viewModel by inject<FisheryPermitsViewModel>()

    /**
     * Created in configureView, which runs only after a successful, non-empty load. Until then the
     * select views and buy button have no click listeners.
     */
    private lateinit var permitDialog: PermitDialog
    private lateinit var permitTypeDialog: PermitTypeDialog
    private lateinit var permitVariantDialog: PermitVariantDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFisheryPermitsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fishery = getParentActivity<FisheryDetailsActivity>().fishery

        // Placeholder until selectPermitVariant writes a real price.
        binding.purchaseFooter.price.text = "- PLN"
        binding.purchaseFooter.buyButton.setText(R.string.buy_fishery_permit)
        binding.purchaseFooter.buyButton.isClickable = true

        attachObservers()
        viewModel.loadPermits(fishery.id)
    }

    private fun attachObservers() {
        viewModel.permits.observe(viewLifecycleOwner) {
            binding.loadingOverlay.hide()

            it.ifSuccess {
                // Permits covering the fewest fisheries come first, so the default selection is
                // the narrowest permit. An empty list leaves the form without a selection.
                permits = it.data.sortedBy { it.fisheries.size }
                // With no permits nothing is selected and configureView is skipped, so the form
                // stays inert.
                if (permits.isEmpty()) return@ifSuccess
                selectPermit(permits.first())

                configureView()
            }

            // A failed load shows a toast and closes the hosting activity.
            it.ifError {
                requireContext().showToast(R.string.server_error).also {
                    requireActivity().finish()
                }
                Logger.e(it)
            }
        }
    }

    private fun configureView() {
        permitDialog = PermitDialog().apply {
            configure { setPermits(permits, selectedPermit) }
            // Closing a dialog selects the first entry of its result. Through the cascade,
            // choosing a permit also resets the type and variant.
            addOnCloseListener { selectPermit(it.first().value) }
        }

        permitTypeDialog = PermitTypeDialog().apply {
            // Requires a selected permit whose types list is non-null and non-empty.
            configure { setTypes(selectedPermit!!.types!!, selectedType) }
            addOnCloseListener { selectPermitType(it.first().value) }
        }

        permitVariantDialog = PermitVariantDialog().apply {
            configure { setVariants(selectedType!!.variants, selectedVariant) }
            addOnCloseListener { selectPermitVariant(it.first().value) }
        }

        val context = requireContext()

        binding.fisheriesSelect.setOnClickListener { permitDialog.show(context) }
        binding.fishingTypeSelect.setOnClickListener { permitTypeDialog.show(context) }
        binding.permitDurationSelect.setOnClickListener { permitVariantDialog.show(context) }

        binding.showFisheriesButton.setOnClickListener {
            FisheryMapActivity.startActivity(context) {
                withFisheryIds(selectedPermit!!.fisheries.map { it.id })
            }
        }

        // Passes the whole permit list plus only the id of the selected variant.
        binding.purchaseFooter.buyButton.setOnClickListener {
            authManager.withUserLoggedIn {
                PurchaseFishingLicenseActivity.startActivity(
                    requireContext(),
                    permits,
                    selectedVariant?.id
                )
            }
        }
    }

    /**
     * A permit covering 3 fisheries is labelled with the fishery_group string formatted with 3. A
     * permit covering one fishery shows that fishery's name. At least one fishery is expected
     * because index 0 is read.
     */
    private fun selectPermit(selectedPermit: FisheryPermitDto) {
        this.selectedPermit = selectedPermit

        val groupSize = selectedPermit.fisheries.size
        val ticketName = if (groupSize > 1) {
            getString(R.string.fishery_group, groupSize)
        } else {
            selectedPermit.fisheries[0].name
        }

        binding.fisheriesSelect.setValue(ticketName)
        selectPermitType(selectedPermit.types!!.first())
    }

    private fun selectPermitType(selectedType: PermitTypeDto) {
        this.selectedType = selectedType

        binding.fishingTypeSelect.setValue(selectedType.name)
        selectPermitVariant(selectedType.variants.first())
    }

    private fun selectPermitVariant(selectedVariant: PermitVariantDto) {
        this.selectedVariant = selectedVariant

        binding.permitDurationSelect.setValue(selectedVariant.durationName)
        // The price is divided by 100 before formatting, so 2550 becomes "25.50 PLN". The decimal
        // separator follows the default locale.
        binding.purchaseFooter.price.text = "%.2f PLN".format(selectedVariant.price / 100F)
    }
}
