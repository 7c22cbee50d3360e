package rendering

/** What a MapLayer draws: a style layer. */
typealias Renderable = com.mapbox.maps.extension.style.layers.Layer
