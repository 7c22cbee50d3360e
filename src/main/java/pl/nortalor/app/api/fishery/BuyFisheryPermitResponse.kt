/*
 * Body of a permit purchase reply, holding an optional token string.
 */
package pl.nortalor.app.api.fishery

data class BuyFisheryPermitResponse(
    val token: String? = null,
)
