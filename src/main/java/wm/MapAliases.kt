/*
 * Makes the map context and popup types of mapcore usable under package wm.
 */
package wm

typealias MapContext = mapcore.MapContext
typealias MapPopup = mapcore.MapPopup
