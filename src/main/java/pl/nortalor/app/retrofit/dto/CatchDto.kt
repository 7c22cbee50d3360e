/*
 * Carries one catch for sending; fishery id and location default to null.
 */
package pl.nortalor.app.retrofit.dto

data class CatchDto(
    val fishId: Int,
    val fisheryId: Int?= null,
    val licenseId: Int,
    val weight: Int,
    val length: Int,
    val released: Boolean,
    val count: Int,
    val caughtAt: String,
    val location: GeoPointDto?= null
)
