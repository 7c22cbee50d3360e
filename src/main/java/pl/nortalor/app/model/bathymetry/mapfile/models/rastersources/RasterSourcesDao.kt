/*
 * Loads every row of raster_sources into RasterSource objects once, when the DAO is constructed.
 */
package pl.nortalor.app.model.bathymetry.mapfile.models.rastersources

import pl.nortalor.app.model.bathymetry.mapfile.MapFile
import pl.nortalor.app.utils.runQuery

class RasterSourcesDao(private val mapFile: MapFile) {
    val list = mapFile.db.runQuery("SELECT * FROM raster_sources") {
        val list: MutableList<RasterSource> = mutableListOf()
        it.moveToPosition(-1)
        while (it.moveToNext()) {
            // Columns 0 to 7 map by position to the id, table name, name, format, tile size,
            // minimum zoom, maximum zoom and an optional description.
            list.add(RasterSource(
                    mapFile,
                    it.getInt(0),
                    it.getString(1),
                    it.getString(2),
                    it.getString(3),
                    it.getInt(4),
                    it.getInt(5),
                    it.getInt(6),
                    if (it.isNull(7)) null else it.getString(7)
            ))
        }

        return@runQuery list
    }
}
