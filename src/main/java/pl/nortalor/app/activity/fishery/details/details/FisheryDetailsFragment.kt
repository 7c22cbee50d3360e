/*
 * Fills a fishery details screen from the fishery held by the parent FisheryDetailsActivity. Each
 * optional value falls back to a "no data" text, and the rows switch between a reservoir layout
 * and a river layout. Click handlers open owner and circuit dialogs, the browser, navigation or a
 * map of the river's end points. The favourite button keeps a local flag in step with the view
 * model. An argument set by create can open the circuit dialog at once after the views are bound.
 */
package pl.nortalor.app.activity.fishery.details.details

import geo.BoundingBox
import geo.GeoPoint

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Geometry

import org.koin.android.ext.android.inject

import pl.nortalor.app.App
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.BaseFragment
import pl.nortalor.app.activity.fishery.details.FisheryDetailsActivity
import pl.nortalor.app.activity.map.fishery.FisheryMapActivity
import pl.nortalor.app.databinding.FragmentFisheryDetailsBinding
import pl.nortalor.app.utils.IntentUtils
import pl.nortalor.app.utils.ext.toHM
import pl.nortalor.app.utils.ext.view.setImageTint
import pl.nortalor.app.utils.ext.view.showToast
import pl.nortalor.app.view.dialog.HelpDialog
import pl.nortalor.app.view.dialog.LoginRequiredDialog

class FisheryDetailsFragment : BaseFragment() {

    companion object {

        /**
         * Bundle key under which create stores the flag that onViewCreated reads.
         */
        private const val SHOW_RZGW_DIALOG = "SHOW_RZGW_DIALOG"

        /**
         * Stores the flag in arguments rather than a field, so it is read back in onViewCreated
         * once the fishery fields are bound.
         */
        fun create(showRzgwDialog: Boolean): FisheryDetailsFragment {
            return FisheryDetailsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(SHOW_RZGW_DIALOG, showRzgwDialog)
                }
            }
        }

    }

    /**
     * Injected lazily through Koin, so the first use in attachObservers or a favourite click
     * resolves it.
     */
    private val viewModel: FisheryDetailsFragmentViewModel by inject()
    private lateinit var binding: FragmentFisheryDetailsBinding
    /**
     * Mirrors the favourite button state and is written only through setIsUserFavourite; the click
     * handler negates it to get the new target value.
     */
    private var isUserFavourite = false

    private fun attachObservers() {
        // Bound to viewLifecycleOwner, so toasts stop once the fragment's view is destroyed.
        viewModel.error.observe(viewLifecycleOwner) {
            requireContext().showToast(it)
        }
    }

    /**
     * Updates the flag, star icon and tint together; pass showMessage = false for the initial
     * state so no toast appears on opening the screen.
     */
    private fun setIsUserFavourite(newValue: Boolean, showMessage: Boolean = true) {
        isUserFavourite = newValue
        val drawableRes = if (newValue) R.drawable.star_fill1 else R.drawable.star_fill0
        binding.addToFavouritesButton.setImageDrawable(getDrawable(drawableRes))
        binding.addToFavouritesButton.setImageTint(Color.parseColor(if (newValue) "#0E5396" else "#8e8f90"))

        if (showMessage) {
            if (newValue) {
                requireContext().showToast(R.string.added_to_favourites, false)
            } else {
                requireContext().showToast(R.string.removed_from_favourites, false)
            }
        }
    }

    private fun setNoData(view: TextView) {
        // Forces black text, overriding whatever colour the layout gives fields that can also act
        // as links.
        view.setTextColor(Color.BLACK)
        view.text = getString(R.string.no_data)
    }

    fun showHelpDialog() {
        HelpDialog().show(requireActivity()) {
            addItem(R.string.owner_help_content)
            addItem(R.string.owner_help_content2)
        }
    }

    /**
     * Opens the map activity and configures it only after the map loads; a null geometry still
     * adds the geometries layer, just without features.
     */
    private fun showRiverPoints(beginPoint: GeoPoint, endPoint: GeoPoint, geometry: Geometry?) {
        FisheryMapActivity.startActivity(requireContext()) {
            withOnMapLoadListener {
                it.controls.helpControl.visibility = View.GONE
                val renderConfig = it.mapContext.layerManager

                val riverPointsLayer = RiverPointsLayer(it.mapContext, 1).also { layer -> layer.setPoints(beginPoint, endPoint) }
                val geometriesLayer = RiverGeometriesLayer(it.mapContext, 0).also { layer ->
                    if (geometry != null) {
                        layer.setGeometries(listOf(Feature.fromGeometry(geometry)))
                    }
                }
                // Geometries layer comes first in the list, before the points layer.
                renderConfig.addLayers(listOf(geometriesLayer, riverPointsLayer))

                // The bounds span only the two end points, not the geometry.
                it.mapContext.fitBounds(BoundingBox.fromPoints(listOf(beginPoint, endPoint)), 200.0)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentFisheryDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent activity must already hold its fishery before this view is created.
        val activity = getParentActivity<FisheryDetailsActivity>()
        val fishery = activity.fishery

        binding.fisheryName.text = fishery.name
        binding.fisheryType.text = fishery.type.getTypeName(requireContext())

        if (fishery.administrativeLocation != null) {
            binding.location.text = fishery.administrativeLocation
        } else {
            setNoData(binding.location)
        }

        if (fishery.owner != null) {
            binding.waterHost.text = fishery.owner.name
            binding.waterHost.setOnClickListener {
                FisheryOwnerDetailsDialog(fishery.owner).show(requireContext())
            }
        } else {
            setNoData(binding.waterHost)
        }

        // Both circuit and rzgw are needed; if either is missing the row shows "no data" and gets
        // no click listener.
        if (fishery.circuit != null && fishery.rzgw != null) {
            val rzgw = fishery.rzgw
            binding.rzgw.text = rzgw.name
            binding.rzgw.setOnClickListener {
                FishingCircuitDetailsDialog(rzgw, fishery.circuit).show(requireContext())
            }
        } else {
            setNoData(binding.rzgw)
        }

        // Sunrise and sunset come from sunInfo; a fishery without it shows the no data text.
        if (fishery.sunInfo != null) {
            binding.sunrise.text = fishery.sunInfo.sunrise.toHM()
            binding.sunset.text = fishery.sunInfo.sunset.toHM()
        } else {
            setNoData(binding.sunrise)
            setNoData(binding.sunset)
        }

        // Reservoirs show shoreline and area rows; other types show length, begin and end rows.
        // Max depth appears for both.
        binding.shorelineLengthRow.visibility = if (fishery.type.isReservoir) View.VISIBLE else View.GONE
        binding.lengthRow.visibility = if (fishery.type.isReservoir) View.GONE else View.VISIBLE
        binding.totalAreaRow.visibility = if (fishery.type.isReservoir) View.VISIBLE else View.GONE
        binding.beginRow.visibility = if (fishery.type.isReservoir) View.GONE else View.VISIBLE
        binding.endRow.visibility = if (fishery.type.isReservoir) View.GONE else View.VISIBLE

        if (fishery.type.isReservoir) {
            // For reservoirs the same length value is labelled as shoreline. String.format uses
            // the default locale, so 3.456 becomes "3.46 km" or "3,46 km".
            binding.shorelineLength.text = String.format("%.2f km", fishery.length)
            binding.area.text = String.format("%.2f ha", fishery.area)
        } else {
            binding.length.text = String.format("%.2f km", fishery.length)

            if (fishery.beginPoint != null) {
                binding.beginPoint.text = fishery.beginPoint.toPoint().toCoordinatesString()
            } else {
                setNoData(binding.beginPoint)
            }

            if (fishery.endPoint != null) {
                binding.endPoint.text = fishery.endPoint.toPoint().toCoordinatesString()
            } else {
                setNoData(binding.endPoint)
            }

            // The map opens only when both end points exist; with one missing, neither point text
            // is clickable.
            if (fishery.beginPoint != null && fishery.endPoint != null) {
                val beginPoint = fishery.beginPoint.toPoint()
                val endPoint = fishery.endPoint.toPoint()
                binding.beginPoint.setOnClickListener {
                    showRiverPoints(beginPoint, endPoint, fishery.geometry)
                }

                binding.endPoint.setOnClickListener {
                    showRiverPoints(beginPoint, endPoint, fishery.geometry)
                }
            }
        }

        if (fishery.maxDepth != null) {
            binding.maxDepth.text = String.format("%.2f m", fishery.maxDepth)
        } else {
            setNoData(binding.maxDepth)
        }

        if (fishery.websiteUrl != null) {
            // The link shows the fishery name, not the URL.
            binding.wikipedia.text = fishery.name
            binding.wikipedia.setOnClickListener {
                IntentUtils.openBrowser(requireContext(), fishery.websiteUrl)
            }
        } else {
            setNoData(binding.wikipedia)
        }

        binding.navigateToFisheryButton.setOnClickListener {
            val point = fishery.nearestPointOrCenter
            // With no nearest point or centre, the button does nothing.
            if (point != null) {
                IntentUtils.navigateTo(requireContext(), point.lat, point.lng)
            }
        }

        // Favourite
        setIsUserFavourite(fishery.isUserFavourite == true, showMessage = false)
        binding.addToFavouritesButton.setOnClickListener {
            // Guests get the login dialog and the favourite state stays unchanged.
            if (!App.isUserLoggedIn()) {
                LoginRequiredDialog().show(requireContext())
                return@setOnClickListener
            }
            // Must run before the local toggle: both calls use the same negated value, so if
            // favourite is false, true is sent and then shown. Swapping the lines would send the
            // old value. Errors come back through the error observer as a toast.
            viewModel.setIsUserFavourite(fishery.id, !isUserFavourite)
            setIsUserFavourite(!isUserFavourite)
        }

        // The root becomes visible only after every field has been filled.
        binding.root.visibility = View.VISIBLE

        // Show rzgw dialog if requested in arguments
        arguments?.let {
            if (it.getBoolean(SHOW_RZGW_DIALOG)) {
                // Opens automatically under the same condition as the rzgw row's click listener.
                if (fishery.rzgw != null && fishery.circuit != null) {
                    FishingCircuitDetailsDialog(fishery.rzgw, fishery.circuit).show(requireActivity())
                }
            }
        }

        // Observers are attached last, after all views are bound.
        attachObservers()
    }

}
