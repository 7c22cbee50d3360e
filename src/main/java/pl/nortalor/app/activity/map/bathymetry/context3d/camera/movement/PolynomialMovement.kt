/*
 * Moves a camera from one orientation to another over a fixed duration. Each of the three position
 * and three direction components gets its own quintic polynomial, starting and ending with zero
 * speed and zero acceleration. Each step advances an internal clock, clamped to the duration, and
 * writes the six polynomial values into one shared orientation object that callers read after
 * stepping.
 */
package pl.nortalor.app.activity.map.bathymetry.context3d.camera.movement

internal class PolynomialMovement(o0: Orientation, o1: Orientation, private val duration: Float) : Movement {
    /**
     * Evaluates k0 + k1·t + … + k5·t⁵ by direct powers.
     */
    class Polynomial(val k0: Float, val k1: Float,
                     val k2: Float, val k3: Float,
                     val k4: Float, val k5: Float)  {
        fun getValueAt(t:Float): Float{
            return k0 + k1 * t + k2 * (t * t) +
                    k3 * (t * t * t) +
                    k4 * (t * t * t * t) +
                    k5 * (t * t * t * t * t)

        }
    }

    override val orientation = Orientation()

    // Quintic polynomial matching the given start/end position, speed and acceleration over time t
    private fun getPolynomial(t: Float, startPosition: Float,
                              endPosition: Float, startSpeed: Float = 0f,
                              endSpeed: Float = 0f, startAcceleration: Float = 0f,
                              endAcceleration: Float = 0f): Polynomial {
        // The duration t must be nonzero, since it divides every coefficient. Example: with zero
        // speeds and accelerations, moving from 0 to 10 gives k3 = 100/t³, k4 = −150/t⁴ and k5 =
        // 60/t⁵. At time t this sums to 10, and at half of t it gives exactly 5.
        val k3 = 1f/(2f*t*t*t)*(-20f*startPosition + 20f * endPosition +
                (-12f * t * startSpeed - 8f*t*endSpeed) +
                (-3f * (t * t) * startAcceleration + t * t * endAcceleration))

        val k4 = 1/(2f*t*t*t*t)*(30f*startPosition - 30f*endPosition +
                (16f*t*startSpeed + 14f*t*endSpeed) +
                (3f*(t*t)*startAcceleration - 2f*t*t*endAcceleration))

        val k5 = 1/(2f*t*t*t*t*t)*(-12f*startPosition + 12f*endPosition +
                (-6f*t*startSpeed - 6f*t*endSpeed) +
                (-t*t*startAcceleration + t * t * endAcceleration))

        // The lower coefficients come straight from the start state: position, speed, and half the
        // acceleration.
        return Polynomial(startPosition, startSpeed, startAcceleration / 2f, k3, k4, k5)
    }

    private val posxPoly = getPolynomial(duration, o0.pos.x, o1.pos.x)
    private val posyPoly = getPolynomial(duration, o0.pos.y, o1.pos.y)
    private val poszPoly = getPolynomial(duration, o0.pos.z, o1.pos.z)

    private val dirxPoly = getPolynomial(duration, o0.dir.x, o1.dir.x)
    private val diryPoly = getPolynomial(duration, o0.dir.y, o1.dir.y)
    private val dirzPoly = getPolynomial(duration, o0.dir.z, o1.dir.z)

    /**
     * Exact equality works because step clamps time to exactly duration.
     */
    override val isDone get() = time == duration

    private var time = 0f

    override fun step(delta: Float) {
        // Once finished, the orientation keeps its final values.
        if (time >= duration) return
        time = Math.min(time + delta, duration)
        orientation.position.set(posxPoly.getValueAt(time),
            posyPoly.getValueAt(time),
            poszPoly.getValueAt(time))

        orientation.direction.set(dirxPoly.getValueAt(time),
            diryPoly.getValueAt(time),
            dirzPoly.getValueAt(time))
    }
}
