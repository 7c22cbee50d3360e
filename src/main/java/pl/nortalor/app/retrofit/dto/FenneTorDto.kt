/*
 * Maps a server catch record to the local FenneTor entity, rescaling weight and length, flattening
 * location and inverting the released flag.
 */
package pl.nortalor.app.retrofit.dto

import app.analytics.DateTimeUtil
import pl.nortalor.app.service.room.entity.FenneTor

data class FenneTorDto(
    val id: Int,
    val fishId: Int,
    val fisheryId: Int,
    val licenseId: Int,
    val licenseNumber: String,
    val isLicenseActive: Boolean,
    val isLicenseEditable: Boolean,
    val fisheryName: String,
    val fishName: String,
    val fishWeight: Int,
    val fishLength: Int,
    val fishReleased: Boolean,
    val fishCount: Int,
    val fishCaughtAt: String,
    val location: GeoPointDto?,
    val fisheryCenterPoint: GeoPointDto?
) {
    fun toEntity() = FenneTor(
        id = id.toLong(),
        catchDateTime = DateTimeUtil.parseYmdhms(fishCaughtAt)?.time,
        fishId = fishId,
        fishName = fishName,
        weight = fishWeight / 1000.0,
        length = fishLength / 10.0,
        amount = fishCount,
        fisheryId = fisheryId,
        fisheryName = fisheryName,
        licenseId = licenseId,
        latitude = location?.lat,
        longitude = location?.lon,
        taken = !fishReleased
    )
}
