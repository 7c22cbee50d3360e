/*
 * Serializable fish record received from the API.
 */
package pl.nortalor.app.api.fish

import pl.nortalor.app.BuildConfig
import java.io.Serializable

class FishDto(
    val id: Int,
    val name: String,
    val latinName: String?,
    val description: String?,
    val websiteUrl: String?,
): Serializable {
    /**
     * Computed on each read; id 7 gives BASE_URL + "api/v1/fishes/7/thumbnail", so BASE_URL needs
     * a trailing slash.
     */
    val thumbnailUrl: String
        get() = "${BuildConfig.BASE_URL}api/v1/fishes/${id}/thumbnail"
}
