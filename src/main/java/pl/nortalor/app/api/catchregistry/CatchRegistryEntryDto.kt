/*
 * Serializable catch record as received from the API, nesting fish and location DTOs.
 */
package pl.nortalor.app.api.catchregistry

import com.google.gson.annotations.JsonAdapter
import java.io.Serializable
import java.util.Date
import pl.nortalor.app.api.adapter.DateDeserializer
import pl.nortalor.app.api.fish.FishDto
import pl.nortalor.app.api.geo.PointDto

/**
 * licenceId may be null; catchDate is parsed by DateDeserializer through Gson's JsonAdapter
 * annotation.
 */
class CatchRegistryEntryDto(
    val id: Int,
    val fish: FishDto,
    val licenceId: Int?,
    val userId: Int,
    val count: Int,
    val weight: Int,
    val length: Int,
    val catchLocation: PointDto,
    @JsonAdapter(DateDeserializer::class) val catchDate: Date,
): Serializable
