package pl.nortalor.app.service.room.entity

import com.google.gson.annotations.SerializedName as c

data class Fish(
    var id: Long? = null,
    var name: String? = null,
    @c("image_url") var fileName: String? = null,
)
