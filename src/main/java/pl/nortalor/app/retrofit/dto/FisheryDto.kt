package pl.nortalor.app.retrofit.dto

import pl.nortalor.app.model.Fishery

/**
 * centerPoint falls back to GeoPointDto.DEFAULT when omitted, so toEntity always has a center.
 */
data class FisheryDto(
    val id: String,
    val name: String,
    val license: String,
    val typeId: String,
    val districtId: String,
    val provinceId: String,
    val districtName: String,
    val provinceName: String,
    val typeName: String,
    val centerPoint: GeoPointDto = GeoPointDto.DEFAULT,
    val nearestPoint: GeoPointDto?,
    val rzgw: String,
    val pzw: String,
    val ownerName: String,
    val isUserFavourite: Boolean,
    val userHasLicense: Boolean,
    val fisheryImgUrl: String
) {
    /**
     * Fields are mapped by name because the order differs from the constructor. distance receives
     * the nearest point's distance, or -1.0 when nearestPoint is null. rzgw is true for any
     * non-empty rzgw value, and nearestPoint stays null when absent.
     */
    fun toEntity(): Fishery = Fishery(
        id = id,
        name = name,
        owner = ownerName,
        type = typeId,
        typeName = typeName,
        license = license,
        distance = nearestPoint?.distance ?: -1.0,
        district = districtId,
        pzw = pzw,
        province = provinceId,
        district_name = districtName,
        province_name = provinceName,
        center = GeoPointDtoKt.toCenter(centerPoint),
        img = fisheryImgUrl,
        user_license = if (userHasLicense) 1 else 0,
        favorite = if (isUserFavourite) 1 else 0,
        rzgw = rzgw.isNotEmpty(),
        nearestPoint = nearestPoint?.let { GeoPointDtoKt.toCenter(it) }
    )
}
