/*
 * Wraps the fish list that arrives inside ApiResponse.data for the species request.
 */
package pl.nortalor.app.retrofit

import pl.nortalor.app.service.room.entity.Fish

data class FishesResponse(
    val fishes: List<Fish>
)
