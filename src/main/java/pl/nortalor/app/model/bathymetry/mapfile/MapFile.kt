package pl.nortalor.app.model.bathymetry.mapfile

import geo.BoundingBox
import geo.GeoPoint
import geo.GeoProjection
import android.database.sqlite.SQLiteDatabase
import java.io.Closeable
import pl.nortalor.app.model.bathymetry.mapfile.models.boundaries.BoundariesDao
import pl.nortalor.app.model.bathymetry.mapfile.models.depthgrid.DepthGridDao
import pl.nortalor.app.model.bathymetry.mapfile.models.isobaths.IsobathsDao
import pl.nortalor.app.model.bathymetry.mapfile.models.metadata.MetadataDao
import pl.nortalor.app.model.bathymetry.mapfile.models.rastersources.RasterSourcesDao
import pl.nortalor.app.model.bathymetry.mapfile.models.rastersources.RasterSourcesServer

/**
 * Map file model.
 *
 * @property filepath The filepath to open
 * @property mapKey The map key to be used to decrypt the file
 */
class MapFile(filepath: String, mapKey: MapKey) : Closeable {

    /**
     * Holds the file version this code reads, for comparison with the version stored in a file.
     */
    companion object {

        /**
         * Map file version supported by this version of app.
         */
        val supportedFileVersion = FileVersion("1.0")

    }

    /**
     * Crypto object used by the DAOs.
     */
    val crypto = mapKey.crypto

    /**
     * Underlying database.
     */
    val db: SQLiteDatabase = SQLiteDatabase.openDatabase(filepath, null, 0)

    /**
     * Metadata table.
     */
    val metadata = MetadataDao(this)

    /**
     * Isobaths table.
     */
    val isobaths = IsobathsDao(this)

    /**
     * Boundaries table.
     */
    val boundaries = BoundariesDao(this)

    /**
     * Depth grid table.
     */
    val depthGrid = DepthGridDao(this)

    /**
     * Raster sources table.
     */
    val rasterSources = RasterSourcesDao(this)

    /**
     * Map bounding box.
     */
    val boundingBox: BoundingBox = metadata.mapMetadata.boundingBox ?: boundaries.boundingBox

    /**
     * Max depth point.
     */
    val maxDepthPoint: GeoPoint = metadata.mapMetadata.maxDepthPoint ?: isobaths.maxDepthPoint

    /**
     * Try to close all resources.
     */
    override fun close() {
        // The server is stopped after the database closes, so it is stopped even when no DAO is
        // used again.
        db.close()
        this.rasterSourcesServerInstance?.stop()
        this.rasterSourcesServerInstance = null
    }

    /**
     * Check if provided location can be displayed on this map.
     * @param latitude WGS84Y coordinate
     * @param longitude WGS84X coordinate
     * @return True if this map should contain the location
     */
    fun containsLocation(latitude: Double, longitude: Double): Boolean {
        // Convert coordinates into XY
        val coordinates = GeoProjection.project(latitude, longitude)
        // Call method to check if map contains these coordinates
        return this.containsXYPoint(coordinates.first, coordinates.second)
    }

    /**
     * Check if provided XY (EPSG 3857) point can be displayed on this map.
     * @param x XY X coordinate
     * @param y XY Y coordinate
     * @return True if this map should contain the location
     */
    fun containsXYPoint(x: Double, y: Double): Boolean {
        // Calculates distance from bbox
        val epsg3857BBox = this.depthGrid.epsg3857BBox
        // Distance from the box along X, or 0 when x lies between minX and maxX; the middle term
        // is positive only right of the box.
        val xDistance = maxOf(epsg3857BBox.minX - x, x - epsg3857BBox.maxX, 0.0)
        // Same as X: 0 inside the Y range, otherwise the gap to the nearer edge.
        val yDistance = maxOf(epsg3857BBox.minY - y, y - epsg3857BBox.maxY, 0.0)
        // Even if location is outside of map, it is possible that it is withing 10% of map bounding box
        return (xDistance < epsg3857BBox.width * 0.1) &&
                (yDistance < epsg3857BBox.height * 0.1)
    }

    /**
     * Raster sources server instance
     */
    private var rasterSourcesServerInstance: RasterSourcesServer? = null

    /**
     * Configures and acts as raster source server.
     */
    val rasterSourcesServer: RasterSourcesServer
        get() {
            // Created on first access and kept until close(); after close() a new server is
            // created on next access.
            if (this.rasterSourcesServerInstance == null)
                this.rasterSourcesServerInstance = RasterSourcesServer()
            return this.rasterSourcesServerInstance!!
        }

}
