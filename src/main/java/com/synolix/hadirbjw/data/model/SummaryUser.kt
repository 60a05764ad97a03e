/*
 * Holds a user attendance summary that Moshi fills from JSON and that travels between components
 * as a Parcelable. golongan and persentaseKehadiran are nullable strings written directly. The
 * four counts are flagged Ints and the three hour figures are flagged Doubles. The Parcel
 * constructor must mirror the order used by writeToParcel exactly.
 */
package com.synolix.hadirbjw.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class SummaryUser(
    @Json(name = "golongan")
    val golongan: String?,
    @Json(name = "persentase_kehadiran")
    val persentaseKehadiran: String?,
    @Json(name = "dinas_luar")
    val dinasLuar: Int?,
    @Json(name = "cuti")
    val cuti: Int?,
    @Json(name = "masuk")
    val masuk: Int?,
    @Json(name = "tanpa_keterangan")
    val tanpaKeterangan: Int?,
    @Json(name = "total_jam_masuk")
    val totalJamMasuk: Double?,
    @Json(name = "target_jam_masuk")
    val targetJamMasuk: Double?,
    @Json(name = "total_jam_kurang_kerja")
    val totalJamKurangKerja: Double?,
): Parcelable {
    /**
     * Reads two strings, then four flag-and-Int pairs, then three flag-and-Double pairs. A flag of
     * 0 means null, and nothing more is read for that field. For example, a totalJamMasuk of 7.5
     * arrives as flag 1 followed by the double 7.5.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        if(parcel.readInt() == 0) null else parcel.readDouble(),
        if(parcel.readInt() == 0) null else parcel.readDouble(),
        if(parcel.readInt() == 0) null else parcel.readDouble()
    ) {

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(golongan)
            writeString(persentaseKehadiran)
            dinasLuar.let {
                if(it == null) writeInt(0)
                else{
                    writeInt(1)
                    writeInt(it)
                }
            }
            cuti.let {
                if(it == null) writeInt(0)
                else{
                    writeInt(1)
                    writeInt(it)
                }
            }
            masuk.let {
                if(it == null) writeInt(0)
                else{
                    writeInt(1)
                    writeInt(it)
                }
            }
            tanpaKeterangan.let {
                if(it == null) writeInt(0)
                else{
                    writeInt(1)
                    writeInt(it)
                }
            }
            // From here on each value is a Double, so writeDouble pairs with readDouble in the
            // constructor; writing an Int instead would shift the read position of every later
            // field.
            totalJamMasuk.let {
                if(it == null) writeInt(0)
                else{
                    writeInt(1)
                    writeDouble(it)
                }
            }
            targetJamMasuk.let {
                if(it == null) writeInt(0)
                else{
                    writeInt(1)
                    writeDouble(it)
                }
            }
            totalJamKurangKerja.let {
                if(it == null) writeInt(0)
                else{
                    writeInt(1)
                    writeDouble(it)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Supplies the CREATOR the platform looks up. newArray returns an array of the requested size
     * filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<SummaryUser> {
        override fun createFromParcel(parcel: Parcel): SummaryUser {
            return SummaryUser(parcel)
        }

        override fun newArray(size: Int): Array<SummaryUser?> {
            return arrayOfNulls(size)
        }
    }
}
