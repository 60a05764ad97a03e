/*
 * Holds one attendance record: the date, check-in and check-out times, their coordinates and
 * photos, total working hours, status and title, plus two required int ids. Moshi maps it from
 * JSON through the @Json keys. As a Parcelable it is flattened in writeToParcel and rebuilt by
 * position in CREATOR.createFromParcel, so the two field orders must stay identical.
 */
package com.synolix.hadirbjw.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Presensi(
    @Json(name = "absen_tgl")
    val absenTgl: String,
    @Json(name = "absen_jam_masuk")
    val absenJamMasuk: String?,
    @Json(name = "absen_jam_keluar")
    val absenJamKeluar: String?,
    @Json(name = "absen_id")
    val absenId: Int,
    @Json(name = "absen_as_id")
    val absenAsId: Int,
    @Json(name = "absen_long_masuk")
    val absenLongMasuk: String?,
    @Json(name = "absen_lat_masuk")
    val absenLatMasuk: String?,
    @Json(name = "absen_lat_keluar")
    val absenLatKeluar: String?,
    @Json(name = "absen_long_keluar")
    val absenLongKeluar: String?,
    @Json(name = "absen_foto_keluar")
    val absenFotoKeluar: String?,
    @Json(name = "absen_foto_masuk")
    val absenFotoMasuk: String?,
    @Json(name = "total_jam_kerja")
    val totalJamKerja: String?,
    @Json(name = "absen_status")
    val absenStatus: String?,
    @Json(name = "title")
    val title: String?,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(absenTgl)
        parcel.writeString(absenJamMasuk)
        parcel.writeString(absenJamKeluar)
        // Both ids are non-null, so they are written as plain ints with no presence flag, unlike
        // the nullable strings.
        parcel.writeInt(absenId)
        parcel.writeInt(absenAsId)
        parcel.writeString(absenLongMasuk)
        parcel.writeString(absenLatMasuk)
        parcel.writeString(absenLatKeluar)
        parcel.writeString(absenLongKeluar)
        parcel.writeString(absenFotoKeluar)
        parcel.writeString(absenFotoMasuk)
        parcel.writeString(totalJamKerja)
        parcel.writeString(absenStatus)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Presensi> {
        override fun createFromParcel(parcel: Parcel): Presensi {
            // Arguments are passed by position in constructor order, which matches the write
            // order. Because most fields are strings, swapping two of them, such as the check-in
            // and check-out photos, would not fail but would silently exchange their values.
            return Presensi(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Presensi?> {
            return arrayOfNulls(size)
        }
    }
}
