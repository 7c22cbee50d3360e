/*
 * Builds an upload payload from stored FenneTor records, each mapped to a CatchDto.
 */
package pl.nortalor.app.retrofit.dto

import pl.nortalor.app.service.room.entity.FenneTor

data class AddFenneTorDto(
    val fisheryId: Int,
    val fishes: List<CatchDto>
) {
    companion object {
        fun createDto(fenneTor: List<FenneTor>) = AddFenneTorDto(
            fisheryId = fenneTor.first().fisheryId ?: -1,
            fishes = fenneTor.map {
                it.toCatchDto()
            }
        )
    }
}
