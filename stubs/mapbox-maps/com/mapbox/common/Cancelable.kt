// Stand-in for Mapbox Common Cancelable (handle of a map query or camera animation).
package com.mapbox.common

fun interface Cancelable {
    fun cancel()
}
