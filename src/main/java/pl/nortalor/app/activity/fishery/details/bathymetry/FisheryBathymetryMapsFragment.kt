/*
 * Shows the bathymetry map variants offered for the fishery of the host FisheryDetailsActivity and
 * lets the user view, try or buy the selected one. onViewCreated takes the fishery from the parent
 * activity, attaches LiveData observers and asks the view model for the variants.
 * processMapVariants then sorts the variants, fills the variant switcher and picks one through
 * selectVariant. selectVariant fills the detail views and wires the footer button either to open a
 * licensed map or to start a try or purchase flow. An idle detector, started in onResume and
 * stopped on pause or any touch, nudges the variant list to hint that it scrolls.
 */
package pl.nortalor.app.activity.fishery.details.bathymetry

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.text.DecimalFormat
import kotlin.math.min
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseFragment
import pl.nortalor.app.activity.bathymetry.list.BathymetryActivity
import pl.nortalor.app.activity.bathymetry.list.LargeFileDialog
import pl.nortalor.app.activity.bathymetry.purchase.PurchaseBathymetryMapActivity
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.activity.fishery.details.bathymetry.FisheryBathymetryMapsViewModel.MapVariantData
import pl.nortalor.app.activity.map.bathymetry.BathymetryMapActivity
import pl.nortalor.app.api.bathymetry.BathymetryMapDto
import pl.nortalor.app.api.bathymetry.BathymetryMapRasterLayerDto
import pl.nortalor.app.api.fishery.FisheryDto
import pl.nortalor.app.database.bathymetry.BathymetryMap
import pl.nortalor.app.databinding.FragmentFisheryBathymetryMapsBinding
import pl.nortalor.app.utils.FileSizeFormatter
import pl.nortalor.app.utils.IdleDetector
import pl.nortalor.app.utils.ext.view.setImageUrl
import pl.nortalor.app.utils.ext.view.showToast
import pl.nortalor.app.view.dialog.HelpDialog

class FisheryBathymetryMapsFragment : BaseFragment() {
    companion object {
        const val INITIAL_MAP_ID = "INITIAL_MAP_ID"

        /**
         * The id is stored only when non-null. Bundle.getInt returns 0 for a missing key, so a
         * fragment made without an id reads initialMapId as 0 in onViewCreated, not -1.
         */
        fun newInstance(mapId: Int? = null) : FisheryBathymetryMapsFragment {
            val f = FisheryBathymetryMapsFragment()
            val args = Bundle()
            if (mapId != null)
                args.putInt(INITIAL_MAP_ID, mapId)
            f.arguments = args
            return f
        }
    }

    private lateinit var binding: FragmentFisheryBathymetryMapsBinding

    private lateinit var fishery: FisheryDto
    private val viewModel by viewModel<FisheryBathymetryMapsViewModel>()
    /**
     * The !! relies on variantsDict being rebuilt in processMapVariants before the adapter
     * receives the same maps, so every clickable id has an entry.
     */
    private val variantsAdapter = BathymetryMapVariantsAdapter { selectVariant(variantsDict[it.id]!!) }
    private val layersAdapter = BathymetryMapLayersAdapter(this::loadMapLayer)
    private var variantsDict: Map<Int, MapVariantData> = mapOf()
    private val idleDetector = IdleDetector()
    /**
     * When no variant has this id, processMapVariants falls back to the last variant in sorted
     * order.
     */
    private var initialMapId: Int = -1

    private fun attachObservers() {
        viewModel.loader.observe(viewLifecycleOwner) { binding.loadingOverlay.setOverlayVisibility(it) }
        viewModel.mapVariants.observe(viewLifecycleOwner) { processMapVariants(it) }
        viewModel.tryFreeMap.observe(viewLifecycleOwner) {startActivity(BathymetryActivity.createGoToBoughtTabIntent(requireContext(), it))}
        // A null error message falls back to the generic server error text.
        viewModel.error.observe(viewLifecycleOwner) {
            activity?.showToast(it ?: getString(R.string.server_error))
        }
    }

    /**
     * Called by the layer list. A null layer means the base map is chosen, so the map's own image
     * is shown and the layer name and description panel is hidden.
     */
    private fun loadMapLayer(map: BathymetryMapDto, layer: BathymetryMapRasterLayerDto?) {
        if (layer != null) {
            binding.mapImage.setImageUrl(layer.imageUrl)
            binding.layerDataContainer.visibility = View.VISIBLE
            binding.layerName.text = layer.name
            binding.layerDescription.text = if (layer.description.isNullOrBlank()) getString(R.string.bathymetry_map_layer_doesnt_have_description) else layer.description
        }
        else {
            binding.mapImage.setImageUrl(map.imageUrl)
            binding.layerDataContainer.visibility = View.GONE
        }
    }

    private fun loadMapVariants() {
        viewModel.loadMapVariants(fishery.id)
    }

    /**
     * Used when the selected variant has no licence the user can open. Free maps get a try action
     * and paid maps a purchase action.
     */
    private fun prepareBuyButton(map: BathymetryMapDto) {
        if (map.isFree)
            binding.purchaseFooter.buyButton.setText(R.string.map_try)
        else
            binding.purchaseFooter.buyButton.setText(R.string.buy_bathymetry_map)

        binding.purchaseFooter.buyButton.setOnClickListener {
            if (authManager.isUserLoggedIn()) {
                if (map.isFree)
                {
                    LargeFileDialog.showOrRunOnConfirm(
                        requireContext(),
                        map.approxFileSize ?: 0,
                        {viewModel.tryFreeMap(map)}
                    )
                }
                else
                    PurchaseBathymetryMapActivity.startActivity(requireContext(), map)
            }
            else
                authManager.requestLogin {
                    // A null result means login did not complete. On success the listener is
                    // cleared and the variants are reloaded, so the button is rebuilt from the
                    // variants the view model returns after login.
                    if (it != null) {
                        binding.purchaseFooter.buyButton.setOnClickListener(null)
                        loadMapVariants()
                    }
                }
        }
    }

    /**
     * A map that isReadyToShow opens directly. Otherwise the user is sent to the added tab for
     * direct-access maps, or to the bought tab for the rest.
     */
    private fun prepareShowButton(map: BathymetryMap) {
        binding.purchaseFooter.buyButton.setText(R.string.map_show)

        binding.purchaseFooter.buyButton.setOnClickListener {
            val activity = requireActivity()
            if (map.isReadyToShow())
                startActivity(BathymetryMapActivity.newIntent(activity, map))
            else {
                if (map.directAccess)
                    startActivity(BathymetryActivity.createGoToAddedTabIntent(activity, map))
                else
                    startActivity(BathymetryActivity.createGoToBoughtTabIntent(activity, map))
            }
        }
    }

    private fun processMapVariants(variants: List<MapVariantData>) {
        variantsDict = variants.associateBy { it.map.id }

        // The price and buy button stay INVISIBLE from onCreateView until the first variant list
        // arrives.
        binding.purchaseFooter.price.visibility = View.VISIBLE
        binding.purchaseFooter.buyButton.visibility = View.VISIBLE

        // Sorts by descending raster layer count, then by descending id. For example, (id 3, 2
        // layers), (id 5, 0 layers) and (id 4, 2 layers) sort as 4, 3, 5. The fallback last() is
        // therefore the variant with the fewest layers and the lowest id among those.
        val sortedVariants = variants.sortedWith(
            compareByDescending<MapVariantData> { it.map.rasterLayerCount }
            .thenByDescending { it.map.id }
        )

        //If there's only one map don't show switch for maps
        if (variants.size > 1) {
            binding.mapListWrapper.visibility = View.VISIBLE
            variantsAdapter.setMaps(sortedVariants.map { it.map })
        }

        // last() throws on an empty list, so this code expects at least one variant.
        val selected = sortedVariants.firstOrNull { it.map.id == initialMapId } ?: sortedVariants.last()
        val selectedPos = sortedVariants.indexOf(selected)
        selectVariant(selected)
        binding.mapVariantList.scrollToPosition(selectedPos)

        // When idle, nudge the variant list back and forth to hint that it scrolls
        idleDetector.addListener(2000) {
            binding.mapVariantList.smoothScrollBy(250, 0)
            Handler(Looper.getMainLooper()).postDelayed({
                binding.mapVariantList.smoothScrollBy(-250, 0)
            }, 1000)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun selectVariant(variant: MapVariantData) {
        val map = variant.map
        variantsAdapter.selectMap(map)

        // -------------- HIDE / SHOW LAYERS --------------
        if ((map.fileMetadata!!.rasterLayerCount ?: 0) > 0) {
            binding.mapLayersWrapper.visibility = View.VISIBLE
            binding.layerDataContainer.visibility = View.GONE
            layersAdapter.setMap(map)
            layersAdapter.selectLayer(null)
        }
        else {
            binding.mapLayersWrapper.visibility = View.GONE
            binding.layerDataContainer.visibility = View.GONE
        }

        // -------------- MAP DETAILS --------------
        val mapLayers = (map.fileMetadata.rasterLayerCount ?: 0) + 1
        binding.fisheryName.text = map.fishery.name
        binding.seller.text = map.owner.displayName
        binding.numOfLayers.text = mapLayers.toString()
        binding.mapImage.setImageUrl(map.imageUrl)
        binding.ratingBar.rating = map.rating
        binding.rating.text = String.format("%.1f", map.rating)
        binding.reviewCount.text = String.format("(%d)", map.reviewCount)
        binding.description.visibility = if (map.description.isNullOrBlank()) View.GONE else View.VISIBLE
        if (map.description != null)
            binding.description.originalText = map.description
        // minPrice is read in hundredths, so 1999 shows as 19.99 PLN and 0 shows the free label.
        val priceStr = if (map.minPrice == 0) resources.getString(R.string.bmap_details_free) else String.format("%.2f PLN", map.minPrice/100f)
        binding.purchaseFooter.price.text = priceStr

        // -------------- ASSOC FISHERIES --------------
        binding.showFisheriesLink.setOnClickListener { showFisheriesDialog(map) }

        // -------------- DETAILED INFO --------------
        binding.detailedInfoTitleWrapper.setOnClickListener {
            HelpDialog().show(requireActivity()) {
                setTitle(R.string.help)
                addItem(R.string.isobaths_step_help)
                addItem(R.string.depth_grid_cell_size_help)
                addItem(R.string.interpolation_limit_help)
                addItem(R.string.mapped_area_help)

                setPrimaryButton(R.string.more) {
                    this.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://maps-app.example/dokumentacja/aplikacja-desktopowa#/map-generation/index?id=parametry-generowania-mapy")
                        )
                    )
                }
                setSecondaryButton(R.string.close) { dismiss() }
            }
        }
        if (map.approxFileSize != null && map.approxFileSize != 0L) {
            binding.approxFileSize.text = FileSizeFormatter.INSTANCE.format(map.approxFileSize!!)
            binding.approxFileSizeWrapper.visibility = View.VISIBLE
        }
        else
            binding.approxFileSizeWrapper.visibility = View.GONE
        if (map.fileMetadata.maxDepthPoint != null)
            // "#.##" drops trailing zeros and keeps up to two decimals, so 4.0 shows as "4 m" and
            // 3.456 as "3.46 m". The point's alt must be non-null.
            binding.mapMaxDepth.text = DecimalFormat("#.## m").apply { isDecimalSeparatorAlwaysShown = false }.format(map.fileMetadata.maxDepthPoint!!.alt!!)
        if (map.fileMetadata.isobathsStep != null)
            binding.isobathsStep.text = DecimalFormat("#.## m").apply { isDecimalSeparatorAlwaysShown = false }.format(map.fileMetadata.isobathsStep!!)
        if (map.fileMetadata.depthGridCellSize != null)
            binding.rasterCellSize.text = String.format("%.1f m", map.fileMetadata.depthGridCellSize!!)
        if (map.fileMetadata.interpolationLimit != null)
            // A limit of exactly 0 is shown as the no-limit text rather than "0.0 m".
            binding.interpolationLimit.text = if (map.fileMetadata.interpolationLimit!! != 0f) String.format("%.1f m", map.fileMetadata.interpolationLimit!!) else getString(R.string.bmap_details_interp_no_limit)
        if (map.fileMetadata.mappedArea != null) {
            // The mapped area is divided by 10000 to give hectares, which are compared directly
            // with fishery.area. For example, 250000 gives 25.0 ha, which is 50.0% of an area of
            // 50. The percentage is capped at 100, and a missing or zero area shows hectares only.
            val mappedAreaHa = map.fileMetadata.mappedArea!!/10000f
            val fisheryArea = fishery.area?.toFloat()
            if (fisheryArea != null && fisheryArea != 0f) {
                val mappedPercentage = min(mappedAreaHa / fisheryArea * 100, 100f)
                binding.mappedArea.text = String.format("%.1f ha (%.1f%%)", mappedAreaHa, mappedPercentage)
            }
            else
                binding.mappedArea.text = String.format("%.1f ha", mappedAreaHa)
        }

        // -------------- MAKE ACTIONS AVAILABLE --------------
        if (variant.canShow)
            // canShow requires licensedMap to be set, or the !! throws.
            prepareShowButton(variant.licensedMap!!)
        else
            prepareBuyButton(map)
    }

    /**
     * Lists each fishery linked to the map as a blue link that opens that fishery's details.
     */
    private fun showFisheriesDialog(map: BathymetryMapDto) {
        val context = requireContext()
        HelpDialog().show(context) {
            setTitle(R.string.associated_fisheries)
            val color = requireContext().getColor(R.color.blue_link)

            map.fisheries.forEach { fishery ->
                addItem(fishery.name).setTextColor(color).setOnClickListener {
                    FisheryDetailsActivity.startActivity(context, fishery.id)
                }
            }
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFisheryBathymetryMapsBinding.inflate(layoutInflater)
        // Limits the layout transition animations to contentWrapper itself, so showing or hiding
        // its children does not animate the ancestors.
        binding.contentWrapper.layoutTransition.setAnimateParentHierarchy(false)

        // Any touch on the root stops the idle nudges. The view's own onTouchEvent result is
        // returned, so normal touch handling goes on.
        binding.root.setOnTouchListener { v, e ->
            idleDetector.stop()
            v.onTouchEvent(e)
        }

        binding.mapVariantList.run {
            adapter = variantsAdapter
            // Both horizontal lists use this listener so that dragging them is not taken as a
            // swipe by the parent.
            addOnItemTouchListener(DisallowParentSwipeOnItemTouchListener())
        }
        binding.mapLayerList.run {
            adapter = layersAdapter
            addOnItemTouchListener(DisallowParentSwipeOnItemTouchListener())
        }
        binding.helpButton.setOnClickListener {
            BathymetryMapDetailsHelpDialog().show(requireActivity())
        }

        binding.purchaseFooter.price.visibility = View.INVISIBLE
        binding.purchaseFooter.buyButton.visibility = View.INVISIBLE

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stopping here keeps the idle nudge from firing while the fragment is not in front, and
        // onResume starts it again.
        idleDetector.stop()
    }

    override fun onResume() {
        super.onResume()
        idleDetector.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must be set before loadMapVariants, which needs fishery.id; selectVariant later
        // reads fishery.area.
        fishery = getParentActivity<FisheryDetailsActivity>().fishery
        initialMapId = arguments?.getInt(INITIAL_MAP_ID) ?: -1

        // Observers are attached before the load starts, so the loader state and the result reach
        // the views.
        attachObservers()
        loadMapVariants()
    }
}
