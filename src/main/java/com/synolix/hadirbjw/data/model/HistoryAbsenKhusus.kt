/*
 * Describes one entry of a special attendance history: its status, date, ids, flags and a file
 * URL. Moshi maps it from the JSON keys, and it is passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel share one fixed field order, and each
 * nullable int carries an extra flag int, so both methods must change together.
 */
package com.synolix.hadirbjw.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class HistoryAbsenKhusus(
    @Json(name = "status")
    val status: String,
    @Json(name = "tgl")
    val tgl: String?,
    @Json(name = "absen_id")
    val absenId: Int?,
    @Json(name = "is_luar")
    val isLuar: Int?,
    @Json(name = "tipe")
    val tipe: String?,
    @Json(name = "jenis")
    val jenis: String?,
    @Json(name = "judul_absen")
    val judulAbsen: String?,
    @Json(name = "file_url")
    val fileUrl: String?
  ):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(tgl)
        // Nullable ints are written as a presence flag (0 = null, 1 = value follows)
        if (absenId == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(absenId)
        }
        if (isLuar == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(isLuar)
        }
        parcel.writeString(tipe)
        parcel.writeString(jenis)
        parcel.writeString(judulAbsen)
        parcel.writeString(fileUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistoryAbsenKhusus> {
        override fun createFromParcel(parcel: Parcel): HistoryAbsenKhusus {
            // Each nullable int reads its flag first and reads the value only when the flag is
            // nonzero: absenId 7 is written as 1, 7 and read back as 7, while null writes just 0
            // and consumes one int.
            return HistoryAbsenKhusus(
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HistoryAbsenKhusus?> {
            return arrayOfNulls(size)
        }
    }
}
