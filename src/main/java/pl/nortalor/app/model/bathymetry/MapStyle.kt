/*
 * Bundles an id and a name with one palette and one isobath style.
 */
package pl.nortalor.app.model.bathymetry

data class MapStyle(
	val id: Int,
	val name: String,
	val palette: ColorPalette,
	val isobathsStyle: IsobathsStyle
)
