/*
 * Lets code in this package refer to maplayers.MapLayer by its short name.
 */
package maplayer

typealias MapLayer = maplayers.MapLayer
