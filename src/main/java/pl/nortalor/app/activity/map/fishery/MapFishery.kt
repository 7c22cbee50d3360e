/*
 * Holds a fishery for the map, built from a FisheryDto, and it can be passed between Android
 * components as a Parcelable. fromDto chooses the anchor point: reservoirs, and fisheries that
 * have no nearest point, anchor at their location, and all others anchor at their nearest point.
 * writeToParcel and CREATOR must keep the same field order and the same encodings, since the
 * parcel carries no field names.
 */
package pl.nortalor.app.activity.map.fishery

import geo.BoundingBox
import geo.GeoPoint
import android.os.Parcel
import android.os.Parcelable
import pl.nortalor.app.api.fishery.FisheryDto
import pl.nortalor.app.api.fishery.FisheryType

class MapFishery(
    val id: Int,
    val name: String,
    val type: FisheryType,
    val location: GeoPoint,
    val nearestPoint: GeoPoint?,
    val anchorPoint: GeoPoint,
    val bbox: BoundingBox,
    val iconResId: Int,
    val ownerName: String?,
    val rzgwName: String?,
    val userHasLicence: Boolean?,
    val isNoKill: Boolean,
    val isFishingAllowed: Boolean,
    val hasFisheryPermits: Boolean
) : Parcelable {

    /**
     * This is nearestPoint when present, otherwise the fishery's location.
     */
    val nearestPointOrCenter get() = nearestPoint ?: location

    companion object {
        fun fromDto(fishery: FisheryDto): MapFishery {
            // A missing location, bbox or hasFisheryPermits makes fromDto throw
            // NullPointerException through the !! operators.
            val location = fishery.location!!.toPoint()
            val nearestPoint = fishery.nearestPoint?.toPoint()
            return MapFishery(
                fishery.id,
                fishery.name,
                type = fishery.type,
                location = location,
                nearestPoint = nearestPoint,
                anchorPoint = if (fishery.isReservoir || nearestPoint == null) location else nearestPoint,
                bbox = fishery.bbox!!.toBoundingBox(),
                iconResId = fishery.iconResId,
                ownerName = fishery.owner?.name,
                rzgwName = fishery.rzgw?.name,
                userHasLicence = fishery.userHasActiveLicense,
                isNoKill = fishery.isNoKill,
                isFishingAllowed = fishery.isFishingAllowed,
                hasFisheryPermits = fishery.hasFisheryPermits!!
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MapFishery> = object : Parcelable.Creator<MapFishery> {
            // Fields are read in exactly the order that writeToParcel writes them, so any change
            // to one side must be mirrored on the other.
            override fun createFromParcel(source: Parcel): MapFishery = MapFishery(
                id = source.readInt(),
                name = source.readString()!!,
                type = FisheryType.valueOf(source.readString()!!),
                location = source.readSerializable() as GeoPoint,
                nearestPoint = source.readSerializable() as GeoPoint?,
                anchorPoint = source.readSerializable() as GeoPoint,
                bbox = source.readSerializable() as BoundingBox,
                iconResId = source.readInt(),
                ownerName = source.readString(),
                rzgwName = source.readString(),
                userHasLicence = if (source.readInt() == 0) null else source.readInt() != 0,
                isNoKill = source.readInt() != 0,
                isFishingAllowed = source.readInt() != 0,
                hasFisheryPermits = source.readInt() != 0
            )
            override fun newArray(size: Int): Array<MapFishery?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(name)
            writeString(type.name)
            writeSerializable(location)
            // writeSerializable accepts null, and readSerializable gives back null for a missing
            // nearestPoint.
            writeSerializable(nearestPoint)
            writeSerializable(anchorPoint)
            writeSerializable(bbox)
            writeInt(iconResId)
            writeString(ownerName)
            writeString(rzgwName)
            if (userHasLicence == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (userHasLicence) 1 else 0)
            }
            writeInt(if (isNoKill) 1 else 0)
            writeInt(if (isFishingAllowed) 1 else 0)
            writeInt(if (hasFisheryPermits) 1 else 0)
        }
    }

}
