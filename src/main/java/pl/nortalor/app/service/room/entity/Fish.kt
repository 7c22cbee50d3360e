package pl.nortalor.app.service.room.entity

import h.b.d.a.c

data class Fish(
    var id: Long? = null,
    var name: String? = null,
    @c("image_url") var fileName: String? = null,
)
