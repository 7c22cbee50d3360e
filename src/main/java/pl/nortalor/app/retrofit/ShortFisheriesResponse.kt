/*
 * Pairs fisheries with a status string; success means it reads ok, ignoring case and surrounding
 * spaces.
 */
package pl.nortalor.app.retrofit

import pl.nortalor.app.model.ShortFishery

data class ShortFisheriesResponse(
    val fisheries: List<ShortFishery>,
    val error: String
) {
    fun isSuccess() = error.trim().lowercase() == "ok"
}
