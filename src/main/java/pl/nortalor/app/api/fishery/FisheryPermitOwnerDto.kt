/*
 * Minimal owner reference, id and name, nested in FisheryPermitDto.
 */
package pl.nortalor.app.api.fishery

import java.io.Serializable

data class FisheryPermitOwnerDto(
    val id: Int,
    val name: String
): Serializable
