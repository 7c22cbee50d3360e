/*
 * Latitude and longitude pair that can be built from a platform Location or a Mapbox LatLng and is
 * written to a Parcel as two doubles; both default to 0.0.
 */
package pl.nortalor.app.model

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.mapbox.mapboxsdk.geometry.LatLng

data class Center(var lat: Double = 0.0, var lon: Double = 0.0) : Parcelable {
    constructor(location: Location) : this(location.latitude, location.longitude)

    constructor(latLng: LatLng) : this(latLng.latitude, latLng.longitude)

    val latitude get() = lat

    /** The form the API takes: "lat,lon". */
    override fun toString() = "$lat,$lon"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Center> {
            // Reads lat then lon, the order writeToParcel writes them, since Kotlin evaluates
            // arguments left to right.
            override fun createFromParcel(parcel: Parcel) = Center(parcel.readDouble(), parcel.readDouble())

            override fun newArray(size: Int) = arrayOfNulls<Center>(size)
        }
    }
}
