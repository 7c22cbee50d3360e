/*
 * Maps values in [0, 1] through a falling piecewise-linear curve that runs from (0, 1) through the
 * two control points to (1, 0), in either direction. The init block computes the slope and
 * intercept of each of the three segments once. getYForX and getXForY pick a segment by comparing
 * the argument with the control points. They fall back to fixed values where a segment has zero
 * width.
 */
package pl.nortalor.app.model.bathymetry

data class ColorCurve(
	val p1: ControlPoint = ControlPoint(0.5f, 0.5f),
	val p2: ControlPoint = ControlPoint(0.5f, 0.5f)
) {
	val x1 get() = p1.x
	val x2 get() = p2.x
	val y1 get() = p1.y
	val y2 get() = p2.y

	// Line coefficients (a * x + b) of the segments [0, x1), [x1, x2] and (x2, 1]
	var ia: Float = 0f
		private set

	var ib: Float = 0f
		private set

	var ja: Float = 0f
		private set

	var jb: Float = 0f
		private set

	var ka: Float = 0f
		private set

	var kb: Float = 0f
		private set

	var iValid: Boolean = true
		private set

	var jValid: Boolean = true
		private set

	var kValid: Boolean = true
		private set

	init {
		recalculateCoeffs()
	}

	private fun recalculateCoeffs() {
		// A segment is valid only if it has nonzero width. Invalid ones keep 0 coefficients, which
		// avoids dividing by zero. With the defaults, i gives a = -1, b = 1, j is invalid, and k
		// gives a = -1, b = 1.
		iValid = x1 != 0f
		jValid = x1 != x2
		kValid = x2 != 1f

		if (iValid) {
			ia = (y1 - 1) / (x1 - 0)
			ib = 1 - ja * 0
		} else {
			ia = 0f
			ib = 0f
		}
		if (jValid) {
			ja = (y2 - y1) / (x2 - x1)
			jb = y1 - x1 * ja
		} else {
			ja = 0f
			jb = 0f
		}
		if (kValid) {
			ka = (0 - y2) / (1 - x2)
			kb = y2 - x2 * ka
		} else {
			ka = 0f
			kb = 0f
		}
	}

	/**
	 * Chooses the segment by y range, which relies on y1 >= y2. With the default points, y = 0.75
	 * gives (0.75 - 1) / -1 = 0.25.
	 */
	fun getXForY(y: Float): Float {
		return when {
			y > y1 && y <= 1 -> {
				if (iValid) (y - ib) / ia else 0f
			}

			y <= y1 && y >= y2 -> {
				if (jValid) (y - jb) / ja else p1.x
			}

			y >= 0 && y < y2 -> {
				if (kValid) (y - kb) / ka else 1f
			}

			else -> throw IllegalArgumentException("Invalid y argument: $y.")
		}

	}

	/**
	 * With the default points, x = 0.25 gives -1 * 0.25 + 1 = 0.75. An x outside [0, 1] throws.
	 */
	fun getYForX(x: Float): Float {
		return when {
			x >= 0f && x < x1 -> (ia * x + ib)

			x <= x2 && x >= x1 -> {
				if (jValid) (ja * x + jb) else p1.y
			}

			x > x2 && x <= 1f -> {
				(ka * x + kb)
			}

			else -> throw IllegalArgumentException("Invalid x argument: $x.")
		}
	}

	/**
	 * Coordinates are clamped to [0, 1], so ControlPoint(1.5f, -2f) becomes (1, 0). The component
	 * functions allow val (x, y) = point.
	 */
	class ControlPoint(x: Float, y: Float) {
		val x = x.coerceIn(0F, 1F)
		val y = y.coerceIn(0F, 1F)

		operator fun component1() = x

		operator fun component2() = y
	}
}
