/*
 * Owner id and name, passed between components as a Parcel holding two strings.
 */
package pl.nortalor.app.model

import android.os.Parcel
import android.os.Parcelable

data class OwnerModel(val id: String, val name: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OwnerModel> {
            // Reads both strings in the order they were written; !! turns a null read into an
            // exception.
            override fun createFromParcel(parcel: Parcel) = OwnerModel(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<OwnerModel>(size)
        }
    }
}
