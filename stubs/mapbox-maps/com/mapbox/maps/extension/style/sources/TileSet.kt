// Stand-in for Mapbox Maps v11 TileSet (tile URL template set of a raster source).
package com.mapbox.maps.extension.style.sources

class TileSet private constructor(val tilejson: String, val tiles: List<String>) {
    class Builder(private val tilejson: String, private val tiles: List<String>) {
        fun build() = TileSet(tilejson, tiles)
    }
}
