/*
 * Wraps a Float as a type of its own; of(x) and ZoomLevel(x) give the same value.
 */
package zoom

@JvmInline
value class ZoomLevel(val value: Float) {
    companion object {
        fun of(value: Float) = ZoomLevel(value)
    }
}
