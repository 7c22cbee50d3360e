/*
 * Carries metadata for one bathymetry map file as an immutable, Java-serializable value.
 */
package pl.nortalor.app.api.bathymetry

import java.io.Serializable

import pl.nortalor.app.api.geo.BoundingBoxDto
import pl.nortalor.app.api.geo.PointDto

/**
 * Only boundingBox is required; all other fields may be null, so callers must handle them being
 * absent.
 */
data class BathymetryMapFileMetadataDto(
    val boundingBox: BoundingBoxDto,
    val maxDepthPoint: PointDto?,
    val mappedArea: Float?,
    val dataSources: List<String>?,
    val isobathsStep: Float?,
    val depthGridCellSize: Float?,
    val interpolationLimit: Float?,
    val interpolationMethod: String?,
    val measurementPointCount: Int?,
    val rasterLayerCount: Int?,
    val rasterLayers: List<BathymetryMapRasterLayerDto>?,
) : Serializable
