/*
 * Builds and holds the bathymetry map's fixed set of layers for one BathymetryMapContext2D. On
 * construction it starts the raster source server and adds one RasterLayer per raster source in
 * the map file. It then adds the isobath, boundary, grid-line, user-track, waypoint,
 * depth-range-circle and heading-line layers to the map context's layer manager and redraws once.
 * Grid lines, user track, depth circles and heading line start hidden, so callers must show them.
 * After that the class only forwards: redraw goes to the layer manager, and color curve and map
 * style changes go to the isobaths layer.
 */
package pl.nortalor.app.activity.map.bathymetry.context2d

import pl.nortalor.app.activity.base.map.layers.WaypointsLayer
import pl.nortalor.app.activity.map.bathymetry.context2d.layers.BoundariesLayer
import pl.nortalor.app.activity.map.bathymetry.context2d.layers.GridLinesLayer
import pl.nortalor.app.activity.map.bathymetry.context2d.layers.IsobathsLayer
import pl.nortalor.app.activity.map.bathymetry.context2d.layers.RasterLayer
import pl.nortalor.app.activity.map.bathymetry.context2d.layers.UserTrackLayer
import pl.nortalor.app.activity.map.bathymetry.modules.depthrangecircles.DepthRangeCirclesLayer
import pl.nortalor.app.activity.map.bathymetry.modules.headingline.HeadingLineLayer
import pl.nortalor.app.model.bathymetry.ColorCurve
import pl.nortalor.app.model.bathymetry.MapStyle
import xm.LocationIndicatorLayer

class BathymetryMapLayers(private val bmapContext: BathymetryMapContext2D) {

    /**
     * Read through from bmapContext on every access rather than stored.
     */
    private val mapContext
        get() = bmapContext.mapContext

    val rasterLayers = mutableListOf<RasterLayer>()

    val isobathsLayer: IsobathsLayer
    val boundariesLayer: BoundariesLayer
    val gridLinesLayer: GridLinesLayer
    val userTrackLayer: UserTrackLayer
    val waypointsLayer: WaypointsLayer
    val depthRangeCirclesLayer: DepthRangeCirclesLayer
    val headingLineLayer: HeadingLineLayer

    /**
     * Not created here; this is the map context's own indicator layer.
     */
    val locationIndicatorLayer: LocationIndicatorLayer
        get() = mapContext.locationIndicatorLayer

    init {
        // Each raster source of the map file is served locally and gets its own layer
        val rasterSourcesServer = bmapContext.rasterSourcesServer
        // Started first, so each source is registered with a running server before the RasterLayer
        // that uses it is built.
        rasterSourcesServer.start()
        val layers = mapContext.layerManager
        for (rasterSource in bmapContext.mapFile.rasterSources.list) {
            rasterSourcesServer.addSource(rasterSource)
            val rasterLayer = RasterLayer(mapContext, rasterSourcesServer, rasterSource)
            rasterLayers += rasterLayer
            layers.addLayer(rasterLayer)
        }

        // Each addLayer result is cast back to the concrete type, so addLayer must return a layer
        // of that type or construction throws.
        isobathsLayer = layers.addLayer(IsobathsLayer(bmapContext)) as IsobathsLayer
        boundariesLayer = layers.addLayer(BoundariesLayer(bmapContext)) as BoundariesLayer
        gridLinesLayer = layers.addLayer(GridLinesLayer(mapContext).apply { hide() }) as GridLinesLayer
        userTrackLayer = (layers.addLayer(UserTrackLayer(mapContext)) as UserTrackLayer).apply { hide() }
        waypointsLayer = layers.addLayer(WaypointsLayer(mapContext)) as WaypointsLayer
        // The order Int.MAX_VALUE - 2 is far above the default 0 used by the boundaries and
        // grid-lines layers.
        depthRangeCirclesLayer =
            layers.addLayer(DepthRangeCirclesLayer(bmapContext.mapFile, mapContext, Int.MAX_VALUE - 2)) as DepthRangeCirclesLayer
        depthRangeCirclesLayer.hide()

        // Gets an order one higher than the depth-range circles.
        headingLineLayer = layers.addLayer(HeadingLineLayer(mapContext, Int.MAX_VALUE - 1)) as HeadingLineLayer
        headingLineLayer.hide()
        // A single redraw after all layers are added and the hidden ones are hidden.
        layers.redraw()
    }

    fun redraw() {
        mapContext.layerManager.redraw()
    }

    fun setColorCurve(colorCurve: ColorCurve) {
        isobathsLayer.setColorCurve(colorCurve)
    }

    fun setMapStyle(mapStyle: MapStyle) {
        isobathsLayer.setMapStyle(mapStyle)
    }
}
