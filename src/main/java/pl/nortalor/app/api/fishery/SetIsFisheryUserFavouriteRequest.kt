/*
 * Payload that sets whether the given fishery is a favourite; unlike the DTOs, it is not
 * Serializable.
 */
package pl.nortalor.app.api.fishery

data class SetIsFisheryUserFavouriteRequest (
    val fisheryId: Int,
    val isFavourite: Boolean
)
