/*
 * Permit with its owner, covered fisheries and optional permit types.
 */
package pl.nortalor.app.api.fishery

import java.io.Serializable

data class FisheryPermitDto(
    val id: Int,
    val owner: FisheryPermitOwnerDto,
    val fisheries: List<FisheryPermitFisheryDto>,
    val types: List<PermitTypeDto>?
): Serializable
