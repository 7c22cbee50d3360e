/*
 * Shows fisheries and shops on a map screen that is configured by a parcelable config, which a
 * lambda builds and the launching intent carries. The config holds either ready lists or id lists.
 * When ids are present, the view model loads the data and the observer draws its result. Otherwise
 * the given lists are drawn directly. Layers and controls are created only once the map is ready,
 * and the observer ignores any data that arrives before then. Each time data is set, the camera
 * fits the combined extent and the config's listener is called with the activity.
 */
package pl.nortalor.app.activity.map.fishery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import geo.BoundingBox
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import java.io.Serializable
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.nortalor.app.R
import pl.nortalor.app.activity.base.map.MapActivity
import pl.nortalor.app.activity.map.fishery.layers.FisheriesLayer
import pl.nortalor.app.activity.map.fishery.layers.ShopsLayer
import pl.nortalor.app.api.shop.ShopDto
import pl.nortalor.app.view.layout.WrapperLayout

class FisheryMapActivity : MapActivity() {
    companion object {
        private const val MAP_CONFIG_ID = "MAP_CONFIG_ID"

        /**
         * Applies block to a fresh FisheryMapConfig and launches the activity with it as an intent
         * extra, so everything set in block must survive parcelling.
         */
        fun startActivity(context: Context, block: FisheryMapConfig.() -> Unit) {
            context.startActivity(newIntent(context, block))
        }

        private fun newIntent(context: Context, block: FisheryMapConfig.() -> Unit): Intent =
            Intent(context, FisheryMapActivity::class.java).putExtra(
                MAP_CONFIG_ID,
                FisheryMapConfig().apply(block)
            )
    }

    /**
     * Fields are mutable vars so the builder block can assign them directly or through the with
     * methods; setting fisheryIds or shopIds switches the screen from drawing the given lists to
     * loading data in onMapReady.
     */
    class FisheryMapConfig(
        var mapStyleUri: String = "mapbox://styles/example-account/example-style",
        var fisheryIds: List<Int>? = null,
        var fisheries: List<MapFishery>? = null,
        var shopIds: List<Int>? = null,
        var shops: List<ShopDto>? = null,
        var onMapLoadListener: OnMapLoadListener? = null,
    ) : Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them, so changing one side
         * without the other misaligns every later read. Each list starts with a flag where 0 means
         * null, then its size and its items; for example fisheryIds [3, 7] is read back from 1, 2,
         * 3, 7.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt().let { if (it == 0) null else {
                val size = parcel.readInt()
                ArrayList<Int>(size).apply {
                    repeat(size) { add(parcel.readInt()) }
                }
            } },
            parcel.readInt().let { if (it == 0) null else {
                val size = parcel.readInt()
                ArrayList<MapFishery>(size).apply {
                    repeat(size) { add(MapFishery.CREATOR.createFromParcel(parcel)) }
                }
            } },
            parcel.readInt().let { if (it == 0) null else {
                val size = parcel.readInt()
                ArrayList<Int>(size).apply {
                    repeat(size) { add(parcel.readInt()) }
                }
            } },
            parcel.readInt().let { if (it == 0) null else {
                val size = parcel.readInt()
                ArrayList<ShopDto>(size).apply {
                    repeat(size) { add(ShopDto.CREATOR.createFromParcel(parcel)) }
                }
            } },
            parcel.readSerializable() as OnMapLoadListener?
        )

        fun withMapStyleUri(mapStyleUri: String) { this.mapStyleUri = mapStyleUri }
        fun withOnMapLoadListener(listener: OnMapLoadListener) { this.onMapLoadListener = listener }

        fun withFisheryIds(fisheryIds: List<Int>) { this.fisheryIds = fisheryIds }
        fun withFisheries(fisheries: List<MapFishery>) { this.fisheries = fisheries }

        fun withShopIds(shopIds: List<Int>) { this.shopIds = shopIds }
        fun withShops(shops: List<ShopDto>) { this.shops = shops }

        override fun describeContents(): Int {
            return 0
        }

        // Each list is written as a presence flag, followed by its size and items when present.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(mapStyleUri)
            fisheryIds.let {
                if (it == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    dest.writeInt(it.size)
                    it.forEach(dest::writeInt)
                }
            }
            fisheries.let {
                if (it == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    dest.writeInt(it.size)
                    it.forEach { item -> item.writeToParcel(dest, flags) }
                }
            }
            shopIds.let {
                if (it == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    dest.writeInt(it.size)
                    it.forEach(dest::writeInt)
                }
            }
            shops.let {
                if (it == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    dest.writeInt(it.size)
                    it.forEach { item -> item.writeToParcel(dest, flags) }
                }
            }
            // The listener goes through Java serialization, so whatever it captures must be
            // serializable as well, or writing the parcel throws.
            dest.writeSerializable(onMapLoadListener)
        }

        /**
         * Named CREATOR so the Parcelable machinery finds it as the class's static CREATOR field.
         */
        companion object CREATOR : Parcelable.Creator<FisheryMapConfig> {
            override fun createFromParcel(parcel: Parcel): FisheryMapConfig {
                return FisheryMapConfig(parcel)
            }

            override fun newArray(size: Int): Array<FisheryMapConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The base map activity takes its starting style from the config rather than a fixed value.
     */
    override val defaultStyleUri: String
        get() = mapConfig.mapStyleUri

    override fun configureLayoutWrapper(layoutWrapper: WrapperLayout) {
        super.configureLayoutWrapper(layoutWrapper)

        layoutWrapper.getConfig().apply {
            // Bar padding is turned off so the map fills the screen; the controls add the top
            // inset themselves in onMapReady.
            statusBarPadding = false
            navigationBarPadding = false
        }
    }

    lateinit var fisheriesLayer: FisheriesLayer
        private set

    lateinit var shopsLayer: ShopsLayer
        private set

    /**
     * Read lazily because the intent is only usable once the activity exists; it throws if the
     * activity was started without the extra that newIntent supplies.
     */
    private val mapConfig: FisheryMapConfig by lazy {
        intent.getParcelableExtra(MAP_CONFIG_ID)!!
    }

    private val viewModel: FisheryMapViewModel by viewModel()

    lateinit var controls: FisheryMapControls
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.mapData.observe(this) {
            // Layers exist only after onMapReady, so any emission that arrives earlier is dropped
            // instead of crashing on an uninitialized property.
            if (!::fisheriesLayer.isInitialized || !::shopsLayer.isInitialized) return@observe
            // Loaded fisheries come as DTOs and are converted with fromDto; a null part of the
            // result falls back to the list given in the config.
            val fisheries = if (it.fisheries != null) it.fisheries!!.map(MapFishery.Companion::fromDto)
                else mapConfig.fisheries
            val shops = it.shops ?: mapConfig.shops

            setMapData(fisheries, shops)
        }
    }

    override fun onMapReady() {
        super.onMapReady()

        // The controls sit under the status bar inset, because layout padding was turned off in
        // configureLayoutWrapper.
        controls = FisheryMapControls(this).apply {
            viewRoot.addView(this)
            layoutWrapper!!.getInsets {
                setPadding(0, it.top, 0, 0)
            }
        }

        fisheriesLayer = FisheriesLayer(mapContext)
        shopsLayer = ShopsLayer(mapContext)

        mapContext.layerManager.addLayers(listOf(fisheriesLayer, shopsLayer))

        controls.apply {
            backControl.setOnClickListener {
                finish()
            }

            helpControl.setOnClickListener {
                // The legend shows both sections, with a separator between them.
                FisheryMapLegendDialog().show(this@FisheryMapActivity) {
                    (this as FisheryMapLegendDialog).showFisheriesLegend()

                    addSeparator()

                    (this as FisheryMapLegendDialog).showShopsLegend()
                }
            }

            layersControl.apply {
                addLayer(R.string.layer_nortalor, "mapbox://styles/example-account/example-style")
                addLayer(R.string.layer_street, "mapbox://styles/mapbox/streets-v12")
                addLayer(R.string.layer_satellite, "mapbox://styles/mapbox/satellite-streets-v12")

                setOnClickListener {
                    showSelectMenu(this@FisheryMapActivity.mapContext)
                }
            }

            // Does nothing until a device location is known. It zooms in to 15 only when the
            // current zoom is 15 or less, so closer views are kept: at zoom 12 the camera moves to
            // 15, and at zoom 17 it stays at 17.
            locationControl.setOnClickListener {
                deviceLocation.value?.also {
                    val cameraBuilder = CameraOptions.Builder()
                        .center(Point.fromLngLat(it.longitude, it.latitude))

                    if ((mapboxMap.cameraState.zoom <= 15.0)) {
                        cameraBuilder.zoom(15.0)
                    }

                    mapboxMap.easeTo(cameraBuilder.build())
                }
            }

            // Eases the bearing back to 0 so north points up, leaving center and zoom unchanged.
            compassControl.setOnClickListener {
                mapboxMap.easeTo(
                    CameraOptions.Builder()
                        .bearing(.0)
                        .build()
                )
            }

            mapboxMap.addOnCameraChangeListener {
                // The icon turns opposite to the map's bearing, so it keeps pointing north; for
                // example, a bearing of 30 gives a rotation of -30.
                compassControl.rotation = -mapboxMap.cameraState.bearing.toFloat()
            }
        }

        deviceLocation.apply {
            // A displacement of 0 requests updates on any movement, every 5000 ms, and no more
            // often than every 1000 ms.
            smallestDisplacement = .0f
            updateInterval = 5000
            fastestInterval = 1000
        }

        // Brings the controls back above views added later, such as the map layers.
        controls.bringToFront()

        // With no ids, the config's lists are drawn at once; with any id list present, the view
        // model loads the data and the observer in onCreate draws it.
        if (mapConfig.fisheryIds == null && mapConfig.shopIds == null) {
            setMapData(mapConfig.fisheries, mapConfig.shops)
        } else {
            viewModel.loadData(mapConfig.fisheryIds, mapConfig.shopIds)
        }

        mapContext.layerManager.redraw()
    }

    /**
     * A null list leaves that layer untouched. The camera fit and the listener call run on every
     * invocation, so each view model emission triggers them again.
     */
    private fun setMapData(fisheries: List<MapFishery>? = null, shops: List<ShopDto>? = null) {
        if (fisheries != null) fisheriesLayer.setFisheries(fisheries)
        if (shops != null) shopsLayer.setStores(shops)

        getDataBoundingBox(fisheries, shops)?.also {
            mapContext.fitBounds(it, 100.0, animate = true)
        }

        mapConfig.onMapLoadListener?.configure(this)
    }

    /**
     * Merges each fishery's bbox with the points of the shops that have a location into one box,
     * then expands it by 200.0. It returns null only when both lists are null, in which case the
     * camera is not moved.
     */
    private fun getDataBoundingBox(fisheries: List<MapFishery>? = null, shops: List<ShopDto>? = null): BoundingBox? =
        listOfNotNull(
            fisheries?.map { it.bbox }?.let { BoundingBox.fromBoundingBoxes(it) },
            shops?.mapNotNull { it.location?.toPoint() }?.let { BoundingBox.fromPoints(it) }
        ).ifEmpty { null }?.let {
            BoundingBox.fromBoundingBoxes(it).toBuilder().expand(200.0).build()
        }

    /**
     * Extends Serializable so the listener can travel inside the config parcel through
     * writeSerializable.
     */
    fun interface OnMapLoadListener : Serializable {
        fun configure(activity: FisheryMapActivity)
    }
}
