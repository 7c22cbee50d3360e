/*
 * Extension shortcuts that switch a Mapbox style layer's visibility property on or off.
 */
package mapextensions

import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

fun Layer.show() = visibility(Visibility.VISIBLE)

fun Layer.hide() = visibility(Visibility.NONE)
