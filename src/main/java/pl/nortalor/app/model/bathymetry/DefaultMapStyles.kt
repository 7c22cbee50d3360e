/*
 * Calls MapStyleKt.getDefaultMapStyles on every read; nothing is cached here.
 */
package pl.nortalor.app.model.bathymetry

val defaultMapStyles: List<MapStyle>
    get() = MapStyleKt.getDefaultMapStyles()
