/*
 * Carries one fishery as a map entry that can be passed between Android components through a
 * Parcel. The companion builds it from Fishery, FisheryDet or ShortFishery, turning nullable names
 * into "" and license strings into ints. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them, or values shift into the wrong fields.
 */
package pl.nortalor.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import modules.app.main.AppConfig

data class MapFishery(
    val id:String,
    val name:String,
    val center: Center,
    val license:Int,
    val distance:Double,
    @SerializedName("full_name") val fullName:String,
    val favorite:Int,
    @SerializedName("user_license") val userLicense:Int,
    val type:String,
    val rzgw:Boolean
):Parcelable {
    // Missing strings fall back to "", a missing center to a default one
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable(Center::class.java.classLoader) ?: Center(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt()==1
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // Center is written as a nested Parcelable, so the reading side needs Center's class
        // loader to rebuild it.
        parcel.writeParcelable(center,flags)
        parcel.writeInt(license)
        parcel.writeDouble(distance)
        parcel.writeString(fullName)
        parcel.writeInt(favorite)
        parcel.writeInt(userLicense)
        parcel.writeString(type)
        // The Boolean goes out as 1 or 0, and the constructor turns it back with readInt()==1.
        parcel.writeInt(if(rzgw)1 else 0)
    }


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The hash depends only on id, so two entries with the same id hash alike even when other
     * fields differ.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    companion object CREATOR : Parcelable.Creator<MapFishery> {
        override fun createFromParcel(parcel: Parcel): MapFishery {
            return MapFishery(parcel)
        }

        /**
         * The slots start as null, and the Parcel framework fills them.
         */
        override fun newArray(size: Int): Array<MapFishery?> {
            return arrayOfNulls(size)
        }

        /**
         * The license is parsed leniently: "12" becomes 12, while null or "abc" becomes 0. The
         * type becomes "2" when it is in AppConfig.ratingValues and "1" otherwise.
         */
        fun toMapFishery(fishery:Fishery):MapFishery{

            return MapFishery(
                id=fishery.id,
                name=fishery.name?:"",
                // Types listed in ratingValues use the nearest point when one is known
                center=if(!AppConfig.ratingValues.contains(fishery.type)) fishery.center else fishery.nearestPoint?:fishery.center,
                license=fishery.license?.toIntOrNull()?:0,
                distance=fishery.distance,
                fullName=fishery.name?:"",
                favorite=fishery.favorite,
                userLicense=fishery.user_license,
                type=if(AppConfig.ratingValues.contains(fishery.type)) "2" else "1",
                rzgw = fishery.rzgw
            )
        }
        /**
         * There is no distance here, so it is 0.0. The type becomes "1" only when it is in
         * fisheryTypeValues. rzgw is true for any non-blank string, so null or "" gives false.
         */
        fun toMapFishery(fisheryDet:FisheryDet):MapFishery{
            return MapFishery(
                id = fisheryDet.id,
                name=fisheryDet.name?:"",
                center=fisheryDet.center,
                license = fisheryDet.license?.toIntOrNull()?:0,
                distance=0.0,
                fullName = fisheryDet.name?:"",
                favorite=fisheryDet.favorite,
                userLicense = fisheryDet.user_license,
                type=if(!AppConfig.fisheryTypeValues.contains(fisheryDet.type)) "2" else "1",
                rzgw = !fisheryDet.rzgw.isNullOrBlank()
            )
        }

        /**
         * The license is fixed at 1 and favorite at 0, while type is copied unchanged.
         */
        fun toMapFishery(shortFishery: ShortFishery): MapFishery {
            return MapFishery(
                    id=shortFishery.id,
                    name=shortFishery.name,
                    center=shortFishery.center,
                    license=1,
                    distance=0.0,
                    fullName=shortFishery.name,
                    favorite=0,
                    userLicense = shortFishery.userLicense,
                    type=shortFishery.type,
                    rzgw=shortFishery.rzgw
            )
        }
    }
}
