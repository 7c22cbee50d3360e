/*
 * Turns the isobath polygons of the open map file into Mapbox fill, line and label layers that all
 * read one GeoJSON source, plus a separate point source for a max-depth label. updateIsobaths
 * picks the isobaths that fall on the current step, shifts them by the depth offset, writes them
 * into the shared source and records the shifted depth range. updateIsobathsFillColor then builds
 * a depth-to-color expression from that range, the map style palette and the color curve. The fill
 * color only takes effect once a map style and a color curve are both set and the depth range is
 * not zero at both ends.
 */
package pl.nortalor.app.activity.map.bathymetry.context2d.layers

import android.annotation.SuppressLint

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point

import java.text.DecimalFormat
import java.text.NumberFormat

import kotlin.math.abs
import kotlin.math.roundToInt

import mapextensions.hide
import mapextensions.show

import maplayers.MapLayer

import com.mapbox.maps.extension.style.expressions.generated.Expression

import rendering.Renderable

import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer

import pl.nortalor.app.activity.map.bathymetry.context2d.BathymetryMapContext2D
import pl.nortalor.app.model.bathymetry.ColorCurve
import pl.nortalor.app.model.bathymetry.MapStyle

import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.SymbolPlacement

/**
 * Every Mapbox layer is created once and then reconfigured in place by the setters; the fill, both
 * stroke layers and the isobath labels all read ISOBATHS_SOURCE.
 */
@SuppressLint("IncorrectNumberOfArgumentsInExpression")
class IsobathsLayer internal constructor(
    private val bmapContext: BathymetryMapContext2D,
    zoom: Int = 0,
) : MapLayer(bmapContext.mapContext, zoom) {

    companion object {
        const val ISOBATHS_SOURCE = "isobaths_fill_source"
        const val ISOBATHS_FILL_LAYER = "isobaths_fill_layer"
        const val ISOBATHS_STROKE_LAYER = "isobaths_stroke_layer"
        const val MAJOR_ISOBATHS_STROKE_LAYER = "major_isobaths_stroke_layer"
        const val ISOBATHS_LABELS_LAYER = "isobaths_labels_layer"
        const val DEPTH_PROPERTY = "depth_prop"
        /**
         * Set only on every m1Step-th isobath of the step grid, as computed in updateIsobaths.
         */
        const val DEPTH_1M_PROPERTY = "depth_1m_prop"
        const val ZOOM_THRESHOLD_FOR_1M_LABELLING = 16

        const val MAX_DEPTH_SOURCE = "max_depth_source"
        const val MAX_DEPTH_LAYER = "max_depth_layer"
        const val MAX_DEPTH_PROPERTY = "max_depth_prop"
    }

    override val id: String = "isobaths_layer"
    /**
     * Only the fill layer is listed, so feature queries return isobath polygons and not strokes or
     * labels.
     */
    override val queryIds: List<String> = listOf(ISOBATHS_FILL_LAYER)
    override val renderables: MutableList<Renderable> = ArrayList()

    /**
     * Added to every isobath depth before filtering, labelling and coloring; isobaths whose
     * shifted depth falls below zero are dropped.
     */
    private var depthOffset = 0f

    private var colorCurve: ColorCurve? = null
    private var mapStyle: MapStyle? = null

    /**
     * Starts at the map file's base step; setIsobathsStep only accepts multiples of that base.
     */
    private var isobathsStep = getBaseIsobathsStep()

    private val isobathsFillLayer = FillLayer(
        ISOBATHS_FILL_LAYER, ISOBATHS_SOURCE
    )

    private val isobathsStrokeLayer = LineLayer(
        ISOBATHS_STROKE_LAYER, ISOBATHS_SOURCE
    )
        .lineJoin(LineJoin.ROUND)
        .lineBlur(2.5)

    /**
     * The initial filter keeps features whose depth mod 5 is exactly 0, with addDepthStop
     * supplying the two operands; setMajorIsobathsStep replaces this filter.
     */
    private val majorIsobathsStrokeLayer = LineLayer(
        MAJOR_ISOBATHS_STROKE_LAYER, ISOBATHS_SOURCE
    )
        .lineJoin(LineJoin.ROUND)
        .lineBlur(2.5)
        .filter(
            Expression.eq {
                mod(::addDepthStop)
                literal(0.0)
            }
        )

    private val isobathsLabelsLayer: SymbolLayer
    private val maxDepthLabelLayer: SymbolLayer

    /**
     * Shifted depth range of the isobaths currently in the source; both stay 0 until
     * updateIsobaths runs, which makes updateIsobathsFillColor return early.
     */
    private var minDepth = 0f
    private var maxDepth = 0f

    init {
        // Both label texts print the depth with at most two decimals and no forced fraction
        // digits, e.g. 12.5 or 3.
        val depthExpression = Expression.numberFormat(
            Expression.get(DEPTH_PROPERTY)
        ) {
            minFractionDigits(0)
            maxFractionDigits(2)
        }
        val depth1mExpression = Expression.numberFormat(
            Expression.get(DEPTH_1M_PROPERTY)
        ) {
            minFractionDigits(0)
            maxFractionDigits(2)
        }

        // Below the zoom threshold only the 1m labels are shown, above it every isobath is labelled
        isobathsLabelsLayer =
            SymbolLayer(ISOBATHS_LABELS_LAYER, ISOBATHS_SOURCE)
                .textFont(listOf("Roboto Bold"))
                .symbolPlacement(SymbolPlacement.LINE)
                .textField(
                    Expression.step {
                        zoom()
                        addArgument(depth1mExpression)
                        stop {
                            addZoomStop(depthExpression, this)
                        }
                    }
                )

        maxDepthLabelLayer = SymbolLayer(MAX_DEPTH_LAYER, MAX_DEPTH_SOURCE)
            .textAllowOverlap(true)
            .textFont(listOf("Roboto Bold"))
            .symbolPlacement(SymbolPlacement.POINT)
            .textField(
                Expression.get(MAX_DEPTH_PROPERTY)
            )

        renderables.addAll(
            listOf(
                isobathsFillLayer, isobathsStrokeLayer, majorIsobathsStrokeLayer,
                isobathsLabelsLayer, maxDepthLabelLayer
            )
        )
    }

    /**
     * Appends the threshold and its output to the step builder; the step's default output,
     * depth1mExpression, applies below that threshold.
     */
    private fun addZoomStop(
        depthExpression: Expression,
        stop: Expression.ExpressionBuilder
    ) {
        stop.literal(ZOOM_THRESHOLD_FOR_1M_LABELLING.toDouble())
        stop.addArgument(depthExpression)
    }

    /**
     * Supplies the two mod operands for the initial major-stroke filter: the feature depth and the
     * divisor 5.
     */
    private fun addDepthStop(stop: Expression.ExpressionBuilder) {
        stop.get(DEPTH_PROPERTY)
        stop.literal(5.0)
    }

    private fun getAvailableIsobathsSteps(baseStep: Float): List<Float> {
        var mult = baseStep
        return arrayListOf(baseStep).also { list ->
            for (i in 0 until 6) {
                mult *= 2f
                list.add(mult)
            }
        }
    }

    private fun getBaseIsobathsStep(): Float {
        return bmapContext.mapFile.isobaths.step
    }

    /**
     * Requires a step no smaller than the base and within 0.01 of a multiple of it, otherwise it
     * throws IllegalArgumentException; e.g. base 0.5 accepts 2 (remainder 0) and rejects 1.25
     * (remainder 0.25). The source is then rebuilt at once.
     */
    fun setIsobathsStep(isobathsStep: Float) {
        require(isobathsStep >= getBaseIsobathsStep() && abs(isobathsStep % getBaseIsobathsStep()) <= 0.01f) {
            "Invalid isobaths step: $isobathsStep"
        }
        this.isobathsStep = isobathsStep
        updateIsobaths()
    }

    /**
     * A negative offset can push shallow isobaths below zero, which drops them; the source is
     * rebuilt immediately.
     */
    fun setDepthOffset(depthOffset: Float) {
        this.depthOffset = depthOffset
        updateIsobaths()
    }

    fun setFillVisibility(visible: Boolean) {
        if (visible)
            isobathsFillLayer.show()
        else
            isobathsFillLayer.hide()
    }

    /**
     * Recolors without rebuilding the source; it has no effect until a map style is set.
     */
    fun setColorCurve(colorCurve: ColorCurve) {
        this.colorCurve = colorCurve
        updateIsobathsFillColor()
    }

    private fun getIsobaths() = bmapContext.mapFile.isobaths.isobathsList

    private fun updateIsobaths() {
        val isobaths = getIsobaths()

        // The remainder is compared both to 0 and to the step, so float error on either side still
        // counts as a match; e.g. step 2 keeps depth 4 (r 0) and drops depth 3 (r 1).
        val targetIsobaths = isobaths.filter {
            abs(it.depth % isobathsStep).let { r -> r < 0.01f || isobathsStep - r < 0.01f }
        }.filter {
            it.depth + depthOffset >= 0f
        }

        // With nothing shown, both bounds equal the offset; with a zero offset that leaves 0 and
        // 0, so the fill color update returns early.
        if (targetIsobaths.isEmpty()) {
            minDepth = depthOffset
            maxDepth = depthOffset
        } else {
            minDepth = targetIsobaths.minOf { it.depth } + depthOffset
            maxDepth = targetIsobaths.maxOf { it.depth } + depthOffset
        }

        // Number of steps per metre; every m1Step-th isobath gets the 1m label property
        val baseInt = (1f / isobathsStep).roundToInt()
        // Rounding 1/step gives 0 for steps above 2, so the value is coerced to 1 and every
        // isobath is then labelled; e.g. step 0.25 gives 4, and step 2 gives round(0.5) = 1.
        val m1Step = baseInt.coerceAtLeast(1)

        // Sorted by zIndex so the features enter the collection in that order.
        val features = targetIsobaths.sortedBy { it.zIndex }.map {
            Feature.fromGeometry(it.toPolygon()).also { geom ->
                val depth = it.depth + depthOffset
                geom.addNumberProperty(DEPTH_PROPERTY, depth)

                // Position of this isobath on the step grid; e.g. with step 0.25, depth 2 gives 8,
                // and 8 % 4 == 0 marks it for the 1m label, while depth 1.5 gives 6 and does not.
                val currentInt = (depth / isobathsStep).roundToInt()

                if (currentInt % m1Step == 0) {
                    geom.addNumberProperty(DEPTH_1M_PROPERTY, depth)
                }
            }
        }

        // Create a FeatureCollection from the list of Features
        val featureCollection = FeatureCollection.fromFeatures(features)
        // Pushes the new collection to the source shared by the fill, stroke and label layers.
        refreshDataSource(ISOBATHS_SOURCE, featureCollection)

        // A default curve is created here so that the fill can be colored as soon as a map style
        // exists.
        if (colorCurve == null) {
            colorCurve = ColorCurve()
        }

        updateIsobathsFillColor()
    }

    private fun updateIsobathsFillColor() {
        // Returns without touching the layer until a map style and a color curve are both set.
        val palette = mapStyle?.palette ?: return
        val colorCurve = colorCurve ?: return

        if (minDepth == 0f && maxDepth == 0f)
            return

        // The curve's y values are inverted into palette positions, and the palette is cut at
        // those positions into three color slices.
        val k1 = 1 - colorCurve.y1
        val k2 = 1 - colorCurve.y2

        val list1 = palette.slice(0f, k1)
        val list2 = palette.slice(k1, k2)
        val list3 = palette.slice(k2, 1f)

        val x1 = colorCurve.x1
        val x2 = colorCurve.x2

        // The curve's x values are fractions of the depth range; e.g. depths 0 to 20 with x1 0.25
        // and x2 0.75 give p1 5 and p2 15.
        val p1 = minDepth.toDouble() + (maxDepth.toDouble() - minDepth.toDouble()) * x1
        val p2 = minDepth.toDouble() + (maxDepth.toDouble() - minDepth.toDouble()) * x2

        // Each segment is null when its depth span is empty (x1 at 0, x1 equal to x2, or x2 at 1).
        // Colors sit at index/size fractions of the span, so a middle slice of 4 colors with p1 5
        // and p2 15 gets stops at 5, 7.5, 10 and 12.5.
        val expLeft = if (x1 == 0f) null else Expression.interpolate {
            linear()
            get(DEPTH_PROPERTY)
            list1.forEachIndexed { index, col ->
                addColorStop(p1 * (index.toFloat() / list1.size), col)
            }
        }

        val expMiddle = if (x1 == x2) null else Expression.interpolate {
            linear()
            get(DEPTH_PROPERTY)
            list2.forEachIndexed { index, col ->
                addColorStop(p1 + (p2 - p1) * (index.toFloat() / list2.size), col)
            }
        }

        val expRight = if (x2 == 1f) null else Expression.interpolate {
            linear()
            get(DEPTH_PROPERTY)
            list3.forEachIndexed { index, col ->
                addColorStop(p2 + (maxDepth - p2) * (index.toFloat() / list3.size), col)
            }
        }

        // listOfExpressions becomes the first non-null segment, which serves as the step's default
        // output below p1; the middle and right segments become step stops at p1 and p2.
        var listOfExpressions = expLeft

        val nonNull = arrayListOf<Pair<Double, Expression>>().also { list ->
            if (expLeft != null) {
                listOfExpressions = expLeft
            }

            if (expMiddle != null) {
                if (listOfExpressions == null) {
                    listOfExpressions = expMiddle
                }

                list.add(Pair(p1, expMiddle))
            }

            if (expRight != null) {
                if (listOfExpressions == null) {
                    listOfExpressions = expRight
                }

                list.add(Pair(p2, expRight))
            }
        }

        // At least one segment is non-null, because x1 == 0 and x2 == 1 cannot both hold when x1
        // == x2, so the !! holds. With neither a middle nor a right segment, the left
        // interpolation is used on its own.
        val exp = if (nonNull.size <= 0) listOfExpressions!!
        else Expression.step {
            get(DEPTH_PROPERTY)

            addArgument(listOfExpressions!!)

            nonNull.forEach {
                stop {
                    literal(it.first)
                    addArgument(it.second)
                }
            }
        }

        isobathsFillLayer.fillColor(exp)
    }

    /**
     * Adds one depth-to-color pair to the interpolate expression being built.
     */
    private fun Expression.ExpressionBuilder.addColorStop(scale: Double, col: Int) {
        stop {
            literal(scale)
            color(col)
        }
    }

    /**
     * Changes only the fill; the strokes and labels keep their own opacity.
     */
    fun setOpacity(value: Double) {
        isobathsFillLayer.fillOpacity(value)
    }

    /**
     * Applies the fill palette first, which needs a color curve and a depth range to take effect,
     * then the stroke and label styling; major strokes are drawn at 2.2 times the regular width.
     */
    fun setMapStyle(mapStyle: MapStyle) {
        this.mapStyle = mapStyle
        updateIsobathsFillColor()

        isobathsStrokeLayer.lineWidth(mapStyle.isobathsStyle.strokeWidth.toDouble())
            .lineColor(mapStyle.isobathsStyle.strokeColor)
        majorIsobathsStrokeLayer
            .lineWidth(mapStyle.isobathsStyle.strokeWidth * 2.2)
            .lineColor(mapStyle.isobathsStyle.strokeColor)

        // The isobath labels and the max depth label share the same text styling.
        val labels = mapStyle.isobathsStyle.labelsStyle
        isobathsLabelsLayer.textColor(labels.fontColor)
            .textSize(labels.fontSize.toDouble())
            .textHaloColor(labels.strokeColor)
            .textHaloWidth(labels.strokeWidth.toDouble())
        maxDepthLabelLayer.textColor(labels.fontColor)
            .textSize(labels.fontSize.toDouble())
            .textHaloColor(labels.strokeColor)
            .textHaloWidth(labels.strokeWidth.toDouble())
    }

    /**
     * Sends a collection holding a single point to the max depth source. The pattern prints up to
     * two decimals followed by a literal m, e.g. 12.5 becomes 12.5m and 7 becomes 7m.
     * Point.fromLngLat takes the longitude first.
     */
    fun setMaxDepthPoint(lat: Double, lng: Double, depth: Double) {
        val format: NumberFormat = DecimalFormat("#.##m")
        val geom = Feature.fromGeometry(Point.fromLngLat(lng, lat))

        geom.addStringProperty(MAX_DEPTH_PROPERTY, format.format(depth))

        val collection = FeatureCollection.fromFeature(geom)
        refreshDataSource(MAX_DEPTH_SOURCE, collection)
    }

    /**
     * Compares depth mod majorStep to exactly 0, with no tolerance, and the depth tested is the
     * offset-shifted value written by updateIsobaths.
     */
    fun setMajorIsobathsStep(majorStep: Float) {
        majorIsobathsStrokeLayer.filter(
            Expression.eq {
                mod {
                    get(DEPTH_PROPERTY)
                    literal(majorStep.toDouble())
                }
                literal(0.0)
            }
        )
    }
}
