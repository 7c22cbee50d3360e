/*
 * Fish entry, where Gson maps fileName to the JSON key image_url.
 */
package pl.nortalor.app.service.room.entity

import com.google.gson.annotations.SerializedName

data class Fish(
    var id: Long? = null,
    var name: String? = null,
    @SerializedName("image_url") var fileName: String? = null,
)
