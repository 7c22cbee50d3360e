// Stand-in for Mapbox Maps v11 style sources: the Source base and the Style add/get helpers.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style

abstract class Source(val sourceId: String)

/**
 * Overwrites a same-id source; Mapbox reports an error.
 */
fun Style.addSource(source: Source) { sources[source.sourceId] = source }

fun Style.getSource(sourceId: String): Source? = sources[sourceId]

inline fun <reified T : Source> Style.getSourceAs(sourceId: String): T? = getSource(sourceId) as? T
