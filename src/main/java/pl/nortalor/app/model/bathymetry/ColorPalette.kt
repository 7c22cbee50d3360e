/*
 * Parses color strings into ints and samples a linear gradient across them at a position t in [0,
 * 1]. getColor does the sampling. getNColors, slice and cutoutRange only choose t values and call
 * it. A string that Color.parseColor cannot read makes the constructor throw.
 */
package pl.nortalor.app.model.bathymetry

import android.graphics.Color
import kotlin.math.ceil
import kotlin.math.floor

class ColorPalette(colors: List<String>) {
	val colors = colors.map { color -> Color.parseColor(color) }

	private fun getRGB(color: Int): RGB {
		return RGB(Color.red(color), Color.green(color), Color.blue(color))
	}

	// Get n evenly spaced colors
	fun getNColors(n: Int): List<Int> {
		val result = mutableListOf<Int>()
		// The stops are spaced evenly, so n = 3 samples t = 0, 0.5 and 1.
		for (i in 0 until n) {
			// With n = 1 the only colour is taken at t = 0.
			result.add(getColor(if (n > 1) i.toFloat() / (n - 1) else 0f))
		}
		return result
	}

	/**
	 * Samples the parts outside [t1, t2]: one list over [0, t1] and one over [t2, 1]. Each list
	 * has one more color than the palette stops it reaches. A side whose t sits at the palette
	 * edge is empty. With 5 colors and t1 = 0.3, intT1 = 1.2, giving ceil(1.2) + 1 = 3 lower
	 * colors at t = 0, 0.15 and 0.3.
	 */
	fun cutoutRange(t1: Float, t2: Float): Pair<List<Int>, List<Int>> {
		if (t1 > t2) {
			throw IllegalArgumentException("t2 must be greater than or equal t1.")
		}

		val intT1: Float = (t1 * (colors.size - 1)).coerceIn(0.0F, (colors.size - 1).toFloat())
		val intT2: Float = (t2 * (colors.size - 1)).coerceIn(0.0F, (colors.size - 1).toFloat())

		val dnLowerColorsSize: Int = if (intT1 > 0) ceil(intT1).toInt() + 1 else 0
		val dnUpperColorsSize: Int =
			if (intT2 < (colors.size - 1)) ((colors.size - 1) - floor(intT2)).toInt() + 1 else 0

		val dnLowerColorsT: Float = t1
		val dnUpperColorsT: Float = 1 - t2

		val dnUpperColorsStartT = t2

		val dnLowerColors = mutableListOf<Int>()
		val dnUpperColors = mutableListOf<Int>()
		for (i in 0 until dnLowerColorsSize) {
			val t = (i / (dnLowerColorsSize - 1).toFloat()) * dnLowerColorsT
			val color = getColor(t)
			dnLowerColors.add(color)
		}

		for (i in 0 until dnUpperColorsSize) {
			val t = (i / (dnUpperColorsSize - 1).toFloat()) * dnUpperColorsT + dnUpperColorsStartT
			val color = getColor(t)
			dnUpperColors.add(color)
		}
		return Pair(dnLowerColors, dnUpperColors)
	}

	// Get evenly spaced colors between t1 and t2, one more than the palette stops crossed
	fun slice(t1: Float, t2: Float): List<Int> {
		if (t1 == t2) {
			return listOf(getColor(t1))
		}
		val isReversed: Boolean = t1 > t2
		val tMin: Float = if (isReversed) t2 else t1
		val tMax: Float = if (isReversed) t1 else t2

		val fColorT1 = tMin * (colors.size - 1)
		val fColorT2 = tMax * (colors.size - 1)

		val clampedIColorT1 = fColorT1.coerceIn(0f, (colors.size - 1).toFloat())
		val clampedIColorT2 = fColorT2.coerceIn(0f, (colors.size - 1).toFloat())

		val iColorsRange = (floor(clampedIColorT2) - floor(clampedIColorT1)).toInt()

		val colors = mutableListOf<Int>()
		val colorSize = iColorsRange + 2
		val increment = (tMax - tMin) / (colorSize - 1)
		for (i in 0 until colorSize) {
			val t = tMin + i * increment
			colors.add(getColor(t))
		}
		return colors
	}

	/**
	 * Scales t to a stop position, clamps it, then interpolates each channel between the stops
	 * below and above it. With 3 colors, t = 0.75 gives position 1.5, halfway between colors[1]
	 * and colors[2]. A t outside [0, 1] returns an end color. Channels are truncated and alpha is
	 * dropped by Color.rgb. An empty palette makes coerceIn throw.
	 */
	fun getColor(t: Float): Int {
		val maxColorIdx = (colors.size - 1).toFloat()
		val tFloat = t * maxColorIdx
		val clampedStart: Float = tFloat.coerceIn(0.0F, maxColorIdx)

		val lowerIndex: Int = floor(clampedStart).toInt()
		val upperIndex: Int = ceil(clampedStart).toInt()

		val lowerColorRGB: RGB = getRGB(colors[lowerIndex])
		val upperColorRGB: RGB = getRGB(colors[upperIndex])
		val localT: Float = clampedStart - lowerIndex

		val interpolatedRed: Float = lerp(lowerColorRGB.r.toFloat(), upperColorRGB.r.toFloat(), localT)
		val interpolatedGreen: Float = lerp(lowerColorRGB.g.toFloat(), upperColorRGB.g.toFloat(), localT)
		val interpolatedBlue: Float = lerp(lowerColorRGB.b.toFloat(), upperColorRGB.b.toFloat(), localT)

		return Color.rgb(interpolatedRed.toInt(), interpolatedGreen.toInt(), interpolatedBlue.toInt())
	}

	private fun lerp(a: Float, b: Float, t: Float): Float {
		return a + (b - a) * t
	}

	data class RGB(val r: Int, val g: Int, val b: Int)
}
