// Stand-in for Mapbox Maps v11 RasterSource and its rasterSource DSL.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.extension.style.sources.TileSet

class RasterSource private constructor(builder: Builder) : Source(builder.sourceId) {
    val tileSet: TileSet? = builder.tileSetValue
    val tileSize: Long = builder.tileSize

    class Builder(val sourceId: String) {
        internal var tileSetValue: TileSet? = null
        internal var tileSize = 512L
        fun tileSet(tileSet: TileSet) = apply { tileSetValue = tileSet }
        fun tileSize(value: Long) = apply { tileSize = value }
        fun build() = RasterSource(this)
    }
}

fun rasterSource(id: String, block: RasterSource.Builder.() -> Unit) = RasterSource.Builder(id).apply(block).build()
