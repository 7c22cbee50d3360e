/*
 * Holds one fishery as deserialized from JSON, with Gson adapters for its type and geometry, and
 * adds derived values for display: a "district, province" label, an icon chosen from the no-kill,
 * permit and fishing flags, a point to show with a fallback, and a reservoir flag.
 */
package pl.nortalor.app.api.fishery

import com.google.gson.annotations.JsonAdapter
import com.mapbox.geojson.Geometry
import pl.nortalor.app.R
import pl.nortalor.app.api.geo.BoundingBoxDto
import pl.nortalor.app.api.geo.DistrictDto
import pl.nortalor.app.api.geo.PointDto
import pl.nortalor.app.api.geo.SunInfoDto
import pl.nortalor.app.api.other.RzgwDto
import pl.nortalor.app.utils.ext.capitalized
import java.io.Serializable

data class FisheryDto(
    val id: Int,
    val name: String,
    @JsonAdapter(FisheryType.Deserializer::class)
    val type: FisheryType,
    val owner: FisheryOwnerDto?,
    val rzgw: RzgwDto?,
    val circuit: FishingCircuitDto?,
    val websiteUrl: String?,
    val imageUrl: String?,
    @JsonAdapter(GeometryDeserializer::class)
    val geometry: Geometry?,
    val area: Double?,
    val bbox: BoundingBoxDto?,
    val length: Double?,
    val location: PointDto?,  // Center point
    val beginPoint: PointDto?,
    val endPoint: PointDto?,
    val district: DistrictDto?,
    val maxDepth: Double?,
    val sunInfo: SunInfoDto?,
    val restrictions: List<FisheryRestrictionDto>?,
    val fishRestrictions: List<FishRestrictionDto>?,
    val nearestPoint: PointDto?,
    val userDistance: Double?,
    val isNoKill: Boolean,
    val isFishingAllowed: Boolean,
    val isCatchRegistryRequired: Boolean,
    val hasFisheryPermits: Boolean?,
    val hasBathymetryMaps: Boolean?,
    val userHasActiveLicense: Boolean?,  // indicates if user has an active license for this fishery
    val isUserFavourite: Boolean?  // indicates if user has this fishery in favourites
) : Serializable {
    val administrativeLocation: String?
        get() {
            // Copied into a local so the null check covers the value read below.
            val district = district
            // Gives null whenever district is missing; otherwise both names are capitalized and
            // joined with a comma, e.g. "District, Province".
            return if (district != null) {
                "${district.name.capitalized()}, ${district.province.name.capitalized()}"
            } else {
                null
            }
        }

    val iconResId: Int get() {
        // No-kill is checked first, so it outranks permits and the fishing flag. The nullable
        // permit flag counts only when exactly true, so null acts as false: isNoKill=false,
        // hasFisheryPermits=null, isFishingAllowed=true gives fish_image.
        return if (isNoKill) {
            if (hasFisheryPermits == true) {
                R.drawable.eco_2
            } else {
                R.drawable.no_kill_1
            }
        } else if (hasFisheryPermits == true) {
            R.drawable.fish_green
        } else if (isFishingAllowed) {
            R.drawable.fish_image
        } else {
            R.drawable.no_fishing
        }
    }

    /**
     * Null only when both nearestPoint and location are null.
     */
    val nearestPointOrCenter: PointDto? get() = nearestPoint ?: location

    val isReservoir: Boolean
        get() = type.isReservoir
}
