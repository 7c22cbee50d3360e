/*
 * Short names in this package for map classes defined in other packages.
 */
package mapview

typealias MapContext = mapcore.MapContext
typealias MapPopup = mapcore.MapPopup
typealias MapFragmentFactory = map.MapFragment.Companion
