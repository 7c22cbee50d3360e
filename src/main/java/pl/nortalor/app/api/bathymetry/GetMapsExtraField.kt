/*
 * Names the optional map parts a request can ask for, and forwards named, nullable filters to
 * ApiBathymetryMaps.getBathymetryMaps.
 */
package pl.nortalor.app.api.bathymetry

/**
 * Optional parts of [BathymetryMapDto] asked for in `extraFields[]`; sent as [fieldName].
 */
enum class GetMapsExtraField(val fieldName: String) {
    SUBSCRIPTIONS("subscriptions"),
    FILE_METADATA("fileMetadata");

    /**
     * Anything that turns the value into a string sends fieldName, so FILE_METADATA becomes
     * fileMetadata.
     */
    override fun toString() = fieldName
}

/**
 * Renames the reference point arguments to refPointLat and refPointLng; every filter defaults to
 * null.
 */
suspend fun getBathymetryMaps(
    api: ApiBathymetryMaps,
    mapIds: List<Int>? = null,
    fisheryIds: List<Int>? = null,
    sellerIds: List<Int>? = null,
    refPointLatitude: Double? = null,
    refPointLongitude: Double? = null,
    onlyPurchasable: Boolean? = null,
    extraFields: List<GetMapsExtraField>? = null,
) = api.getBathymetryMaps(
    ids = mapIds,
    fisheryIds = fisheryIds,
    sellerIds = sellerIds,
    refPointLat = refPointLatitude,
    refPointLng = refPointLongitude,
    onlyPurchasable = onlyPurchasable,
    extraFields = extraFields,
)
