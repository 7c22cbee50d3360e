/*
 * Holds one fishery's descriptive, location and per-user flag data, filled by Gson from JSON where
 * the key type_name maps to typeName, and passed between Android components as a Parcelable. The
 * secondary constructor rebuilds an instance by reading the parcel fields in exactly the order
 * writeToParcel writes them, and the CREATOR companion routes unparcelling through it. Three
 * helper methods turn raw string fields into yes/no answers for callers.
 */
package pl.nortalor.app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import modules.app.main.AppConfig

data class Fishery (
    var id: String = "-1",
    var name: String? = null,
    var owner: String? = null,
    var type: String? = null,
    @SerializedName("type_name")
    var typeName: String? = null,
    var license: String? = null,
    var distance: Double = 0.toDouble(),
    var district: String? = null,
    var pzw: String? = null,
    var province: String? = null,
    var district_name: String? = null,
    var province_name: String? = null,
    var center: Center = Center(0.toDouble(), 0.toDouble()),
    var img: String? = null,
    var user_license: Int = 0,
    var favorite: Int = 0,
    var rzgw: Boolean,
    var nearestPoint: Center? = null,
) : Parcelable {
    /**
     * True only for the exact string "1"; null or any other value, including "01", gives false.
     */
    fun canBuyLicense(): Boolean {
        return license == "1"
    }

    /**
     * Parses pzw leniently: null or non-numeric text becomes null and yields false, while "1" and
     * "01" both yield true.
     */
    fun isPzw(): Boolean {
        return pzw?.toIntOrNull() == 1
    }

    fun isReservoir(): Boolean {
        return AppConfig.filteredWaterTypes.contains(typeName)
    }

    /**
     * Reads must match writeToParcel field for field; a missing id becomes an empty string, and a
     * null center falls back to Center().
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString()?:"",
        name = parcel.readString(),
        owner = parcel.readString(),
        type = parcel.readString(),
        typeName = parcel.readString(),
        license = parcel.readString(),
        distance = parcel.readDouble(),
        district = parcel.readString(),
        pzw = parcel.readString(),
        province = parcel.readString(),
        district_name = parcel.readString(),
        province_name = parcel.readString(),
        center = parcel.readParcelable(Center::class.java.classLoader) ?: Center(),
        img = parcel.readString(),
        user_license = parcel.readInt(),
        favorite = parcel.readInt(),
        rzgw = parcel.readInt() == 1,
        nearestPoint = parcel.readParcelable(Center::class.java.classLoader)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(owner)
        parcel.writeString(type)
        parcel.writeString(typeName)
        parcel.writeString(license)
        parcel.writeDouble(distance)
        parcel.writeString(district)
        parcel.writeString(pzw)
        parcel.writeString(province)
        parcel.writeString(district_name)
        parcel.writeString(province_name)
        parcel.writeParcelable(center,flags)
        parcel.writeString(img)
        parcel.writeInt(user_license)
        parcel.writeInt(favorite)
        // The Boolean is stored as an int, 1 or 0, and read back as true only for 1.
        parcel.writeInt(if (rzgw) 1 else 0)
        parcel.writeParcelable(nearestPoint, flags)
    }

    companion object CREATOR : Parcelable.Creator<Fishery> {
        override fun createFromParcel(parcel: Parcel): Fishery {
            return Fishery(parcel)
        }

        override fun newArray(size: Int): Array<Fishery?> {
            return arrayOfNulls(size)
        }
    }
}
