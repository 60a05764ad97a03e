/*
 * Shift record read from JSON through Moshi field names and passed between Android components as a
 * Parcelable. writeToParcel and createFromParcel must handle the fields in the same order. Each
 * nullable Int is stored as a 0 or 1 presence marker, followed by the value only when it is
 * present.
 */
package com.synolix.hadirbjw.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class AttendanceShift(
    @Json(name = "as_id") val id: Int,
    @Json(name = "as_type") val type: String?,
    @Json(name = "as_jam_masuk") val jamMasuk: String?,
    @Json(name = "as_jam_keluar") val jamKeluar: String?,
    @Json(name = "as_hari") val hari: String?,
    @Json(name = "created_by") val createdBy: Int?,
    @Json(name = "updated_by") val updatedBy: Int?,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "as_judul") val judul: String?,
    @Json(name = "as_toleransi_masuk") val toleransiMasuk: String?,
    @Json(name = "is_cross_day") val isCrossDay: Int?,
    @Json(name = "yesterday") val yesterday: Int?
) : Parcelable {
    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<AttendanceShift> {
        /**
         * Kotlin evaluates the arguments left to right in constructor order, so each marker is
         * read before its value. For example, createdBy 7 is written as 1 then 7 and comes back as
         * 7, while null is written as 0 alone.
         */
        override fun createFromParcel(parcel: Parcel): AttendanceShift = AttendanceShift(
            parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(),
            parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()
        )
        override fun newArray(size: Int): Array<AttendanceShift?> = arrayOfNulls(size)
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id); dest.writeString(type); dest.writeString(jamMasuk); dest.writeString(jamKeluar)
        // Strings need no marker because writeString and readString carry null themselves.
        dest.writeString(hari); if (createdBy == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(createdBy) }
        if (updatedBy == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(updatedBy) }
        dest.writeString(updatedAt); dest.writeString(judul); dest.writeString(toleransiMasuk)
        if (isCrossDay == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(isCrossDay) }
        if (yesterday == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(yesterday) }
    }
}
