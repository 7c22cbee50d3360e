/*
 * Catch record with all fields nullable, turned by toCatchDto into the network CatchDto with unit
 * scaling and defaults for missing values.
 */
package pl.nortalor.app.service.room.entity

import app.analytics.toYMDHMS
import java.io.Serializable
import java.util.Date
import pl.nortalor.app.retrofit.dto.CatchDto
import pl.nortalor.app.retrofit.dto.GeoPointDto

data class FenneTor(
    var id: Long?=null,
    var catchDateTime: Long?=null,
    var fishId: Int?=null,
    var fishName: String?=null,
    var weight: Double?=null,
    var length: Double?=null,
    var amount: Int?=null,
    var fisheryId: Int?=null,
    var fisheryName: String?=null,
    var licenseId: Int?=null,
    var latitude: Double?=null,
    var longitude: Double?=null,
    var taken: Boolean?=null,
) : Serializable {
    fun toCatchDto(): CatchDto {
        return CatchDto(
            fishId = fishId ?: -1,
            licenseId = licenseId ?: -1,
            weight = ((weight ?: 0.0)*1000).toInt(),
            length = ((length ?: 0.0)*10).toInt(),
            count = amount ?: 0,
            released = !(taken ?: true),
            caughtAt = toYMDHMS(Date(catchDateTime?: 0L)),
            location = if(latitude != null && longitude != null)
                GeoPointDto(latitude!!, longitude!!) else null
        )
    }
}
