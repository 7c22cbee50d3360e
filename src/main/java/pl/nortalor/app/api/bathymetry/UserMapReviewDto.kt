/*
 * Holds one map review: a rating, optional text and its creation time as a string.
 */
package pl.nortalor.app.api.bathymetry

import java.io.Serializable

data class UserMapReviewDto (
    val rating: Double,
    val review: String?,
    val createdAt: String,
): Serializable
