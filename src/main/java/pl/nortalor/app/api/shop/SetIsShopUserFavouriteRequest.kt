/*
 * Body that marks a shop as the user's favourite, or clears the mark when isFavourite is false.
 */
package pl.nortalor.app.api.shop

data class SetIsShopUserFavouriteRequest(
    val shopId: Int,
    val isFavourite: Boolean
)
