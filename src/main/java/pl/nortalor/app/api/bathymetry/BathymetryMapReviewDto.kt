/*
 * Holds one user's rating and optional review text for a map; Gson parses createdAt through
 * DateDeserializer rather than its default date handling.
 */
package pl.nortalor.app.api.bathymetry

import com.google.gson.annotations.JsonAdapter
import pl.nortalor.app.api.adapter.DateDeserializer
import java.util.Date

data class BathymetryMapReviewDto(
    val id: Int,
    val mapId: Int,
    val userId: Int,
    val rating: Float,
    val review: String?,
    @JsonAdapter(DateDeserializer::class)
    val createdAt: Date
)
