// Stand-in for Mapbox bindgen Expected (value-or-error result of map queries).
package com.mapbox.bindgen

class Expected<E, V> internal constructor(val error: E?, val value: V?) {
    val isValue: Boolean get() = error == null
    val isError: Boolean get() = error != null
}
