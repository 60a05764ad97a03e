/*
 * Carries a shift's title and optional type, read from JSON by Moshi via the @Json keys and passed
 * between Android components as a Parcelable.
 */
package com.synolix.hadirbjw.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CurrentShift(
    @Json(name = "title")
    val title: String,
    @Json(name = "type")
    val type: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurrentShift> {
        override fun createFromParcel(parcel: Parcel): CurrentShift {
            // Reads title then type, as they were written; the title assertion throws if that slot
            // held null.
            return CurrentShift(
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CurrentShift?> {
            return arrayOfNulls(size)
        }
    }

}
